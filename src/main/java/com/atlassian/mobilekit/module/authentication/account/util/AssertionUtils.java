/*
 * Static argument checks that return their input unchanged when it passes, so they can wrap an
 * expression inline. On failure they throw with String.valueOf of the message, so a null message
 * becomes "null".
 */
package com.atlassian.mobilekit.module.authentication.account.util;

import java.util.List;

public class AssertionUtils {

    private AssertionUtils() {}

    /**
     * Fails for null or an empty String only. Other values pass, including an empty list or a
     * whitespace-only string, and failures are IllegalArgumentException rather than
     * IllegalStateException.
     */
    public static <T extends Object> T checkArgument(T argument, Object errorMessage) {
        boolean contentValid = !(argument == null || (argument instanceof String) && ((String) argument).isEmpty());
        if (!contentValid) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return argument;
    }

    public static <T extends Object> T checkNotNull(T argument, Object errorMessage) {
        if (argument == null) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return argument;
    }

    public static String checkNotEmpty(String argument, String errorMessage) {
        if (argument == null || argument.isEmpty()) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return argument;
    }

    /**
     * A null or zero-size list fails. A list holding only null elements passes.
     */
    public static List checkNotEmpty(List argument, String errorMessage) {
        if (argument == null || argument.size() == 0) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return argument;
    }
}
