/*
 * Request states; SUCCESS, FAILED, CANCELED and ERROR_LOCKOUT count as complete.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

enum class LocalAuthStatus{
    INITIAL,
    RECONNECT,
    IN_PROGRESS,
    SUCCESS,
    FAILED,
    CANCELED,
    ERROR_LOCKOUT
}
