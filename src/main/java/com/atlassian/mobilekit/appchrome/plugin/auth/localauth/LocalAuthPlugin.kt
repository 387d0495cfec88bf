/*
 * Exposes a process-wide lifecycle registry, created without main-thread checks, whose state
 * follows the process lifecycle by forwarding every event it observes.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Registry without main-thread checks that mirrors every event of the process lifecycle.
 */
@SuppressLint("VisibleForTests")
val UnsafeProcessLifecycleRegistry = with(LifecycleRegistry.createUnsafe(ProcessLifecycleOwner.get())) {
    // Captured because inside the observer object below, this refers to the observer, not the
    // registry.
    val self = this
    ProcessLifecycleOwner.get().let { lifecycleOwner ->
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Each forwarded event moves this registry through the same states as the process
                // lifecycle.
                self.handleLifecycleEvent(event)
            }
        })

        self
    }
}
