/*
 * Singleton auth token action subject id carrying the string "oauthRefreshTokenIO".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthRefreshTokenIO : AuthTokenActionSubjectId("oauthRefreshTokenIO")
