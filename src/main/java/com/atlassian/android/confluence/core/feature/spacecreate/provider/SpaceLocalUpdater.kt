package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.Space

/**
 * Takes a [Space] and updates the local tree space and space entity from it.
 *
 * The space is stored as a dirty recent tree space, and its home page (when present) is
 * reported as viewed.
 */
interface SpaceLocalUpdater {

    /**
     * Not suspending; the shown implementation launches its work and returns at once.
     */
    fun updateFrom(space: Space)

    suspend fun delete(spaceKey: String)
}
