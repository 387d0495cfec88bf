/*
 * An OAuth step that holds no data. Every reference shares one singleton instance.
 */
package com.atlassian.mobilekit.module.authentication.openid

internal object OAuthFetchingTokens : OAuthStep()
