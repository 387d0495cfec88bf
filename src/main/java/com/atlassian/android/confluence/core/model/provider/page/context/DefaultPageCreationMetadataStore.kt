/*
 * Answers page creation metadata lookups by global location, space key or page id, each forwarded
 * directly to the matching PageCreationMetadataDao query. Writes skip the DAO and go through
 * UpserterCacheUpdater instead.
 */
package com.atlassian.android.confluence.core.model.provider.page.context

import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity
import com.atlassian.android.confluence.shared.data.room.dao.PageCreationMetadataDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForPageCreationMetadata
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * The internal constructor lets only code in this module build the store with its DAO and updater.
 */
class DefaultPageCreationMetadataStore internal constructor(
    private val pageCreationMetadataDao: PageCreationMetadataDao,
    private val upserterCacheUpdater: UpserterCacheUpdater
) : PageCreationMetadataStore {
  override suspend fun metadataForGlobalLocation() = pageCreationMetadataDao.globalLocation()

  override suspend fun metadataForSpaceLocation(spaceKey: String) =
      pageCreationMetadataDao.locationForSpace(spaceKey)

  override suspend fun metadataForPageLocation(pageId: Long) =
      pageCreationMetadataDao.locationForPage(pageId)

  override suspend fun write(
    entity: PageCreationMetadataEntity,
    spaceUpdate: SpaceUpdateForPageCreationMetadata
  ) {
    // The entity and its space update go in one updateCache call as Normalizable items, with an
    // empty list as the second argument.
    upserterCacheUpdater.updateCache(listOf<Normalizable>(entity, spaceUpdate), emptyList())
  }
}
