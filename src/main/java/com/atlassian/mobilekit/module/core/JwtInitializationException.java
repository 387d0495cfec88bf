/*
 * Checked exception for JWT setup failures that can record which part of the token was missing.
 */
package com.atlassian.mobilekit.module.core;

public class JwtInitializationException extends Exception {

    enum JwtInitializationError {
        NO_HEADER,
        NO_PAYLOAD,
        NO_SIGNATURE
    }

    /**
     * Stays null when the no-argument constructor is used.
     */
    private JwtInitializationError error;

    JwtInitializationException() {
    }

    JwtInitializationException(JwtInitializationError error) {
        this.error = error;
    }
}
