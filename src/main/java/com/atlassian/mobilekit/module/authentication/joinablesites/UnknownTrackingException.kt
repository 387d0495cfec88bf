/*
 * Unchecked exception that chains the error as its cause, and whose message includes the uri even
 * when it is null.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

class UnknownTrackingException(val uri: String?, error: Throwable) : RuntimeException("Unknown exception for $uri", error)
