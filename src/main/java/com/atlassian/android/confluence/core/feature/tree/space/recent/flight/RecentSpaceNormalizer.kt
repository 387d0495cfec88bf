/*
 * Turns a RecentSpacesQuery response into Normalizable records by calling the normalize extension
 * on its recently viewed spaces, with the site's resolveSiteUrlPath bound as the URL resolver.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.space.RecentSpacesQuery
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class RecentSpaceNormalizer(private val site: Site) : ResponseNormalizer<RecentSpacesQuery.Data> {
    /**
     * parentInfo and index are ignored, so the same response always yields the same records.
     */
    override suspend fun normalize(
        response: RecentSpacesQuery.Data,
        parentInfo: String,
        index: Int
    ): List<Normalizable> {
        return response.recentlyViewedSpaces.normalize(site::resolveSiteUrlPath)
    }
}
