/*
 * Singleton subject id "oauthLogoutApiCalled", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutApiCalled : AuthTokenActionSubjectId("oauthLogoutApiCalled")
