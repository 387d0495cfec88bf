package com.atlassian.android.confluence.shared.data.room.update

/**
 * An update from a source which does not contain the emoji title.
 */
data class WithoutTitleEmoji(
    val pageId: Long,
    val title: String,
    val parentId: Long?,
    val spaceId: Long,
    val hasChildren: Boolean,
    val isSpaceHomepage: Boolean,
    val contentType: String
) : DbTreePageUpdate()
