@file:JvmName("DraftMetadataKt")

package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.toModel

fun DbDraftMetadata.toModel() = DraftMetadata(
    space = space.toModel(),
    spaceHomepageId = null,
    context = DraftMetadata.ContentLocationContext.valueOf(this.context),
    parentId = this.parentId,
    parentTitle = this.parentTitle,
    canDelete = this.canDelete,
    editRestrictions = this.editRestrictions,
    ancestors = this.parentAsAncestor()
)

/**
 * Gives one ancestor only when both parent id and title are set; otherwise the list is empty.
 */
private fun DbDraftMetadata.parentAsAncestor() =
    if (parentId != null && parentTitle != null) listOf(PageAncestor(parentId, parentTitle))
    else emptyList()
