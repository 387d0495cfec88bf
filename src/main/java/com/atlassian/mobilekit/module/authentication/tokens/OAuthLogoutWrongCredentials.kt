/*
 * Singleton subject id "oauthLogoutWrongCredentials" for an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthLogoutWrongCredentials : AuthTokenActionSubjectId("oauthLogoutWrongCredentials")
