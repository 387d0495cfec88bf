/*
 * Reads page metadata from the local store and the tree provider, and writes it back through the
 * same store. observePageMetadata combines the latest non-empty set of metadata rows with the
 * latest ancestor list, so a change on either side emits a fresh PageMetadata. updatePageMetadata
 * and getSpaceId pass straight through to the store.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.core.common.internal.model.Ancestor
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDb
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toUsers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Page metadata from the local database: the stored metadata rows of the page (one per liked
 * user) joined with the page's ancestors from the page tree.
 */
class DefaultPageMetadataProvider(
    private val dbPageMetadataStore: DbPageMetadataStore,
    private val treeProvider: TreeProvider
) : PageMetadataProvider {

    /**
     * Empty row lists are dropped, so nothing is emitted until the page has stored metadata.
     * Seeding ancestors with an empty list lets the first rows emit without waiting for the page
     * tree. Shared fields come from the first row, while the users come from all rows through
     * toUsers.
     */
    override fun observePageMetadata(pageId: Long): Observable<PageMetadata> =
        Observable.combineLatest(
            dbPageMetadataStore.observePageMetadata(pageId).filter { it.isNotEmpty() },
            treeProvider.streamAncestors(pageId).startWith(emptyList<TreePage>()),
            BiFunction { rows, ancestors ->
                rows.first().toModel(rows.toUsers()).copy(
                    ancestors = ancestors.map { Ancestor(it.id, it.title, it.isSpaceHomepage) }
                )
            }
        )

    override fun updatePageMetadata(model: PageMetadata): Completable =
        dbPageMetadataStore.upsert(model.toDb())

    override suspend fun getSpaceId(pageId: Long): String? = dbPageMetadataStore.getSpaceId(pageId)
}
