/*
 * Adds a helper that sends a tree navigation controller back up to the spaces list unless it is
 * already there.
 */
@file:JvmName("SpaceCreateNavigatorKt")

package com.atlassian.android.confluence.core.feature.spaces

import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController

internal fun TreeNavigationController.popToSpacesList() {
    val upStack = treeNavState.upStack

    if (!upStack.isOnSpacesList) {
        // Passes the up stack's last position, size - 1, to popToDisplayPosition and navigates up
        // to the position it returns.
        goUpTo(upStack.popToDisplayPosition(upStack.size - 1))
    }
}
