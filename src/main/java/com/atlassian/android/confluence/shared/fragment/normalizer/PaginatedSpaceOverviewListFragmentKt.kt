/*
 * Flattens a page of space overview nodes into one list of normalizable updates, using the space
 * overview normalizer for each node.
 */
@file:JvmName("PaginatedSpaceOverviewListFragmentKt")

package com.atlassian.android.confluence.shared.fragment.normalizer

import com.atlassian.android.confluence.core.fragment.PaginatedSpaceOverviewListFragment
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForTree
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Creates a list of [SpaceUpdateForTree] and [PageTitleUpdate] from spaces in the [PaginatedSpaceOverviewListFragment].
 */
fun PaginatedSpaceOverviewListFragment.normalize(
  siteUrlResolver: (String?) -> String
): List<Normalizable> =
  this.nodes.orEmpty()
    .filterNotNull()
    .flatMap {
      val spaceUpdate = it.fragments.spaceOverviewFragment.normalize(siteUrlResolver)
      // Each space adds its space update and then its homepage title update if one exists. For
      // example, three spaces with two homepages give five entries.
      listOfNotNull(spaceUpdate.first, spaceUpdate.second)
    }
