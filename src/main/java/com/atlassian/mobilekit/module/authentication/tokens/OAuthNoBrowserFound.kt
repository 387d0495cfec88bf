/*
 * Singleton subject id "oauthNoBrowserFound", usable as an AuthTokenEvent's actionSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthNoBrowserFound : AuthTokenActionSubjectId("oauthNoBrowserFound")
