/*
 * Singleton subject id "oauthFetchingTokens", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthFetchingTokens : AuthTokenActionSubjectId("oauthFetchingTokens")
