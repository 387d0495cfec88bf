/*
 * Declares an internal AuthCookieProvider built on the signed-in account provider, with no body.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

class DefaultAuthCookieProvider(
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider
) : AuthCookieProvider
