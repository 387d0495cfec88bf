/*
 * Turns a favourite-spaces query result into Normalizable entries for the cache. The shared
 * paginated fragment normalizer does the work, and site resolves URL paths.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.space.FavouriteSpacesQuery
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

/**
 * This is responsible for normalizing the paginated starred space list. It uses the shared
 * paginated space overview fragment normalizer.
 */
class StarredSpaceNormalizer(
    private val site: Site
) : ResponseNormalizer<FavouriteSpacesQuery.Data> {

    /**
     * parentInfo and index are ignored. If the spaces or the fragment are missing, the result is
     * an empty list, so nothing is written.
     */
    override suspend fun normalize(response: FavouriteSpacesQuery.Data, parentInfo: String, index: Int): List<Normalizable> =
        response.spaces?.fragments?.paginatedSpaceOverviewListFragment?.normalize(site::resolveSiteUrlPath)
            .orEmpty()
}
