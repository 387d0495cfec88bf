/*
 * Connects the provider's stream of recently viewed pages to the page store. Each emission is
 * converted to a paged model, wrapped as loaded content, moved onto the injected io and main
 * schedulers, and then delivered to the store.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.arch.lce.Lce
import com.atlassian.android.confluence.core.common.arch.lce.subscribeLce
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedProvider

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class DefaultRecentlyViewedStreamPageUseCase(
    private val recentlyViewedProvider: RecentlyViewedProvider,
    private val store: RecentlyViewedPageStore,
    @Io override val ioScheduler: Scheduler,
    @Main override val mainScheduler: Scheduler
) : RecentlyViewedStreamPageUseCase {

    /**
     * Only content states are produced here. Delivery to the store continues for as long as the
     * provider emits, and disposing the returned Disposable stops it.
     */
    override fun execute(params: UseCase.None): Disposable {
        return recentlyViewedProvider
            .streamRecentlyViewed()
            .map { PagedModel(it.items, it.isLast, endCursor = it.endCursor) }
            .map<Lce<PagedModel<RecentlyViewedPageMetadata>>> { Lce.Content(it) }
            .compose(applySchedulers<Lce<PagedModel<RecentlyViewedPageMetadata>>>())
            .subscribeLce(store)
    }
}
