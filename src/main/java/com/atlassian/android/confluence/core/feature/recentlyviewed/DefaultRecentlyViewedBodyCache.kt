/*
 * Pre-fetches page bodies for recently viewed pages: the provider reports which of the given ids
 * still lack a cached body, and only those are fetched, on the IO scheduler.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Takes the list of recently viewed pages, finds the ones whose bodies are not cached yet
 * and fetches their bodies so they get cached.
 */
class DefaultRecentlyViewedBodyCache(
    private val pageBodyProvider: PageBodyProvider,
    private val renderingPageBodyFormatCapabilitySwitch: RenderingPageBodyFormatCapabilitySwitch
) : RecentlyViewedBodyCache {

    override fun cacheItems(pages: List<Long>): Completable {
        val cache = pageBodyProvider
            .getNonCachedPageIds(pages)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter { !it.isEmpty() }
            .flatMapCompletable { pageIds: List<Long> ->
                val useFabricRenderer = renderingPageBodyFormatCapabilitySwitch
                    .useFabricRenderer()
                // The fetched bodies are dropped, so callers see only completion or the error.
                Completable.fromSingle(
                    pageBodyProvider.getPageBodies(pageIds, useFabricRenderer)
                )
            }
        return cache
    }
}
