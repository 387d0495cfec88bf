/*
 * Contract that lets a lifecycle owner observe both a state stream and a separate action stream.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel

import androidx.lifecycle.LifecycleOwner

interface ObservableData<T, S> {
    fun observeState(owner: LifecycleOwner, observer: (T) -> Unit, viewActionsObserver: (S) -> Unit)
}
