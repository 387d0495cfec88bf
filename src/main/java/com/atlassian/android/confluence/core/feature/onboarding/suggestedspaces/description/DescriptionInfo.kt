/*
 * Nullable counts and recent user names for one space, read by the description makers, which treat
 * null counts as zero.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

data class DescriptionInfo(
    val spaceName: String?,
    val totalWatchers: Long?,
    val totalCommenters: Long?,
    val totalCurrentPages: Long?,
    val totalPageUpdatesSinceLast7Days: Long?,
    val recentWatchers: List<String?>?,
    val recentCommenters: List<String?>?
)
