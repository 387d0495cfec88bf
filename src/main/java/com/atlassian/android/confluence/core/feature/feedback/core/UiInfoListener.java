/*
 * Callbacks for the app becoming visible or no longer being visible.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

public interface UiInfoListener {

    void onAppVisible();

    void onAppNotVisible();
}
