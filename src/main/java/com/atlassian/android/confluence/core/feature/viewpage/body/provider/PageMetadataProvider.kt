package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Mixes RxJava and coroutines. Observing and updating use reactive types, but getSpaceId suspends
 * and may return null, so callers must handle a missing space id.
 */
interface PageMetadataProvider {
    /**
     * Observes [PageMetadata] given a pageId
     *
     * @param pageId the page Id to observe the [PageMetadata] for
     * @return Observable of the pageMetadata
     */
    fun observePageMetadata(pageId: Long): Observable<PageMetadata>

    /**
     * Stores the given [PageMetadata]
     *
     * @param model holds [PageMetadata] details
     * @return [Completable] that completes once the metadata is stored
     */
    fun updatePageMetadata(model: PageMetadata): Completable

    /**
     * Returns current space id for the given page id
     *
     * @param pageId gets an id for the current page
     * @return current space id
     */
    suspend fun getSpaceId(pageId: Long): String?
}
