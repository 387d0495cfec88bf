/*
 * Pairs a CountDownLatch with one result slot, so a thread can store a value with setResult, count
 * down, and waiting threads then read it.
 */
package com.atlassian.android.confluence.core.feature.feedback.core.utils;

import java.util.concurrent.CountDownLatch;

public class CountDownLatchWithResult<T> extends CountDownLatch {
    private T result;

    public CountDownLatchWithResult(final int count) {
        super(count);
    }

    public void setResult(final T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
