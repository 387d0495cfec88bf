/*
 * Singleton auth token action subject id carrying "oauthRefreshTokenNoConnectivity".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthRefreshTokenNoConnectivity : AuthTokenActionSubjectId("oauthRefreshTokenNoConnectivity")
