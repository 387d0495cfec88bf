/*
 * Keeps one start time per label and returns the milliseconds elapsed since it. A new start for a
 * label replaces the old one, and reading it does not clear it.
 */
package com.atlassian.mobilekit.fabric.analytics

class Stopwatch(
    private val currentTimeMillis: () -> Long = System::currentTimeMillis
) {
    private val startTimeMap: MutableMap<String, Long> = mutableMapOf()

    fun recordStartEvent(label: String) {
        startTimeMap[label] = currentTimeMillis()
    }

    fun recordStartEvent(label: String, startTime: Long) {
        startTimeMap[label] = startTime
    }

    fun elapsedTimeSince(label: String): Long {
        val elapsedTime: Long
        startTimeMap[label].let {
            elapsedTime = if (it != null) {
                currentTimeMillis() - it
            } else {
                // A label with no recorded start yields 0 rather than an error.
                0
            }
        }
        return elapsedTime
    }
}
