/*
 * Signals an account without an auth token; it is handled as a fatal auth error.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

class AuthTokenNotFoundException : RuntimeException(
    "FailedToAddAuthHeaders"
)
