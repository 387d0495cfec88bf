/*
 * Keeps paging state under a string id: whether the end has been reached and the cursors to
 * continue from. It extends BaseEntity as well as Normalizable.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * startCursor and isFirst default to null and true, so a caller can build a row from just id,
 * isLast and endCursor.
 */
@Entity(tableName = PagingMetadataEntity.TABLE_NAME)
data class PagingMetadataEntity(

    @ColumnInfo(name = RoomEntityConstants.ID)
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "isLast")
    val isLast: Boolean,

    @ColumnInfo(name = "endCursor")
    val endCursor: String?,

    @ColumnInfo(name = "startCursor")
    val startCursor: String? = null,

    @ColumnInfo(name = "isFirst")
    val isFirst: Boolean = true

) : BaseEntity(), Normalizable {

    companion object {
        const val TABLE_NAME = "PagingMetadata"
    }

    /**
     * Unlike the other entities here, this toString prints all five fields, including both
     * cursors.
     */
    override fun toString(): String =
        "PagingMetadataEntity(id=$id, isLast=$isLast, endCursor=$endCursor, startCursor=$startCursor, isFirst=$isFirst)"
}
