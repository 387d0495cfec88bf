/*
 * Open base runtime exception for the data layer, with an optional message and cause.
 */
package com.atlassian.mobilekit.module.datakit

open class DatakitException(override val message: String? = null, override val cause: Throwable? = null) : RuntimeException(message, cause)
