/*
 * Navigation directions from the page tree fragment: one argument-free action that opens the
 * location change confirmation dialog.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.feature.treeviewer.R

class MultilevelPageTreeFragmentDirections private constructor() {
    companion object {
        fun actionMultilevelPageTreeFragmentToLocationChangeConfirmationDialog(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_multilevelPageTreeFragment_to_locationChangeConfirmationDialog)
    }
}
