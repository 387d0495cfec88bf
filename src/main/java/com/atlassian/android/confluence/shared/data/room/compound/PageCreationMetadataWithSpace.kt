/*
 * Bundles page-creation metadata with a space and an optional parent page.
 */
package com.atlassian.android.confluence.shared.data.room.compound

import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity
import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.android.confluence.shared.data.room.SpaceEntity

/**
 * The space is required here, unlike parent, which may be null.
 */
data class PageCreationMetadataWithSpace(
    val creationMetadataEntity: PageCreationMetadataEntity,
    val space: SpaceEntity,
    val parent: PageEntity?
)
