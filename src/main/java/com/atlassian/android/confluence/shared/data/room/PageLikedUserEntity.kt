/*
 * Stores one row per account that liked a page, keyed by the pair (pageId, accountId), so an
 * account appears at most once per page.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * The foreign key requires pageId to exist in the Page table, and CASCADE removes these rows when
 * that page is deleted. The pageId index lets that check run without scanning the table.
 */
@Entity(
    tableName = PageLikedUserEntity.TABLE_NAME,
    primaryKeys = ["pageId", "accountId"],
    foreignKeys = [
        ForeignKey(
            entity = PageEntity::class,
            parentColumns = [RoomEntityConstants.ID],
            childColumns = ["pageId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["pageId"])]
)
data class PageLikedUserEntity(
    @ColumnInfo(name = "accountId")
    val accountId: String,
    @ColumnInfo(name = "pageId")
    val pageId: Long
) : Normalizable {

    companion object {
        const val TABLE_NAME = "PageLikedUser"
    }

    /**
     * Redacted string representation
     */
    override fun toString(): String = "PageLikedUserEntity(██)"
}
