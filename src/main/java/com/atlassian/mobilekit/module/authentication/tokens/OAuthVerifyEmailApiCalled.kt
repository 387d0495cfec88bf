/*
 * Singleton auth token action subject id carrying the string "oauthVerifyEmailApiCalled".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthVerifyEmailApiCalled : AuthTokenActionSubjectId("oauthVerifyEmailApiCalled")
