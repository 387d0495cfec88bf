/*
 * Loads a page's edit data through the Apollo client and turns it into an EditPage model, caching
 * the page and its ancestor chain in the tree page store along the way. Both fetch paths go
 * through EditPageResponse.toEditPage, where the reloadedTitleAndBody flag decides whether toModel
 * treats title and body as skipped. The suspend path first queries with the client flag set to
 * true and repeats the query with it false only when the server reports a different collab service
 * than the caller holds.
 */
package com.atlassian.android.confluence.core.feature.editpage.provider

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.EditPage
import com.atlassian.android.confluence.core.common.internal.model.content.toModel
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloEditPageClient
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

const val TAG = "DefaultEditPageProvider"

class DefaultEditPageProvider(
    private val apolloClient: ApolloEditPageClient,
    private val treePageStore: DbTreePageStore,
    private val site: Site
) : EditPageProvider {

    /**
     * Queries with the flag false and marks the response as reloaded, so toModel gets
     * titleAndBodyAreSkipped = false; the store write runs inside map, once per emitted result.
     */
    override fun fetchPageEditBody(pageId: Long, collabService: CollabServiceType): Single<EditPage> =
        apolloClient.getPageEditBody(pageId, false)
            .map { data -> EditPageResponse(data, reloadedTitleAndBody = true).toEditPage() }

    override suspend fun fetchEditPageWithoutTitleAndBody(pageId: Long, collabService: CollabServiceType): EditPage {
        val data = apolloClient.getPageEditBody(pageId, true).await()
        // A null anywhere along the metadata chain reaches CollabServiceType.from as null, and the
        // mapped value alone decides whether a second request is made.
        val remoteCollabService = CollabServiceType.from(data.singleContent?.metadata?.frontend?.collabService)
        // On a mismatch the first response is discarded and a second, full request is awaited; a
        // failure of either request surfaces as an exception from await.
        val response = if (remoteCollabService != collabService) {
            Sawyer.safe.d(TAG, "Collab service changed from %s to %s, reloading title and body", collabService, remoteCollabService)
            EditPageResponse(apolloClient.getPageEditBody(pageId, false).await(), reloadedTitleAndBody = true)
        } else {
            EditPageResponse(data, reloadedTitleAndBody = false)
        }
        return response.toEditPage()
    }

    /**
     * The model is built before anything is stored, so an exception in toModel leaves the tree
     * page store untouched.
     */
    private fun EditPageResponse.toEditPage(): EditPage {
        val editPage = data.toModel(site::resolveSiteUrlPath, titleAndBodyAreSkipped = !reloadedTitleAndBody)
        treePageStore.addPages(data.toDbTreePages())
        return editPage
    }
}

/**
 * A missing or non-numeric homepage id yields null, which then matches no page id when
 * isSpaceHomepage is computed.
 */
internal fun EditPageQuery.Data.spaceHomepageId(): Long? =
    singleContent?.space?.homepage?.id?.toLongOrNull()

/**
 * The ancestors first, root to parent, then the page itself; entries missing an id, title or type
 * are left out.
 */
private fun EditPageQuery.Data.toDbTreePages(): List<DbTreePage> {
    // Nothing is cached without content or a space key, since every row needs the space key.
    val singleContent = singleContent ?: return emptyList()
    val spaceKey = singleContent.space?.key ?: return emptyList()
    val homepageId = spaceHomepageId()
    val pages = mutableListOf<DbTreePage>()
    // Holds the id of the last entry that was kept, so a skipped ancestor is bridged: with
    // ancestors 1, 2 (no title), 3, entry 3 gets parent 1.
    var parentId: Long? = null
    singleContent.ancestors?.filterNotNull()?.forEach { ancestor ->
        val id = ancestor.id?.toLongOrNull()
        val title = ancestor.title
        val type = ancestor.type
        if (id != null && title != null && type != null) {
            // Every kept ancestor is marked as having children, since at least the next entry in
            // the chain sits below it.
            pages += DbTreePage(
                id = id,
                parentId = parentId,
                title = title,
                hasChildren = true,
                isSpaceHomepage = id == homepageId,
                contentType = type,
                spaceKey = spaceKey
            )
            parentId = id
        }
    }
    val id = singleContent.id?.toLongOrNull()
    val title = singleContent.title
    val type = singleContent.type
    // The page comes last, parented to the nearest kept ancestor, or to null when none was kept.
    if (id != null && title != null && type != null) {
        pages += DbTreePage(
            id = id,
            parentId = parentId,
            title = title,
            hasChildren = singleContent.hasVisibleChildPages,
            isSpaceHomepage = id == homepageId,
            contentType = type,
            spaceKey = spaceKey
        )
    }
    return pages
}
