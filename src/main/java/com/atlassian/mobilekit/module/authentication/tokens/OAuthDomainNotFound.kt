/*
 * Singleton subject id "oauthDomainNotFound" for an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthDomainNotFound : AuthTokenActionSubjectId("oauthDomainNotFound")
