/*
 * Singleton auth token action subject id carrying "oauthRefreshTokenWrongCredentials".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthRefreshTokenWrongCredentials : AuthTokenActionSubjectId("oauthRefreshTokenWrongCredentials")
