/*
 * Holds the integer error codes: small internal values, HTTP status numbers for responses, and
 * values from 50 to 54 for exception types.
 */
package com.atlassian.android.confluence.core.common.error

object ErrorCodes {
    const val NO_ERROR = 0
    const val UNKNOWN_ERROR = 1

    // Error: 10x
    const val SQLITE_EXCEPTION = 10

    // Error: 40x
    const val HTTP_BAD_REQUEST = 400
    const val HTTP_UNAUTHORIZED = 401
    const val HTTP_FORBIDDEN = 403
    const val HTTP_CONTENT_NOT_FOUND = 404
    const val HTTP_REQUEST_TIMEOUT = 408
    const val HTTP_CONFLICT = 409
    const val HTTP_TOO_MANY_REQUESTS = 429

    // Error: 50x
    const val HTTP_INTERNAL_SERVER_ERROR = 500

    // Error: StDK
    const val APOLLO_NETWORK_EXCEPTION = 53
    const val SOCKET_TIMEOUT_EXCEPTION = 50
    const val UNKNOWN_HOST_EXCEPTION = 51
    const val SSL_HANDSHAKE_EXCEPTION = 52
    const val AUTHORIZATION_FAILED_EXCEPTION = 54
}
