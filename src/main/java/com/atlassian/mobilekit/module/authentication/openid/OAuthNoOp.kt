/*
 * An OAuth step that holds no data. All uses share one singleton instance.
 */
package com.atlassian.mobilekit.module.authentication.openid

internal object OAuthNoOp : OAuthStep()
