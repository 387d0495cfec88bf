/*
 * Contract for watching or unwatching the current space and observing its nullable WatchState.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import kotlinx.coroutines.flow.Flow

interface SpaceWatchDelegate {
    suspend fun watchCurrentSpace(): Boolean
    suspend fun unwatchCurrentSpace(): Boolean
    fun userCanWatchCurrentSpace(): Flow<WatchState?>
}
