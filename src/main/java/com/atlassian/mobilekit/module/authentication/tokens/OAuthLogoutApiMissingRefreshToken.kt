/*
 * Singleton subject id "oauthLogoutApiMissingRefreshToken" for an AuthTokenEvent's
 * actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutApiMissingRefreshToken : AuthTokenActionSubjectId("oauthLogoutApiMissingRefreshToken")
