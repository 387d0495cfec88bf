/*
 * Turns one space overview into a SpaceUpdateForTree plus, when the space has a homepage, a
 * PageTitleUpdate for that homepage. The paginated list normalizer flattens this pair into its
 * result list.
 */
@file:JvmName("SpaceOverviewFragmentExtKt")

package com.atlassian.android.confluence.shared.fragment.normalizer

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.fragment.SpaceOverviewFragment
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForTree
import org.joda.time.Instant

/**
 * Creates a Pair of [SpaceUpdateForTree] and, when the space has a homepage, its [PageTitleUpdate]
 * from the [SpaceOverviewFragment].
 */
fun SpaceOverviewFragment.normalize(
  siteUrlResolver: (String?) -> String
): Pair<SpaceUpdateForTree, PageTitleUpdate?> {
  // The id, key, name, type and icon are asserted non-null, and the id must parse as a Long, so a
  // space missing any of them throws instead of being skipped. lastVisitedDate is read as epoch
  // milliseconds.
  val spaceUpdateForTree =
    SpaceUpdateForTree(
      id = id!!.toLong(),
      key = key!!,
      name = name!!,
      type = type!!,
      logoUrl = siteUrlResolver(icon!!.path),
      homepageId = homepage?.id?.toLong(),
      isWatched = currentUser.isWatched,
      isFavorite = currentUser.isFavourited,
      lastVisitedDate = currentUser.lastVisitedDate?.let { Instant.ofEpochMilli(it.value.toLong()) },
      totalCurrentPages = metadata.totalCurrentPages.toInt(),
      containsExternalCollaborators = containsExternalCollaborators
    )

  // The homepage update always uses the PAGE content type, and gets an empty title when none is
  // given.
  val pageTitleUpdate = homepage?.let {
    PageTitleUpdate(
      id = it.id!!.toLong(),
      title = it.title.orEmpty(),
      hasChildren = it.hasVisibleChildPages,
      contentType = ContentType.PAGE.name
    )
  }

  return spaceUpdateForTree to pageTitleUpdate
}
