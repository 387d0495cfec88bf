/*
 * Describes where a draft sits and what the user may do with it: space, optional parent, location
 * context and permission flags, with ancestors empty unless given.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.common.internal.model.Space

data class DraftMetadata(
    val space: Space?,
    val spaceHomepageId: Long?,
    val context: ContentLocationContext?,
    val parentId: Long?,
    val parentTitle: String?,
    val canDelete: Boolean,
    val editRestrictions: Boolean,
    val ancestors: List<PageAncestor> = emptyList()
) {
    /**
     * Rows store these constants by name and read them back with valueOf, so renaming a constant
     * leaves older stored values unreadable.
     */
    enum class ContentLocationContext {
        GLOBAL,
        SPACE,
        PAGE
    }

    override fun toString() = "DraftMetadata(██)"
}
