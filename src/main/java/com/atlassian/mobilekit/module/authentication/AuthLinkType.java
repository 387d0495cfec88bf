package com.atlassian.mobilekit.module.authentication;

/**
 * Encapsulates the auth deep link type
 */

public enum AuthLinkType {
    /**
     * Default result of AuthDeepLinkResolver when no matcher accepts the URL.
     */
    NOT_AN_AUTH_LINK,
    AUTH_INVITE,
    AUTH_VERIFY_EMAIL,
    AUTH_SITE_CREATION
}
