/*
 * Unchecked exception for text recognition failures, with an optional message and cause.
 */
package com.atlassian.mobilekit.module.imagify

class TextRecognitionException(override val message: String? = null, override val cause: Throwable? = null) : RuntimeException(message, cause)
