package com.atlassian.android.confluence.core.feature.tree.state

import android.os.Parcelable

/**
 * This class is to manage the scroll position of the RecyclerView currently in view. It does this
 * by keeping track in a mutable map with the index being the UpStack. The UpStack is a data class
 * and uses the equalizing method to determine if 2 different instances are equal or not. This allows
 * us to crete a new nav -> up position instance and search for it in the map.
 */
class TreeSavedStateManager {

    /**
     * Keys match by TreeUpStack's data-class equality, so an equal stack built later finds the
     * same entry; put overwrites it.
     */
    val savedStates: MutableMap<TreeUpStack, Parcelable> = mutableMapOf()

    fun put(position: TreeUpStack, savedState: Parcelable) {
        savedStates[position] = savedState
    }

    /**
     * Null when no state was saved for that stack.
     */
    fun get(position: TreeUpStack) = savedStates[position]

    fun contains(position: TreeUpStack): Boolean = savedStates.contains(position)

    fun remove(position: TreeUpStack) {
        savedStates.remove(position)
    }
}
