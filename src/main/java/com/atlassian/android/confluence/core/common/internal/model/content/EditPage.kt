package com.atlassian.android.confluence.core.common.internal.model.content

import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions

data class EditPage(
    val id: Long,
    val title: String,
    val titleEmoji: String?,
    val contentStatus: ContentStatus,
    val adfBody: String,
    val htmlBody: String,
    val type: ContentType,
    val version: Int,
    val space: Space,
    val pageRestrictions: PageRestrictions,
    val ancestors: List<PageAncestor>,
    val collabService: CollabServiceType,
    val userCanDelete: Boolean,
    val userCanSetPermissions: Boolean
) {
    /**
     * Both parent fields come from the last ancestor, so an empty ancestor list leaves parentId
     * and parentTitle null.
     */
    val parentId = ancestors.lastOrNull()?.id
    val parentTitle = ancestors.lastOrNull()?.title

    /**
     * Keeps the title and bodies out of logs, while equality and copy still use every field.
     */
    override fun toString() = "EditPage(\u2588\u2588)"
}
