package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.Space

/**
 * Called by DefaultSpaceLocalUpdater after the tree space insert and before the page-view report.
 */
interface SpaceEntityInserter {
    /**
     * Inserts the [Space] into the local space store, together with its home page title
     * when a home page is available.
     */
    suspend fun insertSpaceEntity(space: Space)
}
