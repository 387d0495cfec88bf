/*
 * Keeps app-wide subscriptions in one CompositeDisposable, also exposed as onStop, and clears it
 * each time the whole process moves to the background. The clearing only happens after
 * setupProcessObserver is called; a cleared container still accepts new subscriptions.
 */
package com.atlassian.android.confluence.core.common.util.rx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

class DefaultApplicationScopedDisposable(
    private val mainScheduler: Scheduler,
    private val disposableContainer: CompositeDisposable = CompositeDisposable()
) : ApplicationScopedDisposable, DisposableContainer by disposableContainer {

    override val onStop = disposableContainer

    override fun setupProcessObserver() {
        // The observer is registered through the main scheduler because lifecycle observers must
        // be added on the main thread.
        mainScheduler.scheduleDirect {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) = clear()
            })
        }
    }

    override fun plusAssign(disposable: Disposable) {
        disposableContainer.add(disposable)
    }

    override fun clear() = disposableContainer.clear()

    override fun add(d: Disposable) = disposableContainer.add(d)

    override fun delete(d: Disposable) = disposableContainer.delete(d)

    override fun remove(d: Disposable) = disposableContainer.remove(d)
}
