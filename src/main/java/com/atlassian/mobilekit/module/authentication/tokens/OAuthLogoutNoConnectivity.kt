/*
 * Singleton subject id "oauthLogoutNoConnectivity", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutNoConnectivity : AuthTokenActionSubjectId("oauthLogoutNoConnectivity")
