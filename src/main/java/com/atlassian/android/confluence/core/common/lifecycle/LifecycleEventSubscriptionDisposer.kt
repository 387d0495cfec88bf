/*
 * Observes an AndroidX lifecycle and, when the owner is destroyed, clears the on-detach
 * subscriptions of the given CompositeDisposableDisposer; every other lifecycle event is only
 * logged at verbose level.
 */
package com.atlassian.android.confluence.core.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "LifecycleEventSubscriptionDisposer"

class LifecycleEventSubscriptionDisposer(private val disposableDisposer: CompositeDisposableDisposer)
    : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        Sawyer.safe.v(TAG, "onDestroy : [%1s]", owner)
        // Only clear is called, not dispose, so both containers stay usable after this owner ends
        // and dispose() must still be called elsewhere.
        disposableDisposer.clearOnDetachDisposables()
    }

    override fun onCreate(owner: LifecycleOwner) {
        Sawyer.safe.v(TAG, "onCreate : [%1s]", owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        Sawyer.safe.v(TAG, "onResume : [%1s]", owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        Sawyer.safe.v(TAG, "onPause : [%1s]", owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        Sawyer.safe.v(TAG, "onStart : [%1s]", owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        Sawyer.safe.v(TAG, "onStop : [%1s]", owner)
    }
}
