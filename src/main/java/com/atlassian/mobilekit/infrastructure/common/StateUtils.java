package com.atlassian.mobilekit.infrastructure.common;

public class StateUtils {
    /**
     * Returns the reference when it is set; a null one throws NullPointerException with the message.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
