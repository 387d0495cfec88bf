package com.atlassian.android.confluence.core.common.arch.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * A LifecycleObserver that triggers the specified action when the lifecycle is destroyed.
 */
class OnDestroyLifeCycleObserver(private val onDestroyAction: () -> Unit) : LifecycleObserver {

    /**
     * Runs the action only on ON_DESTROY. Earlier events such as ON_STOP trigger nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        onDestroyAction()
    }
}
