/*
 * Singleton subject id "oauthRefreshTokenBadRequest" for an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthRefreshTokenBadRequest : AuthTokenActionSubjectId("oauthRefreshTokenBadRequest")
