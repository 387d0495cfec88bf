/*
 * Holds a session's numeric id, its expiry, and the id as a string.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

data class Session(
    val id: Long,
    val expiry: Long
) {
    val idString: String = id.toString()

}
