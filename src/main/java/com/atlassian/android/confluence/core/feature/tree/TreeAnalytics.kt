/*
 * Analytics hooks for opening spaces from either list and for watching or unwatching a space.
 */
package com.atlassian.android.confluence.core.feature.tree

interface TreeAnalytics {

    fun onOpenFavoriteSpace(index: Int)

    fun onOpenOtherSpace(index: Int)

    fun onSpaceWatched(spaceId: Long)

    fun onSpaceUnwatched(spaceId: Long)

}
