/*
 * Two-value classification of a link: either not an authtoken link, or a verify email link.
 */
package com.atlassian.mobilekit.module.authentication.deeplink

enum class AuthTokenLinkType {
    NOT_AN_AUTHTOKEN_LINK,
    AUTHTOKEN_VERIFY_EMAIL
}
