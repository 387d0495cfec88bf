/*
 * Holds a timed event's start and duration; its name and attributes stay private.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class TimedEvent(
    private val name: String,
    val start: Long,
    val duration: Long,
    private val attributes: Map<String, Any>
) {
}
