/*
 * Lists the reasons a token REST call can fail, each with a short string form.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthTokenRestApiErrorReason (val reason: String) {
    TIMEOUT("timeout"),
    IO("io"),
    NO_CONNECTIVITY("noConnectivity"),
    WRONG_CREDENTIALS("wrongCredentials"),
    BAD_REQUEST("badRequest"),
    UNKNOWN("unknown")
}
