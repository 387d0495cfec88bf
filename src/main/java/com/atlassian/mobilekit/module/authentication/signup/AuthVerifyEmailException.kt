package com.atlassian.mobilekit.module.authentication.signup

/**
 * Exceptions associated with [AuthVerifyEmail]
 */
class AuthVerifyEmailException(override val message: String) : Exception(message)
