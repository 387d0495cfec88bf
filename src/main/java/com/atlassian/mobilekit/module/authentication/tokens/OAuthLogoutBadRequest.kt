/*
 * Singleton subject id "oauthLogoutBadRequest", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutBadRequest : AuthTokenActionSubjectId("oauthLogoutBadRequest")
