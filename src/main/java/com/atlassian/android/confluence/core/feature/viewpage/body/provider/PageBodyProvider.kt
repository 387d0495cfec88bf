package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Calls that may find nothing return Maybe, so a missing format or cached body completes empty
 * instead of emitting a value. Fetches that must produce a result return Single, and a failure
 * arrives as an error. clearBodyCache returns Completable because it has no value to emit. None of
 * these calls does work until it is subscribed to, so callers must subscribe for the fetch or
 * clear to happen.
 */
interface PageBodyProvider {
    /**
     * Given a list of pageIds, returns a list of corresponding [PageBodyEntity]'s
     *
     * @param pageIds list of pageIds to be queried for their pageBodies
     * @param isFabricRendererEnabled whether the Fabric renderer is enabled
     * @return [Single] representing fetch of PageBodyEntity objects
     */
    fun getPageBodies(pageIds: List<Long>, isFabricRendererEnabled: Boolean): Single<List<PageBodyEntity>>

    /**
     * Returns the pageIds among [contentIds] whose page bodies are not cached
     *
     * @param contentIds list of contentIds to retrieve non-cached pageIds from
     * @return [Single] represented list of non-cached pageIds
     */
    fun getNonCachedPageIds(contentIds: List<Long>): Single<List<Long>>

    /**
     * Fetches the page body format
     *
     * @param pageId the page Id to get the page body format for
     * @return the page body format
     */
    fun fetchPageBodyFormat(pageId: Long): Maybe<String>

    /**
     * Fetches a page's cached [PageBody]
     *
     * @param pageId the page Id to get the cached body for
     * @return [Maybe] of the cached [PageBody]
     */
    fun getCachedBody(pageId: Long): Maybe<PageBody>

    /**
     * Fetches the HTML page body
     *
     * @param pageId the page Id to get the body for
     * @return [Single] of the [PageBody] object
     */
    fun fetchHtmlBody(pageId: Long): Single<PageBody>

    /**
     * Fetches local page body based on the local page body format
     *
     * @param pageId the page Id to get the body for
     * @return [Single] of the [PageBody] object based off the page body format
     */
    fun fetchAdfOrHtmlBody(pageId: Long): Single<PageBody>

    /**
     * Clears the cached page body for [pageId]
     */
    fun clearBodyCache(pageId: Long): Completable
}
