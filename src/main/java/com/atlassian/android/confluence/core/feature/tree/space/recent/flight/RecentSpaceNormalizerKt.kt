/*
 * Flattens the nullable list of recently viewed spaces into Normalizable records, treating a null
 * list as empty and skipping null entries.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight

import com.atlassian.android.confluence.core.feature.space.RecentSpacesQuery
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

internal fun List<RecentSpacesQuery.RecentlyViewedSpace?>?.normalize(siteUrlResolver: (String?) -> String) =
    (this ?: emptyList())
        .filterNotNull()
        .fold(emptyList<Normalizable>()) { acc, recentlyViewedSpace ->
            val spaceUpdate = recentlyViewedSpace.fragments.spaceOverviewFragment
                .normalize(siteUrlResolver)
            // Each space fragment normalizes to a pair, and only its non-null halves are kept, in
            // order, so one space adds zero to two records.
            acc + listOfNotNull(spaceUpdate.first, spaceUpdate.second)
        }
