/*
 * Converts draft create-metadata between the REST response, the database row and the DraftMetadata
 * model. toDb flattens the REST location into a row, and toModel rebuilds the model from that row,
 * turning the stored parent back into an ancestor list.
 */
@file:JvmName("DraftMetadataKt")

package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.common.db.content.DbSpace
import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.toModel
import com.atlassian.mobile.confluence.rest.model.content.RestCreateMetadata

/**
 * The row has no homepage id, so it is always null here. valueOf throws if the stored context
 * string matches no constant.
 */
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
 * A parent becomes an ancestor only when it has both an id and a title. For example, id 12 with a
 * null title yields an empty list.
 */
private fun DbDraftMetadata.parentAsAncestor() =
    if (parentId != null && parentTitle != null) listOf(PageAncestor(parentId, parentTitle))
    else emptyList()

/**
 * The stored row keeps the nearest ancestor as the parent, and the context it was fetched for.
 */
fun RestCreateMetadata.toDb(context: DraftMetadata.ContentLocationContext) = DbDraftMetadata(
    parentId = location.ancestors?.lastOrNull()?.id,
    parentTitle = location.ancestors?.lastOrNull()?.title,
    context = context.name,
    space = DbSpace(
        location.space.id,
        location.space.key,
        location.space.name,
        location.space.type,
        location.space.currentUser?.watched ?: false
    ),
    contentId = null,
    ancestorCount = location.ancestors?.size,
    canDelete = currentUser.permission?.isDelete ?: false,
    editRestrictions = currentUser.permission?.hasSetPermission() ?: false
)
