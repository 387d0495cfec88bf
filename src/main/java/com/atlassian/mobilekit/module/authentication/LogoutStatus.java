package com.atlassian.mobilekit.module.authentication;

/**
 * Indicates the status of the logout operation
 */
public enum LogoutStatus {
    /**
     * The two error values separate an unknown account id from a failed removal.
     */
    LOGOUT_SUCCESS,
    ERR_LOGOUT_NO_SUCH_ACCOUNT,
    ERR_LOGOUT_REMOVAL_FAILED;
}
