/*
 * Holds per-space page creation metadata and permissions; id defaults to 0 and pageId to the
 * UNKNOWN_PAGE_ID sentinel.
 */
package com.atlassian.android.confluence.shared.data.room

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

data class PageCreationMetadataEntity(
    val id: Long = 0,
    val spaceId: Long,
    val context: String,
    val canDelete: Boolean,
    val pageId: Long = UNKNOWN_PAGE_ID,
    val parentId: Long?,
    val canEditRestrictions: Boolean
) : BaseEntity(), Normalizable {

    companion object {
        const val TABLE_NAME = "PageCreationMetadata"
        const val SPACE_KEY = "spaceKey"
        const val PAGE_ID = "pageId"
        /**
         * Sentinel -1 stored in pageId when no page id is given at construction.
         */
        const val UNKNOWN_PAGE_ID = -1L
    }

    override fun toString() = "PageCreationMetadataEntity(\u2588\u2588)"
}
