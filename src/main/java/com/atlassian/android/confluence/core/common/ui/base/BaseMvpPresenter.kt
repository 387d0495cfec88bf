/*
 * Base presenter that gives each Mosby presenter two groups of RxJava disposables, one released
 * when the view detaches and one when the presenter is destroyed or its scope closes. It also
 * carries the error dispatcher and the computation, io and main schedulers. Every lateinit field
 * must be assigned before first use; reading one earlier throws
 * UninitializedPropertyAccessException. The state hooks are no-ops, so subclasses override only
 * what they need.
 */
package com.atlassian.android.confluence.core.common.ui.base

import android.os.Bundle
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer
import com.atlassian.android.confluence.core.di.rx.qualifier.Computation
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

private const val TAG = "BaseMvpPresenter"

/**
 * Base Presenter that should be extended from all Presenters
 *
 * Override [scopeClosed] in your Presenters for custom closing business logic.
 *
 * A default [CompositeDisposable] that is cleared on [detachView]
 * A default [CompositeDisposable] that is disposed on [destroy]
 */
abstract class BaseMvpPresenter<V : MvpView> : MvpBasePresenter<V>(), MvpStatefulPresenter<V>, SchedulerProvider {

    /**
     * Shared owner of both disposable groups; the two getters below read through it on every
     * access, so they always reflect the instance currently assigned.
     */
    override lateinit var disposableDisposer: CompositeDisposableDisposer

    override lateinit var disposer: LifecycleEventSubscriptionDisposer

    /**
     * Holds work that should end with the view, such as subscriptions that push results into it.
     */
    protected val onDetachCompositeDisposable: CompositeDisposable
        get() = disposableDisposer.onDetachCompositeDisposable

    /**
     * Holds work that should outlive view detachment but stop when the presenter is finished.
     */
    val onDestroyCompositeDisposable: CompositeDisposable
        get() = disposableDisposer.onDestroyCompositeDisposable

    open lateinit var errorDispatcher: ErrorDispatcher

    @Computation
    open lateinit var computationScheduler: Scheduler

    @Io
    override lateinit var ioScheduler: Scheduler

    @Main
    override lateinit var mainScheduler: Scheduler

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // no-op
    }

    override fun onConfigChange() {
        // Default no-op configuration change hook for presenters
    }

    override fun detachView() {
        super.detachView()
        Sawyer.safe.v(TAG, "detachView() clearing onDetach disposables")
        // Runs after Mosby has released the view, so only view-bound subscriptions stop while
        // onDestroy work keeps running.
        disposableDisposer.clearOnDetachDisposables()
    }

    override fun destroy() {
        super.destroy()
        Sawyer.safe.v(TAG, "destroy() clearing all disposables")
        // Disposes everything, including onDetach disposables that detachView already cleared.
        disposableDisposer.dispose()
    }

    override fun saveState(out: Bundle) {
        // Default no-op saved state implementation
    }

    override fun restoreState(`in`: Bundle) {
        // Default no-op restore state implementation
    }

    override fun scopeClosed(reason: CloseReason<Unit>) {
        Sawyer.safe.v(TAG, "scopeClosed() [%1s] disposing all disposables", reason)
        // A closed scope ends the presenter the same way destroy does, by disposing every group.
        disposableDisposer.dispose()
    }
}
