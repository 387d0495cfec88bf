/*
 * Unchecked exception whose message is kept in its own field and returned by an overridden
 * getMessage.
 */
package com.atlassian.mobilekit.module.authentication.error;

public class InvalidTokenError extends RuntimeException {
    private final String message;

    public InvalidTokenError(final String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
