/*
 * Drives the recently viewed pages list on top of the shared list view model, which gets its
 * store, paging and stream use cases through the overridden fields. It also listens on
 * viewCommands for item clicks. It turns each click into an action through the view-page use case
 * and pushes that action onto viewActions. This click pipeline runs only after initStream
 * subscribes to it and adds it to onClearDisposable.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.viewmodel

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.arch.viewmodel.list.BaseListViewModel
import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListPagingUseCase
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedComponent
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedAction
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedViewCommand
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.RecentlyViewedStreamPageUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.ViewPageUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

/*
 * Display recently viewed pages
 */
class RecentlyViewedViewModel : BaseListViewModel<RecentlyViewedPageMetadata, RecentlyViewedAction, RecentlyViewedComponent>() {

    /**
     * These lateinit fields are set after construction; reading one before it is set throws.
     */
    override lateinit var store: RecentlyViewedPageStore
        @VisibleForTesting set

    override lateinit var compositeDisposables: CompositeDisposables
        @VisibleForTesting set

    override lateinit var listPagingUseCase: ListPagingUseCase<RecentlyViewedPageMetadata>
        @VisibleForTesting set

    override lateinit var streamPageUseCase: RecentlyViewedStreamPageUseCase
        @VisibleForTesting set

    /**
     * This is read only inside itemClicked, so it must be set before the first click arrives, not
     * at construction.
     */
    lateinit var viewPageUseCase: ViewPageUseCase
        @VisibleForTesting set

    override fun initStream() {
        super.initStream()

        // Subscribing here is what starts click handling; without it no click command ever reaches
        // itemClicked.
        onClearDisposable += itemClickedOutput.subscribeByLoggingError()
    }

    /**
     * This is built at construction from viewCommands and keeps only ItemClicked commands, but
     * nothing flows until initStream subscribes.
     */
    private val itemClickedOutput = viewCommands.ofType<RecentlyViewedViewCommand.ItemClicked>()
        .flatMapSingle { itemClicked(it) }

    /**
     * fromCallable defers the work until subscription, so each click runs the use case exactly
     * once when flatMapSingle subscribes.
     */
    private fun itemClicked(command: RecentlyViewedViewCommand.ItemClicked): Single<RecentlyViewedViewCommand> =
        Single.fromCallable {
            // The use case's result is pushed straight onto viewActions; the command is then
            // returned only to complete the Single.
            viewActions.onNext(viewPageUseCase.execute(command))

            command
        }

}
