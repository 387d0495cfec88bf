/*
 * Flattens an all-spaces query result into normalizable records, passing the current site's
 * resolveSiteUrlPath so relative URL paths are resolved against that site. A response without a
 * spaces list or without the overview fragment yields an empty list, so nothing is written.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.space.AllSpacesQuery.Data
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class AllSpaceNormalizer(
    private val site: Site
) : ResponseNormalizer<Data> {

    override suspend fun normalize(response: Data, parentInfo: String, index: Int): List<Normalizable> {
        return response.spaces?.fragments?.paginatedSpaceOverviewListFragment
            ?.normalize(site::resolveSiteUrlPath)
            ?: emptyList()
    }
}
