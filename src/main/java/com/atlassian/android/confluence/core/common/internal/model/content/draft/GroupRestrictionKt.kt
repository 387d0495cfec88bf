/*
 * Maps a group restriction to its database row. It stores the enum name and only the group's name,
 * and links the row to the given local draft id.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftGroupRestrictionEntity

fun GroupRestriction.toPageDraftGroupRestrictionEntity(localDraftId: Long): PageDraftGroupRestrictionEntity {
    return PageDraftGroupRestrictionEntity(
        restrictionType = restrictionType.name,
        groupName = group.name,
        localDraftId = localDraftId
    )
}
