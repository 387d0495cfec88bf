package com.atlassian.mobilekit.module.configs.remote

/**
 * UNCHANGED also covers recoverable fetch errors; FAILED is kept for unrecoverable ones.
 */
enum class ConfigsRemoteAPIFetchResult {
    /**
     * Polling wasn't running (so no updates were checked for)
     */
    NOT_RUNNING,

    /**
     * Remote API wasn't able to collect changed values since last time (could be no internet, unauthenticated, server error, etc)
     */
    UNCHANGED,

    /**
     * New changed values found
     */
    CHANGED,

    /**
     * Polling failed with unrecoverable error (like timeout)
     */
    FAILED,
}
