/*
 * Sealed set of description variants for a suggested space. Each variant passes a fixed flavorName
 * to the base class, and the updater reports that name in FavAndWatchSuccessful.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

sealed class Description(val flavorName: String) {
    /**
     * Singleton fallback with no data, used when no maker yields a description.
     */
    object NoDescription : Description("noDescription")

    data class TotalWatchers(val user1: String, val user2: String, val otherCount: Int) : Description("totalWatchers")
    data class TotalCommenters(val user1: String, val user2: String, val otherCount: Int) : Description("totalCommenters")
    data class RecentCommenters(val user1: String, val user2: String, val otherCount: Int) : Description("recentCommenters")
    data class TotalPageUpdatesSinceLast7Days(val count: Int) : Description("totalPageUpdatesSinceLast7Days")
    data class TotalCurrentPages(val count: Int) : Description("totalCurrentPages")
}
