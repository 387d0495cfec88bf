package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.toModel
import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity

fun RestCreateMetadata.toModel(context: DraftMetadata.ContentLocationContext) = DraftMetadata(
    location.space.toModel(),
    contentLocationContext = context,
    parentPageId = location.ancestors?.lastOrNull()?.id,
    parentPageTitle = location.ancestors?.lastOrNull()?.title,
    hasDeletePermission = currentUser.permission.isDelete,
    hasSetPermission = currentUser.permission.hasSetPermission(),
    ancestors = location.ancestors?.map { PageAncestor(it.id, it.title) } ?: emptyList()
)

/**
 * A missing permission is stored as false, and a null pageId is stored as -1.
 */
fun RestCreateMetadata.toEntity(context: DraftMetadata.ContentLocationContext, pageId: Long? = null): PageCreationMetadataEntity {
    return PageCreationMetadataEntity(
        spaceId = location.space.id,
        contentType = context.name,
        canSetPermission = currentUser.permission?.hasSetPermission() ?: false,
        canDelete = currentUser.permission?.isDelete ?: false,
        pageId = pageId ?: -1,
        parentBlogId = location.ancestors?.lastOrNull()?.id
    )
}
