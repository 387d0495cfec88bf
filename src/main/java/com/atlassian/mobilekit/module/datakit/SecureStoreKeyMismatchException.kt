/*
 * Secure store key mismatch error that carries its message and cause as overridden properties.
 */
package com.atlassian.mobilekit.module.datakit

class SecureStoreKeyMismatchException(override val message: String? = null, override val cause: Throwable? = null) : DatakitException()
