/*
 * Singleton auth token action subject id carrying the string "oauthSetup".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthSetup : AuthTokenActionSubjectId("oauthSetup")
