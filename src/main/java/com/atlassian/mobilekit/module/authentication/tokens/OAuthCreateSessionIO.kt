/*
 * Subject id "oauthCreateSessionIO"; no preset uses it, but getErrorEvent accepts it.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthCreateSessionIO : AuthTokenActionSubjectId("oauthCreateSessionIO")
