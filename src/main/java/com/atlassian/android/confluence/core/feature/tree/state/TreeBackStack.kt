package com.atlassian.android.confluence.core.feature.tree.state

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.state.Direction.DOWN
import com.atlassian.android.confluence.core.feature.tree.state.Direction.START_NODE
import com.atlassian.android.confluence.core.feature.tree.state.Direction.UP
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.PAGE
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack.UpStackPosition.SPACE_LIST
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "TreeBackStack"

/**
 * This class is to keep track of the state of the tree that is being accessed. It maintains all of
 * the information on the currently displayed list as well as the navigation "backStack", that is all
 * of the prior [TreeNavState]s.
 */
class TreeBackStack private constructor() {

    // initial state
    var backStack: MutableList<TreeNavState> = mutableListOf()

    /**
     * Throws IndexOutOfBoundsException when the back stack is empty, as after
     * createEmptyBackStack, so check isEmpty first.
     */
    val latestState: TreeNavState
        get() = backStack[backStack.lastIndex]

    fun isEmpty(): Boolean = backStack.isEmpty()

    val size: Int
        get() = backStack.size

    fun goDownTo(space: TreeSpace) {
        // The log does not stop the push; pushSpace still throws IllegalStateException unless the
        // position is SPACE_LIST.
        if (latestState.upStack.position != SPACE_LIST) {
            Sawyer.safe.wtf(TAG, Throwable("goDownTo(TreeSpace) called from ${latestState.upStack.position}"), "Should not be able to call goDownTo(TreeSpace)")
        }
        val newUpStack = latestState.upStack.pushSpace(space)
        backStack.add(TreeNavState(DOWN, newUpStack))
    }

    fun goDownTo(page: TreePage) {
        // The push still runs after this log; pushPage throws unless the position is PAGE.
        if (latestState.upStack.position != PAGE) {
            Sawyer.safe.wtf(TAG, Throwable("goDownTo(TreePage) called from ${latestState.upStack.position}"), "Should not be able to call goDownTo(TreePage)")
        }
        val newUpStack = latestState.upStack.pushPage(page)
        backStack.add(TreeNavState(DOWN, newUpStack))
    }

    fun goUpTo(newUpStack: TreeUpStack) {
        // This only logs; the new state is appended either way.
        if (latestState.upStack.position == SPACE_LIST) {
            Sawyer.safe.wtf(TAG, Throwable("goUpTo() called from space list"), "Should not be able to call goUpTo()")
        }
        backStack.add(TreeNavState(UP, newUpStack))
    }

    fun goBack(): Boolean {
        Sawyer.unsafe.v(TAG, "goBack() called")
        // The first state is never removed, and false means the back stack was left unchanged.
        if (backStack.size <= 1) {
            return false
        }
        updateBackStackForGoingBack()
        return true
    }

    // should go back to the prior state, remove the last and second to last nav states, and then make a new
    // navState to add at end pointing to the previous upstack
    private fun updateBackStackForGoingBack() {
        // Going back is not a pop. [A, B, C] becomes [A, B'], where B' holds B's up stack with a
        // newly worked-out direction.
        val stateToRemove = backStack[backStack.lastIndex]
        val stateToGoTo = backStack[backStack.lastIndex - 1]

        // compare the size of the up stacks, to decide if we are navigating up or down
        val direction = if (stateToGoTo.upStack.size < stateToRemove.upStack.size) UP else DOWN
        val stateToAddToEndOfBackStack = TreeNavState(direction, stateToGoTo.upStack)

        backStack.removeAt(backStack.lastIndex)
        backStack.removeAt(backStack.lastIndex)
        backStack.add(stateToAddToEndOfBackStack)
    }

    companion object {
        fun createBackStackForSpacesList(): TreeBackStack {
            return TreeBackStack(createUpStackForSpacesList())
        }

        fun createEmptyBackStack() = TreeBackStack()

        fun createBackStackForPageList(
            ancestors: List<TreePage>,
            hideSpacesList: Boolean
        ): TreeBackStack {
            return TreeBackStack(createUpStackForPageList(null, ancestors, hideSpacesList))
        }
    }

    private constructor(initialUpStack: TreeUpStack) : this() {
        // Back stacks built by the factories with a stack always begin with this START_NODE state.
        backStack.add(TreeNavState(START_NODE, initialUpStack))
    }
}
