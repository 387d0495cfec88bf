/*
 * Room entity that stores one group restriction per row, linked to a draft by localDraftId. The
 * default id of 0 lets Room assign a key on insert.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PageDraftGroupRestrictionEntity.TABLE_NAME)
data class PageDraftGroupRestrictionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val localDraftId: Long,
    val restrictionType: String,
    val groupName: String
) {
    companion object {
        const val TABLE_NAME = "page_draft_group_restriction"
    }
}
