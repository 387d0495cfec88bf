/*
 * Gives all tree-page fields at once as one DbTreePageUpdate case, from parent and space ids to
 * the title emoji.
 */
package com.atlassian.android.confluence.shared.data.room.update

data class FullUpdate(
    val pageId: Long,
    val title: String,
    val parentId: Long?,
    val spaceId: Long,
    val hasChildren: Boolean,
    val isSpaceHomepage: Boolean,
    val contentType: String,
    val titleEmoji: String
) : DbTreePageUpdate()
