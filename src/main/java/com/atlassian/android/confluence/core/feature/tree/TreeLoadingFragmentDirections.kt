/*
 * Supplies the NavDirections for the two actions that leave the loading screen, one toward the
 * space list and one toward the multilevel page tree.
 */
package com.atlassian.android.confluence.core.feature.tree

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.feature.treeviewer.R

/**
 * The private constructor means these are reached only through the companion and carry no
 * arguments.
 */
class TreeLoadingFragmentDirections private constructor() {
  companion object {
    fun actionLoadingFragmentToSpaceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loadingFragment_to_spaceListFragment)

    fun actionLoadingFragmentToMultilevelPageTreeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loadingFragment_to_multilevelPageTreeFragment)
  }
}
