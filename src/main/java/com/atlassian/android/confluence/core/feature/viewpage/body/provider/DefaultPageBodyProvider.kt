/*
 * Serves page bodies from a local database cache and refreshes that cache from the network client.
 * Cached reads go straight to the DAO and are converted to the UI model. Each fetch first maps the
 * network result to a model, then writes it to the DAO, and emits the fetched value only after
 * that write completes, so subscribers see data that is already cached. A failed network call or
 * write fails the whole chain.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.toModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class DefaultPageBodyProvider(
    private val apolloPageClient: ApolloPageClient,
    private val pageBodyEntityDao: PageBodyEntityDao
) : PageBodyProvider {

    override fun getCachedBody(pageId: Long): Maybe<PageBody> {
        return pageBodyEntityDao.getPageBody(pageId)
            .map(PageBodyEntity::toModel)
    }

    /**
     * A null body makes the !! throw inside flatMap, so the Single errors and nothing is stored.
     */
    override fun fetchHtmlBody(pageId: Long): Single<PageBody> {
        return apolloPageClient.getHtmlBody(pageId).map { it.toModel() }
            .flatMap { data ->
                storePageBody(
                    pageId,
                    data.body!!,
                    data.localPageBodyFormat
                )
                    .andThen(Single.just<PageBody>(data))
            }
    }

    /**
     * Same chain as fetchHtmlBody; the client call decides whether the stored format is ADF or
     * HTML, and localPageBodyFormat records which one came back.
     */
    override fun fetchAdfOrHtmlBody(pageId: Long): Single<PageBody> {
        return apolloPageClient.getAdfOrHtmlBody(pageId).map { it.toModel() }
            .flatMap { data ->
                storePageBody(
                    pageId = pageId,
                    body = data.body!!,
                    localPageBodyFormat = data.localPageBodyFormat
                ).andThen(Single.just<PageBody>(data))
            }
    }

    private fun storePageBody(
        pageId: Long,
        body: String,
        localPageBodyFormat: PageBodyFormat
    ): Completable {
        // fromAction defers the upsert until subscription, so it runs inside the chain and a DAO
        // exception becomes a Completable error.
        return Completable.fromAction {
            pageBodyEntityDao.upsertPageBody(pageId, body, localPageBodyFormat)
        }
    }

    private fun storePageBodies(pages: List<PageBodyEntity>): Completable {
        return pageBodyEntityDao.insertPageBodies(pages)
    }

    /**
     * When no format is stored, this emits "ADF" instead of completing empty.
     */
    override fun fetchPageBodyFormat(pageId: Long): Maybe<String> =
        pageBodyEntityDao.getPageBodyFormat(pageId)
            .defaultIfEmpty("ADF")

    /**
     * List subtraction keeps the input order and drops every copy of a cached id, e.g. [1, 2, 3,
     * 2] minus [2] gives [1, 3].
     */
    override fun getNonCachedPageIds(pageIds: List<Long>): Single<List<Long>> {
        return pageBodyEntityDao
            .getPageIdsInDB(pageIds)
            .map { cachedPageIds ->
                pageIds - cachedPageIds
            }
    }

    /**
     * The flag only chooses the client call; both branches store the whole list before emitting
     * it.
     */
    override fun getPageBodies(pageIds: List<Long>, isFabricRendererEnabled: Boolean): Single<List<PageBodyEntity>> {
        return if (isFabricRendererEnabled) {
            apolloPageClient.getADForHtmlBodies(pageIds).map { it.toModel() }.flatMap { pages ->
                storePageBodies(pages).andThen(Single.just<List<PageBodyEntity>>(pages))
            }
        } else {
            apolloPageClient.getHTMLBodies(pageIds).map { it.toModel() }.flatMap { pages ->
                storePageBodies(pages).andThen(Single.just<List<PageBodyEntity>>(pages))
            }
        }
    }

    override fun clearBodyCache(pageId: Long): Completable {
        return pageBodyEntityDao.delete(pageId)
    }
}
