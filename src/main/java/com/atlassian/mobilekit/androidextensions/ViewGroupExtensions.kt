package com.atlassian.mobilekit.androidextensions

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Save 'super' ViewGroup instance state in separate container instead of Bundle
 *
 * In this function super instance state is wrapped into thin container which is restored till you unwrap it.
 *
 * @return Container which holds super's [onSaveInstanceState] data and collection of [View.onSaveInstanceState].
 */
fun ViewGroup.saveInstanceInSeparateContainer(superInstanceState: Parcelable?): Parcelable? {
    // A null super state yields null, and no child state is saved.
    return superInstanceState?.let {
        // Children write into one SparseArray keyed by view id, so children with the same id
        // overwrite each other.
        ContainerSavedState(it, SparseArray<Parcelable>())
            .also { container ->
                children.forEach { child ->
                    child.saveHierarchyState(container.childrenState)
                }
            }
    }
}

/**
 * Restore 'super' ViewGroup instance state from separate container which is previously created with
 * [saveInstanceInSeparateContainer]
 *
 * @param state Container which holds super's [onSaveInstanceState] data
 * and collection of [View.onSaveInstanceState].
 *
 * @param superBlock Function that implement restoring super's instance state
 * in your custom [Parcelable] implementation
 */
inline fun ViewGroup.restoreInstanceFromSeparateContainer(state: Parcelable?, superBlock: (Parcelable?) -> Unit) {
    (state as? ContainerSavedState)?.let { containerState ->
        superBlock(containerState.superState)

        // Children are restored only after superBlock runs. A state that is not a
        // ContainerSavedState is ignored entirely.
        containerState.childrenState.let { childrenState ->
            children.forEach {
                it.restoreHierarchyState(childrenState)
            }
        }
    }
}
