/*
 * Defines the view-side effects of the multilevel page tree as a sealed subtype of
 * MultilevelPageTreeEffect, so a `when` over them can be checked as exhaustive across all eight
 * cases.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest

sealed class MultilevelPageTreeViewEffect : MultilevelPageTreeEffect() {
    /**
     * Effects with no payload are singleton objects, so every instance compares equal; the rest
     * are data classes compared by their fields.
     */
    object HighlightOverview : MultilevelPageTreeViewEffect()
    data class OpenPage(val page: TreePage) : MultilevelPageTreeViewEffect()
    data class ScrollToIndex(val index: Int) : MultilevelPageTreeViewEffect()
    data class ShowSnackbar(val userMessage: UserMessage) : MultilevelPageTreeViewEffect()
    object ConcludeWithLocationUpdate : MultilevelPageTreeViewEffect()
    data class ConfirmLocationChange(val request: ConfirmLocationChangeRequest) : MultilevelPageTreeViewEffect()
    data class InitCreatePageUnder(val parent: TreePage) : MultilevelPageTreeViewEffect()
    data class InitCreatePageInSpace(val spaceKey: String) : MultilevelPageTreeViewEffect()
}
