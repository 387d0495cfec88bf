/*
 * Presenter contract that extends Mosby's with hooks for view creation, configuration changes,
 * Bundle state save and restore, and closing a scope. It also exposes the two disposer objects
 * that implementations use to tie subscriptions to lifecycle events.
 */
package com.atlassian.android.confluence.core.common.ui.base

import android.os.Bundle
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer
import com.atlassian.mobilekit.appchrome.CloseReason
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

interface MvpStatefulPresenter<V : MvpView> : MvpPresenter<V> {
    val disposer: LifecycleEventSubscriptionDisposer
    val disposableDisposer: CompositeDisposableDisposer

    override fun attachView(view: V)

    /**
     * afterNotBeingRetained tells the presenter whether the view was recreated after the presenter
     * was not retained.
     */
    fun onViewCreated(afterNotBeingRetained: Boolean)

    fun onConfigChange()

    @Deprecated("Deprecated in MvpPresenter")
    override fun detachView(retainInstance: Boolean)

    override fun detachView()

    override fun destroy()

    fun saveState(out: Bundle)

    fun restoreState(`in`: Bundle)

    /**
     * Called when the owning scope closes, with the reason for the close.
     */
    fun scopeClosed(reason: CloseReason<Unit>)
}
