package com.atlassian.android.confluence.shared.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The columns of a page that the page tree writes.
 */
@Entity(tableName = PageEntity.TABLE_NAME)
data class PageTreePageEntity(
    @PrimaryKey
    val pageId: Long,
    val title: String,
    val parentId: Long?,
    val spaceId: Long,
    val hasChildren: Boolean,
    val isSpaceHomepage: Boolean,
    val contentType: String,
    val titleEmoji: String?
)
