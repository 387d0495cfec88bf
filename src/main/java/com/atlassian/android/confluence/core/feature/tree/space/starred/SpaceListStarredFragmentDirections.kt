/*
 * Navigation directions with one argument-free action that goes from the space list to the
 * multilevel page tree destination.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.feature.treeviewer.R

class SpaceListStarredFragmentDirections private constructor() {
  companion object {
    fun actionSpaceLisFragmentToMultilevelPageTreeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spaceLisFragment_to_multilevelPageTreeFragment)
  }
}
