/*
 * Exception type carrying a message and an optional cause throwable.
 */
package com.atlassian.mobilekit.appchrome

class UnexpectedResolverException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
