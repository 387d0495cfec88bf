/*
 * Singleton auth token action subject id carrying the string "oauthRefreshTokenUnknown".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthRefreshTokenUnknown : AuthTokenActionSubjectId("oauthRefreshTokenUnknown")
