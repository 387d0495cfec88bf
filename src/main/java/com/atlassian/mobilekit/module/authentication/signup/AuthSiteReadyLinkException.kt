package com.atlassian.mobilekit.module.authentication.signup

/**
 * Exceptions associated with [AuthSiteReadyLink]
 */
class AuthSiteReadyLinkException(override val message: String) : Exception(message)
