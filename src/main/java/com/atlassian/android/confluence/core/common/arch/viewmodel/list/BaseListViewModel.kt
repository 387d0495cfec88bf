/*
 * Turns paging commands sent to the view model into runs of the paging use case, and keeps a page
 * stream open alongside them. initStream subscribes the command pipeline, opens the stream, then
 * requests the first page. Both subscriptions are added to onClearDisposable.
 */
package com.atlassian.android.confluence.core.common.arch.viewmodel.list

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.arch.lce.LcePagedStore
import com.atlassian.android.confluence.core.common.arch.viewmodel.ObservableComponentViewModel
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

private const val TAG = "BaseListViewModel"

abstract class BaseListViewModel<T : Any, A, C : Any> :
    ObservableComponentViewModel<PagedModel<T>, A, C>() {

    abstract val listPagingUseCase: ListPagingUseCase<T>

    abstract val streamPageUseCase: StreamPageUseCase<T>

    abstract override val store: LcePagedStore<T>

    // Runs each paging command through the paging use case and re-emits it once done.
    private val listPagingCommandOutput = viewCommands
        .ofType(ListPagingCommand::class.java)
        .flatMapSingle { command ->
            executeListCommand(command)
        }

    override fun initStream() {
        super.initStream()
        // Subscribing here, before the accept below, is what lets RequestFirstPage reach the use
        // case. A failed command is reported and then handed to the store as an error.
        onClearDisposable += listPagingCommandOutput.subscribeBy(
            onError = { throwable ->
                reportNonFatalError(throwable)
                store.onError(throwable)
            },
            onNext = { command ->
                Sawyer.safe.v(TAG, "onNext: %1s", command)
            }
        )
        startPageStream()
        viewCommands.accept(ListPagingCommand.RequestFirstPage)
    }

    private fun startPageStream() {
        onClearDisposable += streamPageUseCase.execute(UseCase.None)
    }

    /**
     * Waits for the use case's Completable, then emits the same command, so the log in onNext can
     * name which command finished.
     */
    private fun executeListCommand(pagingCommand: ListPagingCommand): Single<ListPagingCommand> {
        return listPagingUseCase.execute(pagingCommand)
            .toSingle { pagingCommand }
    }
}
