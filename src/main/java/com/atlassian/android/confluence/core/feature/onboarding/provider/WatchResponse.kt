/*
 * Wraps an optional Throwable, null by default, as a watch call's result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

data class WatchResponse(
    val error: Throwable? = null
)
