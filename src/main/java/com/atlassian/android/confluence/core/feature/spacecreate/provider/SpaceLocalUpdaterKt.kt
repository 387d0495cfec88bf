/*
 * Builds the tree-space row that DefaultSpaceLocalUpdater stores for a Space, tagged with the
 * RECENT type name.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpaceType

internal fun Space.toDirtyDbTreeSpace(): DbTreeSpace? {
    // A missing id or type returns null, and the caller then skips the insert.
    val spaceId = id ?: return null
    val spaceType = type ?: return null

    // The home page id and title are copied when present, and a null isWatched becomes false.
    return DbTreeSpace(
        spaceId,
        key,
        name,
        spaceType,
        "",
        homepage?.id,
        homepage?.title,
        TreeSpaceType.RECENT.name,
        isWatched ?: false,
        true
    )
}
