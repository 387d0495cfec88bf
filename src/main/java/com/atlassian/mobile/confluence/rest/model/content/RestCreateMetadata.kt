/*
 * Turns a REST create-metadata response into the domain DraftMetadata and into a storage entity.
 * Both conversions derive the parent and the permissions from the same fields.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestCurrentUser
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.toModel
import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity

/**
 * Where new content would be created (space and parent pages) and what the current user may do there.
 */
data class RestCreateMetadata(
    val location: RestContentLocation,
    val currentUser: RestCurrentUser
)

/**
 * The parent is the last ancestor, so for ancestors [A, B] the parent is B. With no ancestors both
 * parent fields are null, and missing permissions make both flags false.
 */
fun RestCreateMetadata.toModel(context: DraftMetadata.ContentLocationContext) = DraftMetadata(
    location.space.toModel(),
    spaceHomepageId = location.space.homepage?.id,
    context = context,
    parentId = location.ancestors?.lastOrNull()?.id,
    parentTitle = location.ancestors?.lastOrNull()?.title,
    canDelete = currentUser.permission?.isDelete ?: false,
    editRestrictions = currentUser.permission?.hasSetPermission() ?: false,
    ancestors = location.ancestors?.map { PageAncestor(it.id, it.title) } ?: emptyList()
)

/**
 * Stores -1 when no page id is given and keeps the context as its enum name. Unlike toModel, it
 * keeps the parent id but drops titles and the ancestor list.
 */
fun RestCreateMetadata.toEntity(context: DraftMetadata.ContentLocationContext, pageId: Long? = null): PageCreationMetadataEntity {
    return PageCreationMetadataEntity(
        spaceId = location.space.id,
        context = context.name,
        canEditRestrictions = currentUser.permission?.hasSetPermission() ?: false,
        canDelete = currentUser.permission?.isDelete ?: false,
        pageId = pageId ?: -1,
        parentId = location.ancestors?.lastOrNull()?.id
    )
}
