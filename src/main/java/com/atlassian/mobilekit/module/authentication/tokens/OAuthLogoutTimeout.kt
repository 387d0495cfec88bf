/*
 * Singleton subject id "oauthLogoutTimeout", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutTimeout : AuthTokenActionSubjectId("oauthLogoutTimeout")
