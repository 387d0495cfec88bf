/*
 * Signals a failed share operation, with an optional message and underlying cause.
 */
package com.atlassian.mobilekit.elements.share.service

class ShareException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
