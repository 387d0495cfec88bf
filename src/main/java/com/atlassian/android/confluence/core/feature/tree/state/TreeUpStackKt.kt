package com.atlassian.android.confluence.core.feature.tree.state

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.PAGE
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.SPACE_LIST

/**
 * Creates an empty [TreeUpStack] that is pointing to the spaces list.
 *
 * This should be the entry point of a usable [TreeUpStack].
 */
fun createUpStackForSpacesList() =
    TreeUpStack(
        position = SPACE_LIST,
        space = null,
        pages = listOf(),
        hideSpacesList = false
    )

// General Upstack factory for the page viewer. This should generally be used by other extension functions to keep
// those in sync with [TreeUpStack]'s API
fun createUpStackForPageList(space: TreeSpace?, pages: List<TreePage>, hideSpacesList: Boolean) =
    TreeUpStack(
        position = PAGE,
        space = space,
        pages = pages,
        hideSpacesList = hideSpacesList
    )
