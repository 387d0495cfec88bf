/*
 * Turns a nullable list of recent spaces into one flat list of Normalizable items, taking both
 * halves of each space's overview-fragment pair in list order.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight

import com.atlassian.android.confluence.core.feature.space.SpacesMainQuery
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

private typealias SpaceRecent = SpacesMainQuery.Recent

/**
 * Normalizes each space into its space update and its page title update, skipping missing ones.
 */
fun List<SpaceRecent>?.normalize(
    siteUrlResolver: (String) -> String
): List<Normalizable> {
    // A null list or null entries give no items rather than failing.
    val normalizedResult = (this ?: emptyList())
        .filterNotNull()
        .fold(emptyList<Normalizable>()) { acc, spaceRecent ->
            val normalized = spaceRecent.fragments.spaceOverviewFragment.normalize(siteUrlResolver)
            // A null half is dropped, so a pair (a, null) adds only a.
            val normalizables = listOfNotNull<Normalizable>(normalized.first, normalized.second)
            return@fold acc + normalizables
        }

    return normalizedResult
}
