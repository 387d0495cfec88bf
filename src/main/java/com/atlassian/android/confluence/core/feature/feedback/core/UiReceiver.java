/*
 * Receiver subtype that adds no methods and sets these receivers apart from plain ones by type
 * alone.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

public interface UiReceiver<T> extends Receiver<T> {
}
