package com.atlassian.android.confluence.shared.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The columns of a space that the page tree writes.
 */
@Entity(tableName = SpaceEntity.TABLE_NAME)
data class PageTreeSpaceEntity(
    @PrimaryKey
    val spaceId: Long,
    val spaceKey: String?
)
