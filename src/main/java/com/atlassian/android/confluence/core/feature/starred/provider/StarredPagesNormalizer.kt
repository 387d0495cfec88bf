/*
 * Flattens a starred-pages response into cache updates. Each non-null search node yields three
 * entries in a fixed order: a page update, the known user's person entity, and a space-name
 * update. The person is normalized first, with its URLs resolved against the site, because its id
 * becomes the page's author id. A missing search, node list, content, space, id, type or user
 * throws through the non-null assertions.
 */
package com.atlassian.android.confluence.core.feature.starred.provider

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.common.util.kotlin.toInstant
import com.atlassian.android.confluence.core.feature.saves.StarredPagesQuery
import com.atlassian.android.confluence.core.fragment.StarredPageOverview
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.update.SpaceNameUpdate
import com.atlassian.android.confluence.shared.data.room.update.StarredPageUpdate
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class StarredPagesNormalizer(private val site: Site) : ResponseNormalizer<StarredPagesQuery.Data> {

  /**
   * parentInfo and index are not used here.
   */
  override suspend fun normalize(response: StarredPagesQuery.Data, parentInfo: String, index: Int): List<Normalizable> =
    response.search!!.nodes!!
      .filterNotNull()
      .flatMap {
        val personEntity = it.getKnownUser().normalize(site::resolveSiteUrlPath)
        val (page, space) = it.content!!.fragments.starredPageOverview.normalize(personEntity)
        listOf(page, personEntity, space)
      }

  private fun StarredPageOverview.normalize(entity: PersonEntity?): Pair<StarredPageUpdate, SpaceNameUpdate> {
    val overviewSpace = space!!
    // The space update's id is reused as the page's space id, so both entries refer to the same
    // space.
    val spaceNameUpdate = SpaceNameUpdate(overviewSpace.id!!.toLong(), overviewSpace.name!!)

    // A missing title or status becomes an empty string, a missing favourite flag becomes false,
    // and a missing starred date stays null.
    val update = StarredPageUpdate(
      id = id!!.toLong(),
      title = title ?: "",
      authorId = entity?.id!!,
      contentType = type!!,
      spaceId = spaceNameUpdate.id,
      contentStatus = status ?: "",
      isStarred = metadata.currentuser?.favourited?.isFavourite ?: false,
      starredDate = metadata.currentuser?.favourited?.favouritedDate?.toInstant()
    )

    return update to spaceNameUpdate
  }

}
