/*
 * Final OAuth step carrying the tokens that OAuthActivity returns to its caller.
 */
package com.atlassian.mobilekit.module.authentication.openid

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

data class OAuthComplete constructor(val tokens: AuthTokenOAuth) : OAuthStep()
