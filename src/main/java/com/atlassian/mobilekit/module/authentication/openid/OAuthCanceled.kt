package com.atlassian.mobilekit.module.authentication.openid

/**
 * User canceled oauth
 */
object OAuthCanceled : OAuthStep()
