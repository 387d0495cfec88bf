/*
 * Signals that a cookie was required but the account had no cookie info; it is handled as fatal.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

class CookieInfoNotFoundException : RuntimeException(
    "FailedToAddCookieInfo"
)
