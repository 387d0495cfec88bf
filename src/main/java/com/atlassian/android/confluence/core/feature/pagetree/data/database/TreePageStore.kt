/*
 * Declares the storage contract for cached page-tree rows keyed by page id. Callers write pages
 * singly, as one page's children, as a space's root pages or as a multilevel tree, and read them
 * back either directly or as RxJava streams. Clearing and sync-status updates return Completable,
 * so callers can chain them.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.DbMultilevelPageTree
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TreePageStore {

    fun addPages(pages: List<DbTreePage>)

    /**
     * A synchronous lookup; the nullable return leaves the not-found case to the caller.
     */
    fun getPage(pageId: Long): DbTreePage?

    fun updateHasChildrenFor(pageId: Long, hasChildren: Boolean)

    /**
     * For re-parenting the page
     */
    fun updatePageParent(pageId: Long, newParentId: Long)

    /**
     * Unlike updatePageParent, newParentId may be null here, and the position is a Double index in
     * the multilevel page tree.
     */
    fun movePageUnderNewParentAtIndex(pageId: Long, newParentId: Long?, newMultiLevelPageTreePageIndex: Double)

    fun addPage(page: DbTreePage)

    /**
     * Children arrive as the same DbPagedCollection type that streamChildren emits, so written
     * results and observed results share one shape.
     */
    fun addChildren(pageId: Long, pages: DbPagedCollection<DbTreePage>, clearStore: Boolean)

    fun streamChildren(pageId: Long): Observable<DbPagedCollection<DbTreePage>>

    fun addRootLevelPages(spaceKey: String, rootLevelPages: List<DbTreePage>, clearStore: Boolean)

    fun streamRootLevelPagesForSpace(spaceKey: String): Observable<List<DbTreePage>>

    /**
     * Ancestors are offered both as an ongoing Observable here and as a one-shot Single in
     * getAncestors.
     */
    fun streamAncestors(pageId: Long): Observable<List<DbTreePage>>

    fun getAncestors(pageId: Long): Single<List<DbTreePage>>

    fun addMultilevelPageTree(dbPageTree: DbMultilevelPageTree, clearStore: Boolean)

    fun clearCache(pageId: Long): Completable

    fun updatePageSyncStatus(pageId: Long, syncStatus: DbSyncStatus): Completable
}
