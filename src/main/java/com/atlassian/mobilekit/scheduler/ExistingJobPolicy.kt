package com.atlassian.mobilekit.scheduler

/**
 * Maps onto the WorkManager policy of the same name for both one-time and recurring jobs.
 */
enum class ExistingJobPolicy {

    /**
     * Replaces any previously enqueued job with the newly submitted one.
     */
    REPLACE,

    /**
     * Keeps the previously enqueued job and ignores the newly submitted one.
     */
    KEEP
}
