/*
 * Flattens a spaces query response into Normalizable updates for the cache updater. The favorite,
 * recent and sentinel sections are concatenated in that order, and a missing favorite or sentinel
 * section adds nothing. Every section resolves URLs with the site's resolveSiteUrlPath.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.space.SpacesMainQuery
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class SpaceListMainNormalizer(private val site: Site) : ResponseNormalizer<SpacesMainQuery.Data> {
    override suspend fun normalize(
            response: SpacesMainQuery.Data,
            parentInfo: String,
            index: Int
    ): List<Normalizable> {
        // parentInfo and index are not used.
        return (response.favorite?.fragments?.paginatedSpaceOverviewListFragment?.normalize(site::resolveSiteUrlPath)
                ?: emptyList<Normalizable>()) +
                response.recent.normalize(site::resolveSiteUrlPath) +
                (response.sentinel?.fragments?.paginatedSpaceOverviewListFragment?.normalize(site::resolveSiteUrlPath) ?: emptyList<Normalizable>())
    }
}

private typealias SpaceRecent = SpacesMainQuery.Recent

/**
 * Normalizes each space into its space update and its page title update, skipping missing ones.
 */
fun List<SpaceRecent?>?.normalize(
    siteUrlResolver: (String?) -> String
): List<Normalizable> {
    // A null list counts as empty, and null entries are dropped before folding, so order is kept.
    // Each fragment normalize returns a pair whose null halves are left out, so three entries with
    // one null give at most four items.
    val normalizedResult = (this ?: emptyList())
        .filterNotNull()
        .fold(emptyList<Normalizable>()) { acc, spaceRecent ->
            val normalized = spaceRecent.fragments.spaceOverviewFragment.normalize(siteUrlResolver)
            val normalizables = listOfNotNull<Normalizable>(normalized.first, normalized.second)
            return@fold acc + normalizables
        }

    return normalizedResult
}
