package com.atlassian.mobilekit.module.analytics.atlassian.utils

/**
 * The Apdex score of one measured task against its target time.
 */
object ApdexUtils {
    private const val TOLERATING_FACTOR = 4

    /**
     * 1.0 when the task took at most [threshold] ms (satisfied), 0.5 when it took at most four times that
     * (tolerating), 0.0 otherwise (frustrated).
     */
    @JvmStatic
    fun calculateApdexScore(duration: Long, threshold: Long): Double = when {
        duration <= threshold -> 1.0
        duration <= TOLERATING_FACTOR * threshold -> 0.5
        else -> 0.0
    }
}
