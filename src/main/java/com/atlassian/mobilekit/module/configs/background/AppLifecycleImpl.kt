/*
 * Reports app foreground and background changes to registered callbacks and answers foreground
 * queries. Callbacks sit in a weakly keyed set; the first registration installs one
 * process-lifecycle observer, and later registrations only join the set.
 */
package com.atlassian.mobilekit.module.configs.background

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AppLifecycleImpl : com.atlassian.mobilekit.module.configs.background.AppLifecycle {

    /**
     * With weak keys, a callback that nothing else references can be collected and drops out of
     * the set without being unregistered.
     */
    private val registeredCallbacks = Collections.newSetFromMap(WeakHashMap<AppLifecycleCallbacks, Boolean>())

    private val observerAdded = AtomicBoolean(false)

    override fun registerCallbacks(callbacks: AppLifecycleCallbacks) {
        registeredCallbacks.add(callbacks)
        // compareAndSet lets only the first call on this instance build and add the observer, even
        // when registrations race.
        if (!observerAdded.compareAndSet(false, true)) return

        // The observer removes itself once this instance has been collected
        val weakSelf = WeakReference(this)

        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                weakSelf.get()?.let { self ->
                    self.registeredCallbacks.forEach { it.onEnterForeground() }
                } ?: ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            }

            override fun onStop(owner: LifecycleOwner) {
                weakSelf.get()?.let { self ->
                    self.registeredCallbacks.forEach { it.onEnterBackground() }
                } ?: ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            }
        }

        // Lifecycle observers must be added on the main thread, so adding is deferred to
        // MainScope.
        MainScope().launch { ProcessLifecycleOwner.get().lifecycle.addObserver(observer) }
    }

    override fun isForeground(callback: (Boolean) -> Unit) {
        MainScope().launch {
            val processLifecycle = ProcessLifecycleOwner.get().lifecycle
            // Both STARTED and RESUMED count as foreground, and the callback runs asynchronously
            // on the main thread.
            callback(processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        }
    }
}
