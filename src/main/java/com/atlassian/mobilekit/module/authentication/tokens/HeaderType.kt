package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Type of the HTTP header, with its header name as [value].
 */
enum class HeaderType(val value: String) {
    /**
     * The value is the exact header name, as it is written into requests.
     */
    AUTHORIZATION("Authorization"),
    COOKIE("Cookie")
}
