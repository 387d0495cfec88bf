package com.atlassian.mobilekit.module.authentication.signup

/**
 * Exceptions associated with [AuthInvitation]
 */
class AuthInviteException(override val message: String) : Exception(message)
