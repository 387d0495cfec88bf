/*
 * Singleton subject id "oauthLogoutUnknown", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutUnknown : AuthTokenActionSubjectId("oauthLogoutUnknown")
