/*
 * Secure store failure that carries its message and cause as overridden properties.
 */
package com.atlassian.mobilekit.module.datakit

class SecureStoreException(override val message: String? = null, override val cause: Throwable? = null) : DatakitException()
