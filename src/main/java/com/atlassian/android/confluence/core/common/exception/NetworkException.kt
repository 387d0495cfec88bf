/*
 * Throwable pairing a cause and message with an integer code; data class equality compares all
 * three.
 */
package com.atlassian.android.confluence.core.common.exception

data class NetworkException(override val cause: Throwable, override val message: String?, private val code: Int) : Throwable() {

    fun code(): Int = code // For java interop
}
