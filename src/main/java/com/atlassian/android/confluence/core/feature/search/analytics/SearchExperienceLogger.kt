package com.atlassian.android.confluence.core.feature.search.analytics

/**
 * Logs the start, abort and failure of the search experience.
 */
interface SearchExperienceLogger {

    /**
     * Call this first, so that abort or failure ends a started experience.
     */
    fun logSearchExperienceStart()

    /** Stopping the search experience with a reason */
    fun logSearchExperienceAbort(reason: String? = null)

    /** Stopping the search experience with an error */
    fun logSearchExperienceFailed(error: Throwable)
}
