/*
 * Exposes the pipe character used as the instance key delimiter.
 */
package com.atlassian.mobilekit.module.authentication.utils

object InstanceKeyUtils {
    private const val DELIMITER = "|"

    fun getDelimiter(): String = DELIMITER
}
