package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.PageBodyCacheRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/** Caches bodies for pages recently viewed */
class DefaultPageBodyCacheUseCase(
    private val recentlyViewedBodyCache: RecentlyViewedBodyCache,
    @ViewModelQualifier private val scope: CoroutineScope
) : PageBodyCacheUseCase {

    /** Caches up to the first 12 pages of the given [request] **/
    override fun execute(request: PageBodyCacheRequest) {
        // The launch returns at once; failures go to the nonfatal reporter instead of the caller.
        scope.launch(OnFailureReportNonfatal) {
            // Fewer than 12 ids caches all of them; more than 12 caches only the first 12.
            if (request.pageIds.isNotEmpty()) {
                recentlyViewedBodyCache.cacheItems(request.pageIds.take(CACHE_LIMIT)).await() } }
    }
}
