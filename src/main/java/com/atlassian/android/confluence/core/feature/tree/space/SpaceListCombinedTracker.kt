/*
 * Reporting interface for the space list screen: loading progress (started, loaded, fail) and user
 * actions such as space clicks, see-all, starring and space creation.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import androidx.lifecycle.LifecycleOwner

interface SpaceListCombinedTracker {
    fun screenEvent(isLocationPicker: Boolean)
    fun started(lifecycleOwner: LifecycleOwner)
    fun loaded()
    fun fail(e: Throwable)
    fun spaceClicked(spaceId: Long, section: SpaceSection)
    fun seeAllClicked(section: SpaceSection)
    fun starUnstarSuccess(spaceId: Long, starred: Boolean)
    fun createSpaceButtonClicked()
    fun emptySpacesSpaceCreateClicked()
}
