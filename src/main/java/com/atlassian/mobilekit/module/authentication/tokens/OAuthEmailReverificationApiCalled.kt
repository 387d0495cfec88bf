/*
 * Singleton subject id "oauthEmailReverificationApiCalled", usable as an AuthTokenEvent's
 * actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthEmailReverificationApiCalled : AuthTokenActionSubjectId("oauthEmailReverificationApiCalled")
