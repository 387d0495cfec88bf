/*
 * Turns each paging command into a Completable that loads a page through the subclass's firstPage
 * or nextPage, scheduled through applyCompletableSchedulers. One networkRequestInProgress flag is
 * shared across all loads. It is set when a load is built, cleared when that load completes or
 * errors, and checked only for BottomOfListReached.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel.list

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.arch.lce.LcePagedStore
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable

private const val TAG = "ListPagingUseCase"

abstract class ListPagingUseCase<T : Any> : UseCase<ListPagingCommand, Completable>, SchedulerProvider {

    protected abstract val store: LcePagedStore<T>
    protected abstract val firstPage: Completable
    protected abstract val nextPage: Completable

    protected abstract fun hasReachedEnd(): Boolean

    private var networkRequestInProgress: Boolean = false

    override fun execute(params: ListPagingCommand): Completable {
        return executeCommand(params)
            .compose(applyCompletableSchedulers())
    }

    private fun executeCommand(command: ListPagingCommand): Completable {
        return when (command) {
            ListPagingCommand.RequestFirstPage -> loadPage(firstPage)
            ListPagingCommand.RequestNextPage -> loadPage(nextPage)
            ListPagingCommand.RequestRefresh -> requestRefresh()
            ListPagingCommand.BottomOfListReached -> requestMore()
        }
    }

    /**
     * Guards loads triggered by scrolling. While a load is running, or hasReachedEnd() is true, it
     * returns an already complete Completable. With no items in the store, it loads the first page
     * instead of the next.
     */
    private fun requestMore(): Completable {
        val model = store.model
        return when {
            networkRequestInProgress -> {
                Sawyer.safe.v(TAG, "Ignoring requestNextResults(): network request in progress")
                Completable.complete()
            }
            hasReachedEnd() -> {
                Sawyer.safe.v(TAG, "Ignoring requestNextResults(): has reached end")
                Completable.complete()
            }
            model.items.isEmpty() -> loadPage(firstPage)
            else -> loadNextPage()
        }
    }

    private fun loadNextPage(): Completable {
        Sawyer.safe.v(TAG, "loading next page!")
        return loadPage(nextPage)
    }

    /**
     * Tells the store a refresh started before the first page is fetched, because andThen
     * subscribes to the load only after the action has run.
     */
    private fun requestRefresh(): Completable {
        return Completable.fromAction {
            store.onRefreshRequested()
        }.andThen(loadPage(firstPage))
    }

    /**
     * The flag is set when the Completable is built, not when it is subscribed.
     */
    private fun loadPage(getPageRequest: Completable): Completable {
        networkRequestInProgress = true
        return getPageRequest
            .doOnComplete { networkRequestInProgress = false }
            .doOnError { networkRequestInProgress = false }
    }
}
