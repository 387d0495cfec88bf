/*
 * Room entity that stores one page draft per row in the page_draft table, keyed by localDraftId,
 * holding its HTML or ADF body, location, space details, permissions and dirty and upload state.
 * The location fields are saved under the older column names parentId, parentTitle and
 * parentContext.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PageDraftEntity.TABLE_NAME)
data class PageDraftEntity(

    @PrimaryKey val localDraftId: Long,

    val draftType: String,
    val remotePageId: Long?,
    val contentType: String,

    val title: String,
    val titleEmoji: String? = null,
    val contentStatus: String?,

    val htmlBody: String? = null,
    val adfBody: String? = null,

    val version: Int,
    val notifyWatchers: Boolean,
    @ColumnInfo(name = "parentId") val locationParentId: Long?,
    val locationAncestorCount: Int? = null,
    @ColumnInfo(name = "parentTitle") val locationTitle: String?,
    @ColumnInfo(name = "parentContext") val locationContext: String?,

    val canDelete: Boolean,
    val canEditRestrictions: Boolean,

    val spaceId: Long?,
    val spaceKey: String?,
    val spaceName: String?,
    val spaceType: String?,
    val spaceLogoUrl: String?,
    val spaceHomepageId: Long?,
    val isDirty: Boolean,
    val isDirtyRestrictions: Boolean,
    val pageUploadStatus: String,
    val collabService: String? = null,
    val isCollabEditEnabledAndSupported: Boolean
) {

    /**
     * Overrides the generated data-class toString with a fixed string, so logging an entity prints
     * none of its title, bodies or other field values.
     */
    override fun toString(): String {
        return "PageDraftEntity(██)"
    }

    companion object {
        const val TABLE_NAME = "page_draft"
        const val DEFAULT_DRAFT_ID = 1L
    }
}
