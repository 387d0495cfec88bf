package com.atlassian.android.confluence.core.common.ui.list

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedStore
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

/**
 * Interaction of the [PagedStore] with the [BaseListContract.IBaseListView] logic representation
 */
abstract class BaseListPresenter<T : Any, V : BaseListContract.IBaseListView<T>, C>(component: C) :
    BaseAuthenticatedPresenter<V, C>(component),
    BaseListContract.IBaseListPresenter<T, V> {

    /**
     * Once a request is in progress we don't want to make any contrary requests. For example if the
     * user scrolls down to request page 2 don't request another page 2
     */
    private var networkRequestInProgress: Boolean = false

    /**
     * Single source datastructure that manages all pagination events from the list view.
     */
    private val pagedStore = PagedStore<T>()

    /**
     * Page loads return no data. Items reach the view only through cacheStream, then pagedStore,
     * then render. Both subscriptions live until destroy, while page requests are dropped on
     * detach.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        loadFirstPage()

        onDestroyCompositeDisposable += cacheStream
            .compose(applySchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onNext = { pagedStore.onDataChanged(it) }
            )

        onDestroyCompositeDisposable += pagedStore.stream()
            .subscribeWithErrorHandling(
                errorDispatcher,
                onNext = { model ->
                    ifViewAttached {
                        it.render(model)
                    }
                })
    }

    /**
     * Pushes the current snapshot directly without starting any load.
     */
    override fun onConfigChange() {
        ifViewAttached {
            it.render(pagedStore.get())
        }
    }

    /**
     * Retry goes through the same guards, so it is ignored while a request is in flight or after
     * the end is reached.
     */
    override fun requestRetry() {
        pagedStore.onRetryRequested()

        requestNextResults()
    }

    override fun onBottomOfListReached() {
        requestNextResults()
    }

    /**
     * This path skips the in-progress and end checks, so a refresh can start while another page
     * request is pending.
     */
    override fun requestRefresh() {
        Sawyer.safe.v(TAG, "refresh requested")

        pagedStore.onRefreshRequested()

        loadFirstPage()
    }

    fun requestNextResults() {
        Sawyer.unsafe.v(TAG, "requestNextResults() called")

        val currentModelState = pagedStore.get()

        // This is checked before hasReachedEnd, so scroll events during a load are dropped without
        // asking the subclass.
        if (networkRequestInProgress) {
            Sawyer.safe.v(TAG, "Ignoring requestNextResults(): network request in progress")
            return
        }

        if (hasReachedEnd()) {
            Sawyer.safe.v(TAG, "Ignoring requestNextResults(): has reached end")
            return
        }

        // With no items yet, the first page is requested instead of a next page.
        if (currentModelState.items.isEmpty()) {
            loadFirstPage()
        } else {
            loadNextPage()
        }
    }

    private fun loadFirstPage() {
        Sawyer.safe.v(TAG, "loading first page!")

        loadPage(firstPage)
    }

    private fun loadNextPage() {
        Sawyer.safe.v(TAG, "loading next page!")
        loadPage(nextPage)
    }

    private fun loadPage(pageRequest: Completable) {
        // The flag is cleared in onError, onComplete and when the request is disposed.
        networkRequestInProgress = true

        // Errors are forwarded to the store. The lambda hands the same error back to
        // subscribeWithErrorHandling.
        onDetachCompositeDisposable += pageRequest
            .compose(applyCompletableSchedulers())
            .doOnDispose { networkRequestInProgress = false }
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = {
                    networkRequestInProgress = false

                    pagedStore.onError(it.t)

                    it
                },
                onComplete = {
                    networkRequestInProgress = false
                })
    }

    /**
     * This is consulted only by requestNextResults. The initial load and refresh do not check it.
     */
    protected abstract fun hasReachedEnd(): Boolean

    /** Used as the source of truth to upsert data changes into [PagedModel] instances*/
    protected abstract val cacheStream: Observable<PagedCollection<T>>

    /** Code for what to do plus any side effects to execute like calling network **/
    protected abstract val firstPage: Completable

    /**
     * This only signals completion. The fetched items must arrive through cacheStream.
     */
    protected abstract val nextPage: Completable

    fun getPagedModel(): PagedModel<out T> {
        return pagedStore.get()
    }

    fun streamPagedModel(): Observable<PagedModel<out T>> {
        return pagedStore.stream()
    }

    companion object {
        private const val TAG = "BaseListPresenter"
    }
}
