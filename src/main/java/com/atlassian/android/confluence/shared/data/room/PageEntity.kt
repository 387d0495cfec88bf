/*
 * Defines the Room row for one page: id is the primary key, and every other column is nullable
 * except contentType, so a row can hold partial page data. Column names come from
 * RoomEntityConstants, which the other entities here also use. It implements Normalizable, and
 * toString is overridden so that logging a row prints no field values.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

/**
 * The unique index covers the same id column as the primary key. PageLikedUserEntity's foreign key
 * points at this id, so deleting a page row also deletes its liked-user rows. The lastSeen field
 * is stored in the column named by LAST_MODIFIED_DATE.
 */
@Entity(tableName = PageEntity.TABLE_NAME, indices = [Index(value = ["id"], unique = true)])
data class PageEntity(

    @PrimaryKey
    @ColumnInfo(name = RoomEntityConstants.ID)
    val id: Long,

    @ColumnInfo(name = RoomEntityConstants.TITLE)
    val title: String?,

    @ColumnInfo(name = RoomEntityConstants.AUTHOR_ID)
    val authorId: String?,

    @ColumnInfo(name = RoomEntityConstants.LAST_MODIFIED_DATE)
    val lastSeen: Instant?,

    @ColumnInfo(name = RoomEntityConstants.PARENT_ID)
    val parentId: Long?,

    @ColumnInfo(name = RoomEntityConstants.SPACE_ID)
    val spaceId: Long?,

    @ColumnInfo(name = RoomEntityConstants.HAS_CHILDREN)
    val hasChildren: Boolean?,

    @ColumnInfo(name = RoomEntityConstants.IS_HOMEPAGE)
    val isSpaceHomepage: Boolean?,

    @ColumnInfo(name = RoomEntityConstants.CONTENT_TYPE)
    val contentType: String,

    @ColumnInfo(name = RoomEntityConstants.CONTENT_STATUS_TYPE)
    val contentStatus: String?,

    @ColumnInfo(name = RoomEntityConstants.CONTENT_LAST_CONTRIBUTED_STATUS_TYPE)
    val contentLastContributedStatus: String?,

    @ColumnInfo(name = RoomEntityConstants.COLLAB_SERVICE)
    val collabService: String?,

    @ColumnInfo(name = RoomEntityConstants.TITLE_EMOJI)
    val titleEmoji: String?,

    @ColumnInfo(name = RoomEntityConstants.IS_STARRED)
    val isStarred: Boolean?,

    @ColumnInfo(name = RoomEntityConstants.STARRED_DATE)
    val starredDate: Instant?,

    @ColumnInfo(name = RoomEntityConstants.IS_PUBLIC)
    val isPublic: Boolean?
) : Normalizable {

    // TABLE_NAME is a compile-time constant, which lets the @Entity annotation above use it as the
    // table name.
    companion object {
        const val TABLE_NAME = "Page"
    }

    /**
     * Redacted string representation
     */
    override fun toString(): String = "PageEntity(██)"
}
