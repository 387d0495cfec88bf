/*
 * Outcome codes sent to analytics describing how an intercepted request got, or did not get, its
 * auth headers.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

internal enum class AuthHeadersAppendStatus(val flag: String) {
    UNAUTHORIZED_REQUEST("unauthorized_request"),
    ADD_AUTH_HEADERS_FAILED("add_auth_headers_failed"),
    SUCCESS("success")
}
