/*
 * An Exception that carries only a message, without a cause.
 */
package com.atlassian.mobilekit.fabric.common

class InvalidPayloadException(message: String) : Exception(message)
