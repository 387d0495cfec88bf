/*
 * Generic callback that accepts a single value of type T.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

public interface Receiver<T> {

    void receive(T value);
}
