/*
 * Gives the navigation action from the recent-spaces list to the multilevel page tree, with no
 * arguments.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.feature.treeviewer.R

/**
 * The private constructor leaves the companion's factory as the only entry point.
 */
class SpaceListRecentFragmentDirections private constructor() {
    companion object {
        fun actionSpaceLisFragmentToMultilevelPageTreeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_spaceLisFragment_to_multilevelPageTreeFragment)
    }
}
