package com.atlassian.mobilekit.module.authentication;

/**
 * The public settings interface
 */
public interface AuthSettings {

    /**
     * Default implementation to be overridden by sub class, set to false by default.
     *
     * @return false
     */
    default Boolean isSignUpEnabled() {
        return Boolean.FALSE;
    }

    /**
     * A no-op by default, so isSignUpEnabled keeps returning false unless both methods are
     * overridden.
     */
    default void setSignUpEnabled(boolean enable) {
        // do nothing
    }
}
