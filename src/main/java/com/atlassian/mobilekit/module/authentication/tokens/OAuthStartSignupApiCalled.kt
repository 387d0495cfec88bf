/*
 * Singleton auth token action subject id carrying the string "oauthStartSignupApiCalled".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthStartSignupApiCalled : AuthTokenActionSubjectId("oauthStartSignupApiCalled")
