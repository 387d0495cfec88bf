/*
 * Unchecked exception that carries an optional message and cause.
 */
package com.atlassian.mobilekit.editor.hybrid

class IncompatibleBridgeVersionException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : RuntimeException(message, cause)
