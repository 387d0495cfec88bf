/*
 * Compares epoch seconds with now; the current second already counts as past.
 */
package com.atlassian.mobilekit.module.authentication.utils

object DateUtils {

    @JvmStatic
    fun isDateInPast(dateInSeconds: Long): Boolean = dateInSeconds <= System.currentTimeMillis() / 1000
}
