/*
 * Gives callers one navigation action with no arguments, from the space list to the multilevel
 * page tree, reachable only through the companion object because the constructor is private.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.feature.treeviewer.R

class SpaceListAllFragmentDirections private constructor() {
    companion object {
        fun actionSpaceLisFragmentToMultilevelPageTreeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_spaceLisFragment_to_multilevelPageTreeFragment)
    }
}
