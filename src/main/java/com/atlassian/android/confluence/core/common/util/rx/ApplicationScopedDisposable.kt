/*
 * Contract for an app-wide holder of Rx subscriptions: callers add with += or add, clear disposes
 * them together, and setupProcessObserver ties that clearing to the process lifecycle.
 */
package com.atlassian.android.confluence.core.common.util.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

interface ApplicationScopedDisposable : DisposableContainer {

    val onStop: CompositeDisposable

    fun setupProcessObserver()

    operator fun plusAssign(disposable: Disposable)

    fun clear()

    override fun add(d: Disposable): Boolean

    override fun delete(d: Disposable): Boolean

    override fun remove(d: Disposable): Boolean
}
