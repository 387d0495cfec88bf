/*
 * An IllegalStateException that carries only a message, without a cause.
 */
package com.atlassian.mobilekit.hybrid.core

class DuplicateBridgeNameException(message: String) : IllegalStateException(message)
