/*
 * Provides the navigation actions that start from the space list screen. Each factory wraps one
 * action resource id in ActionOnlyNavDirections, so none of them carries arguments.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.feature.treeviewer.R

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion functions.
 */
class SpaceListMainFragmentDirections private constructor() {
  companion object {
    fun actionSpaceListFragmentToSpaceListRecentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spaceListFragment_to_SpaceListRecentFragment)

    fun actionSpaceLisFragmentToMultilevelPageTreeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spaceLisFragment_to_multilevelPageTreeFragment)

    fun actionSpaceListFragmentToAllSpacesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spaceListFragment_to_allSpacesFragment)

    fun actionSpaceListFragmentToStarredSpacesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spaceListFragment_to_starredSpacesFragment)
  }
}
