/*
 * Gives the generic list paging logic its recently viewed requests, in fixed pages of 50. The
 * store's current model decides both the next offset and whether loading is finished.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListPagingUseCase
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedProvider

import io.reactivex.Completable
import io.reactivex.Scheduler

const val PAGE_SIZE = 50

class RecentlyViewedListPagingUseCase(
    private val recentlyViewedProvider: RecentlyViewedProvider,
    override val store: RecentlyViewedPageStore,
    @Io override val ioScheduler: Scheduler,
    @Main override val mainScheduler: Scheduler
) : ListPagingUseCase<RecentlyViewedPageMetadata>() {

    override fun hasReachedEnd(): Boolean = store.model.hasReachedEnd

    /**
     * A restart always asks for offset 0, which clears the cached rows before saving.
     */
    override val firstPage: Completable get() = recentlyViewedProvider
        .requestRestartRecentlyViewed(pageSize = PAGE_SIZE)

    /**
     * Because this is a getter, the offset is read from the store at each access. For example,
     * after a first page of 50 items it starts at 50.
     */
    override val nextPage: Completable get() = recentlyViewedProvider
        .requestMoreRecentlyViewed(start = store.model.items.count(), pageSize = PAGE_SIZE)
}
