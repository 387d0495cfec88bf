package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyException

/**
 * The key was invalid for the cipher.
 */
class KeyExceptionError(override val cause: KeyException) : Result.Error(cause)

/**
 * The key store or the cipher refused the operation.
 */
class SecurityExceptionError(override val cause: GeneralSecurityException) : Result.Error(cause)

/**
 * The cipher was used in a state that does not allow the operation.
 */
class CipherWrongStateError(override val cause: IllegalStateException) : Result.Error(cause)

/**
 * Reading or writing the data failed.
 */
class IOError(override val cause: IOException) : Result.Error(cause)
