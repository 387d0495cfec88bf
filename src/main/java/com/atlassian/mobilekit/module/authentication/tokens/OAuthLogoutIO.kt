/*
 * Singleton subject id "oauthLogoutIO", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutIO : AuthTokenActionSubjectId("oauthLogoutIO")
