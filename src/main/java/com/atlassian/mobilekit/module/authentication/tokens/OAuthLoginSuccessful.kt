/*
 * Singleton subject id "oauthLoginSuccessful", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLoginSuccessful : AuthTokenActionSubjectId("oauthLoginSuccessful")
