/*
 * Singleton auth token action subject id carrying the string "oauthStartApiCalled".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthStartApiCalled : AuthTokenActionSubjectId("oauthStartApiCalled")
