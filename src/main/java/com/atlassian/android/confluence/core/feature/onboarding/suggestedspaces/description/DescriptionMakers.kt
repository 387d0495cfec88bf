/*
 * Builds at most one candidate Description of each kind from a DescriptionInfo and returns null
 * when the data cannot support that kind. Every result passes through alsoLog before it is
 * returned. Counts are read as Int, with null taken as 0. The name-based kinds need two non-null
 * leading names and more than two people in total, so the text can name two people and count the
 * rest.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description

internal object DescriptionMakers {
    fun makeTotalWatchersDescription(info: DescriptionInfo): Description? {
        return with(info) {
            val recentWatcher1 = recentWatchers?.getOrNull(0)
            val recentWatcher2 = recentWatchers?.getOrNull(1)
            // Example: totalWatchers 5 gives otherCount 3, shown as two names plus 3 others. A
            // total of 2 or less, or null, gives null. Long.toInt keeps only the low 32 bits for
            // very large totals.
            val otherCount = (totalWatchers?.toInt() ?: 0) - 2
            when {
                // A list shorter than two, or a null in either of its first two slots, skips this
                // kind even when the total is high.
                otherCount > 0 && recentWatcher1 != null && recentWatcher2 != null -> {
                    Description.TotalWatchers(recentWatcher1, recentWatcher2, otherCount)
                }
                else -> null
            }.alsoLog(info, Description.TotalWatchers::class)
        }
    }

    fun makeTotalCommentersDescription(info: DescriptionInfo): Description? {
        return with(info) {
            val recentCommenter1 = recentCommenters?.getOrNull(0)
            val recentCommenter2 = recentCommenters?.getOrNull(1)
            // Names come from the recent list, but the remainder comes from totalCommenters, so
            // the two can disagree.
            val otherCount = (totalCommenters?.toInt() ?: 0) - 2
            when {
                otherCount > 0 && recentCommenter1 != null && recentCommenter2 != null -> {
                    Description.TotalCommenters(recentCommenter1, recentCommenter2, otherCount)
                }
                else -> null
            }.alsoLog(info, Description.TotalCommenters::class)
        }
    }

    fun makeRecentCommentersDescription(info: DescriptionInfo): Description? {
        return with(info) {
            val recentCommenter1 = recentCommenters?.getOrNull(0)
            val recentCommenter2 = recentCommenters?.getOrNull(1)
            // The remainder is the list's own size, so 5 recent commenters give 3 others. Null
            // entries after the second slot still count.
            val otherCount = (recentCommenters?.size ?: 0) - 2
            when {
                otherCount > 0 && recentCommenter1 != null && recentCommenter2 != null -> {
                    Description.RecentCommenters(recentCommenter1, recentCommenter2, otherCount)
                }
                else -> null
            }.alsoLog(info, Description.RecentCommenters::class)
        }
    }

    fun makeTotalPageUpdatesSinceLast7DaysDescription(info: DescriptionInfo): Description? {
        return with(info) {
            // Any positive count qualifies, with no names needed. Zero or null skips this kind.
            val pageUpdatesSince7DaysCount = totalPageUpdatesSinceLast7Days?.toInt() ?: 0
            when {
                pageUpdatesSince7DaysCount > 0 -> {
                    Description.TotalPageUpdatesSinceLast7Days(pageUpdatesSince7DaysCount)
                }
                else -> null
            }.alsoLog(info, Description.TotalPageUpdatesSinceLast7Days::class)
        }
    }

    fun makeTotalCurrentPagesDescription(info: DescriptionInfo): Description? {
        return with(info) {
            // Same rule as page updates: only a positive current-page count produces a
            // description.
            val currentPagesCount = totalCurrentPages?.toInt() ?: 0
            when {
                currentPagesCount > 0 -> {
                    Description.TotalCurrentPages(currentPagesCount)
                }
                else -> null
            }.alsoLog(info, Description.TotalCurrentPages::class)
        }
    }
}
