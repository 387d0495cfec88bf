/*
 * Room entity for one user restriction on a locally saved page draft. It is tied to
 * PageDraftEntity by localDraftId, so its rows follow their draft when that draft is deleted or
 * re-keyed.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The CASCADE rules delete or re-key these rows together with their parent draft. The localDraftId
 * index lets those cascades and per-draft lookups avoid scanning the whole table.
 */
@Entity(
        tableName = PageDraftUserRestrictionEntity.TABLE_NAME,
        foreignKeys = [
            ForeignKey(entity = PageDraftEntity::class,
                    parentColumns = ["localDraftId"], childColumns = ["localDraftId"],
                    onDelete = CASCADE, onUpdate = CASCADE)
        ],
        indices = [
            Index("id", unique = true),
            Index("localDraftId")
        ]
)
/**
 * Leaving id at its default of 0 makes Room assign a new key on insert.
 */
data class PageDraftUserRestrictionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val localDraftId: Long,
    val restrictionType: String,
    val userAccountId: String,
    val userDisplayName: String,
    val userProfilePicture: String
) {
    companion object {
        const val TABLE_NAME = "page_draft_user_restriction"
    }
}
