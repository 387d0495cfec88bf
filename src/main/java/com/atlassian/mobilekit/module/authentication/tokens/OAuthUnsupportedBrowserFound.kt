/*
 * Singleton auth token action subject id carrying "oauthUnsupportedBrowserFound".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthUnsupportedBrowserFound : AuthTokenActionSubjectId("oauthUnsupportedBrowserFound")
