/*
 * Classifies an incoming URL as one of the auth deep link kinds by asking each link class whether
 * it matches, and falls back to NOT_AN_AUTH_LINK.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation;
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink;
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail;

/**
 * Resolves the deep link type of a auth-related incoming URL
 */
public class AuthDeepLinkResolver {

    public static AuthLinkType resolveType(String url) {
        // The checks run in this order and the first match wins, so a URL that matches several
        // patterns is reported as an invite.
        if (AuthInvitation.matchesAuthInvite(url)) {
            return AuthLinkType.AUTH_INVITE;
        } else if (AuthVerifyEmail.matchesAuthVerifyEmail(url)) {
            return AuthLinkType.AUTH_VERIFY_EMAIL;
        } else if (AuthSiteReadyLink.matchesSiteCreation(url)) {
            return AuthLinkType.AUTH_SITE_CREATION;
        } else {
            return AuthLinkType.NOT_AN_AUTH_LINK;
        }
    }
}
