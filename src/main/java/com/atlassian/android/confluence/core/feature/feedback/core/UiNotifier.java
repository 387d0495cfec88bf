/*
 * Posts runnables for later execution, either right away or after a delay given in milliseconds.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

public interface UiNotifier {

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, int delayMs);

}
