package com.atlassian.android.confluence.core.common.arch.lce

import com.atlassian.android.confluence.core.common.internal.store.BaseStore

/**
 * A store that has a [Lce].
 * Use this to retrieve the model, and set the loading state.
 * To set an error state or a success state use [setState].
 */
abstract class LceStore<T : Any>(initialState: Lce<T>) : BaseStore<Lce<T>>(initialState) {

    /**
     * Replaces any current content, so model throws until Content is set again.
     */
    fun loading() = setState(Lce.Loading)

    /**
     * Valid only in Lce.Content. Loading or Error throws UnsupportedOperationException.
     */
    val model: T
        get() = when (val lce = this.get()) {
            is Lce.Content -> lce.data
            is Lce.Error,
            Lce.Loading -> throw UnsupportedOperationException("Cannot retrieve model when state is not in Lce.Content")
        }
}
