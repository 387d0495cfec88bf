package com.atlassian.android.confluence.core.feature.viewpage.actions.provider

import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore
import io.reactivex.Completable

/**
 * Runs each page action on the server, then records its outcome in the page's stored metadata so
 * the page view shows it without a refresh.
 */
class DefaultPageActionsProvider(
    private val pageMetadataStore: DbPageMetadataStore,
    private val pageActionsClient: PageActionsClient
) : PageActionsProvider {

    override fun watch(pageId: Long): Completable = pageActionsClient.watch(pageId)
        .andThen(updateMetadata(pageId) { it.copy(isWatched = true) })

    override fun unwatch(pageId: Long): Completable = pageActionsClient.unwatch(pageId)
        .andThen(updateMetadata(pageId) { it.copy(isWatched = false) })

    override fun save(pageId: Long): Completable = pageActionsClient.save(pageId)
        .andThen(setIsSaved(pageId, true))

    override fun unsave(pageId: Long): Completable = pageActionsClient.unsave(pageId)
        .andThen(setIsSaved(pageId, false))

    override fun setIsSaved(pageId: Long, isSaved: Boolean): Completable =
        updateMetadata(pageId) { it.copy(isSaved = isSaved) }

    override fun setIsLikedInDb(pageId: Long, isLiked: Boolean): Completable =
        updateMetadata(pageId) { it.copy(isLiked = isLiked) }

    /**
     * A page with no stored metadata has nothing to update, so the change completes without a
     * write.
     */
    private fun updateMetadata(pageId: Long, update: (DbPageMetadata) -> DbPageMetadata): Completable =
        pageMetadataStore.observePageMetadata(pageId)
            .firstElement()
            .flatMapCompletable { rows ->
                // the row comes through the liked-users join, whose page_id (null for a page nobody liked) the
                // cursor reads; the write goes to this page's row
                rows.firstOrNull()?.let { pageMetadataStore.upsert(update(it.copy(pageId = pageId))) } ?: Completable.complete()
            }
}
