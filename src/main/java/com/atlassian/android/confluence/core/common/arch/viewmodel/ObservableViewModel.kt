/*
 * Adapts Rx streams to LiveData for a lifecycle-owning view: store states become LiveData of Lce,
 * and viewActions feed a separate LiveData. Subclasses call initStream first, which hands both
 * disposables to compositeDisposables and starts forwarding actions. observeState then attaches
 * the view and registers a lifecycle observer that clears onDetachedDisposable. View commands
 * travel through a relay that subclasses read by type.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.atlassian.android.confluence.core.common.arch.SingleLiveData
import com.atlassian.android.confluence.core.common.arch.lce.Lce
import com.atlassian.android.confluence.core.common.arch.lce.LceStore
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

private const val TAG = "ObservableViewModel"

abstract class ObservableViewModel<Model : Any, Action> : ViewModel(),
    ObservableData<Lce<Model>, Action> {
    protected abstract val compositeDisposables: CompositeDisposables
    protected abstract val store: LceStore<Model>

    /**
     * Reified ofType keeps only commands of type T, so viewCommands<Foo>() drops every command
     * that is not a Foo.
     */
    protected inline fun <reified T : ViewCommand> viewCommands(): Observable<T> =
        viewCommands.ofType()

    protected val onClearDisposable = CompositeDisposable()

    protected val onDetachedDisposable = CompositeDisposable()

    protected val viewActions: PublishSubject<Action> = PublishSubject.create()

    protected val viewCommands: PublishRelay<ViewCommand> = PublishRelay.create()

    /**
     * Lazy, so the abstract store is read on the first observeState, after subclass setup. LATEST
     * backpressure keeps only the newest state when LiveData lags behind.
     */
    private val liveDataStream: LiveData<Lce<Model>> by lazy {
        store.stream()
            .toFlowable(BackpressureStrategy.LATEST)
            .let(LiveDataReactiveStreams::fromPublisher)
    }

    private val viewActionsLiveData = SingleLiveData<Action>()

    private val onDestroyLifeCycleObserver = OnDestroyLifeCycleObserver {
        onDetachedDisposable.clear()
    }

    /**
     * Sets up the disposables and forwards view actions to the observing view; use this to setup your stream
     */
    open fun initStream() {
        compositeDisposables.onDestroy = onClearDisposable
        compositeDisposables.onDetach = onDetachedDisposable
        // Held in onClearDisposable, so forwarding outlives any single view and stops when
        // onCleared clears it.
        onClearDisposable += viewActions.subscribe(
            { viewActionsLiveData.value = it },
            { Sawyer.safe.wtf(TAG, it, "Error subscribing to transientState of LceStore") }
        )
    }

    override fun observeState(owner: LifecycleOwner, observer: (Lce<Model>) -> Unit, viewActionsObserver: (Action) -> Unit) {
        liveDataStream.observe(owner, { observer(it!!) })
        viewActionsLiveData.observe(owner, { viewActionsObserver(it!!) })
        owner.lifecycle.addObserver(onDestroyLifeCycleObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the held subscriptions but leaves the container reusable.
        onClearDisposable.clear()
    }

    fun publishViewCommand(viewCommand: ViewCommand) {
        // PublishRelay emits only to current subscribers, so a command published while none are
        // subscribed is lost.
        viewCommands.accept(viewCommand)
    }
}
