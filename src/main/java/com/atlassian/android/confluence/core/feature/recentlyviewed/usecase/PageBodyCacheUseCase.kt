package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

import com.atlassian.android.confluence.core.feature.recentlyviewed.model.PageBodyCacheRequest

internal const val CACHE_LIMIT = 12

/**
 * Single purpose class to cache the bodies of pages
 */
interface PageBodyCacheUseCase {
    /**
     * Returns Unit, so callers get no completion or error signal.
     */
    fun execute(request: PageBodyCacheRequest)
}
