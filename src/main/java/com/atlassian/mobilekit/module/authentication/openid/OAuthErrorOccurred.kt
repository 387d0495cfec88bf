/*
 * An OAuth step that carries a TokenError. Two instances are equal when their errors are equal.
 */
package com.atlassian.mobilekit.module.authentication.openid

import com.atlassian.mobilekit.module.authentication.error.TokenError

internal data class OAuthErrorOccurred(val error: TokenError) : OAuthStep()
