/*
 * Singleton auth token action subject id carrying the string "oauthRefreshTokenTimeout".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthRefreshTokenTimeout : AuthTokenActionSubjectId("oauthRefreshTokenTimeout")
