/*
 * Throwable subtype created either without a message or with one passed to Throwable.
 */
package com.atlassian.android.confluence.core.common.errors;

public class UnmappedError extends Throwable {
    public UnmappedError() {
    }

    public UnmappedError(String message) {
        super(message);
    }
}
