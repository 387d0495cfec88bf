/*
 * Provides a logging tag and a converter from a Space to a dirty DbTreeSpace entry for the
 * tree-space updater.
 */
@file:JvmName("SpaceToTreeSpaceUpdaterKt")

package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.feature.spaces.data.network.model.RestTreeSpaceType

internal const val TAG = "SpaceToTreeSpaceUpdater"

/**
 * Returns null when the space has no id or no type. Otherwise it uses the id as the row id, an
 * empty logo URL and RECENT as the tree type, treats an unknown watch state as false, and marks
 * the entry dirty.
 */
internal fun toDirtyDbTreeSpace(space: Space): DbTreeSpace? {
    val key = space.id
    val type = space.type

    return if (key != null && type != null) {
        val homepage = space.homepage
        val isWatched = space.isWatched ?: false
        DbTreeSpace(
            id = key,
            key = space.key,
            name = space.name,
            type = type,
            logoUrl = "",
            homePageId = homepage?.id,
            homePageTitle = homepage?.title,
            treeSpaceType = RestTreeSpaceType.RECENT.name,
            isWatched = isWatched,
            isDirty = true
        )
    } else {
        null
    }
}
