/*
 * Declares suspend reads of page creation metadata for three kinds of location and one write that
 * stores an entity together with its space update.
 */
package com.atlassian.android.confluence.core.model.provider.page.context

import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity
import com.atlassian.android.confluence.shared.data.room.compound.PageCreationMetadataWithSpace
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForPageCreationMetadata

/**
 * Persistence gateway for reading and storing page creation metadata.
 */
interface PageCreationMetadataStore {
  /**
   * Each lookup may return null, so callers must handle a location with no result.
   */
  suspend fun metadataForGlobalLocation(): PageCreationMetadataWithSpace?

  suspend fun metadataForSpaceLocation(spaceKey: String): PageCreationMetadataWithSpace?

  suspend fun metadataForPageLocation(pageId: Long): PageCreationMetadataWithSpace?

  suspend fun write(
    entity: PageCreationMetadataEntity,
    spaceUpdate: SpaceUpdateForPageCreationMetadata
  )
}
