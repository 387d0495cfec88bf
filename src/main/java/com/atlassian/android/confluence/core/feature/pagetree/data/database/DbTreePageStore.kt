/*
 * Caches page-tree nodes in one SQLite table through BriteDatabase, on top of the generic DbStore.
 * DbStore handles paged child lists, each with list metadata, keyed per parent. Multilevel trees
 * and space root pages are written in bulk, optionally after deleting stale rows. Ancestor chains
 * come either from a one-shot walk up parent_id links or from a live recursive SQL query. setUser
 * must run before any method that reads the per-user SQL strings, because those strings are
 * assigned only there.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadata
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.db.util.WhereClause
import com.atlassian.android.confluence.core.common.db.util.upsert
import com.atlassian.android.confluence.core.common.db.util.write
import com.atlassian.android.confluence.core.feature.pagetree.data.model.DbMultilevelPageTree
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.LinkedList

class DbTreePageStore(
    db: BriteDatabase,
    metadataStore: DbListMetadataStore,
) : DbStore<DbTreePage>(
    db,
    metadataStore,
    DbTreePage.TABLE,
    SELECT_TREE_PAGES,
    DELETE_WHERE_CLAUSE
), TreePageStore, PageTreeMinimalStore {

    // Queries

    private lateinit var selectPage: String
    /**
     * Per-user forms of the companion queries, assigned in setUser; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectAncestor: String
    private lateinit var selectRootLevelPages: String

    /**
     * Only the first param is used, so callers must pass at least one; parent "123" gives list id
     * "TREE_PAGES_123".
     */
    override fun getListIdentifier(vararg params: String): String {
        return LIST_ID_FORMAT.format(params[0])
    }

    /**
     * Both trigger keys ignore their params and return the table name, so a stream on this table
     * re-queries after any triggered write to it.
     */
    override fun getConsumerTriggerKey(vararg params: String): String {
        return tableName
    }

    override fun getStreamTriggerKey(vararg params: String): String {
        return tableName
    }

    override fun itemFromCursor(cursor: Cursor): DbTreePage {
        return DbTreePage.from(cursor)
    }

    /**
     * The parent page id, as a string, is the single list param passed to DbStore.
     */
    override fun streamChildren(pageId: Long): Observable<DbPagedCollection<DbTreePage>> {
        return streamItems(pageId.toString())
    }

    override fun addChildren(
        pageId: Long,
        pages: DbPagedCollection<DbTreePage>,
        clearStore: Boolean,
    ) = addItems(pages, clearStore, pageId.toString())

    /**
     * With clearStore, every row whose parent_id matches an additional root or a path node is
     * deleted first; two such ids build "parent_id IN ( ?,? )" with two bound args.
     */
    override fun addMultilevelPageTree(dbPageTree: DbMultilevelPageTree, clearStore: Boolean) = withTriggerOn {
        if (clearStore) {
            val parentIds = dbPageTree.additionalRootPages.map { it.page.id.toString() } +
                dbPageTree.pathToNode.map { it.page.id.toString() }

            clearItemsWithCustomWhereClause(
                "parent_id IN ( ${parentIds.joinToString(",") { "?" }} )",
                parentIds.toTypedArray()
            )
        }

        val pages = mutableListOf<DbTreePage>()
        val metadata = mutableListOf<DbListMetadata>()

        // Each additional root is stored with its loaded children, plus metadata holding that
        // child list's paging cursors.
        dbPageTree.additionalRootPages.forEach {
            pages.addAll(it.children.items)
            pages.add(it.page)
            metadata.add(
                DbListMetadata(
                    listId = getListIdentifier(it.page.id.toString()),
                    isLast = it.children.isLast,
                    endCursor = it.children.endCursor,
                    startCursor = it.children.startCursor,
                    hasPrevious = it.children.hasPrevious
                )
            )
        }

        // Path nodes add only their children and metadata; their own rows are written only if they
        // appear among some node's children.
        dbPageTree.pathToNode.forEach {
            pages.addAll(it.children.items)
            metadata.add(
                DbListMetadata(
                    listId = getListIdentifier(it.page.id.toString()),
                    isLast = it.children.isLast,
                    endCursor = it.children.endCursor,
                    startCursor = it.children.startCursor,
                    hasPrevious = it.children.hasPrevious
                )
            )
        }

        // The first entry of pathToNode is the one path page whose own row is added directly.
        val lastNodeInPathToNode = dbPageTree.pathToNode.firstOrNull()
        if (lastNodeInPathToNode != null) {
            pages.add(lastNodeInPathToNode.page)
        }

        // Pages are written before the metadata that describes their lists.
        db.write(tableName, pages)
        metadataStore.setMetadataList(metadata)
    }

    /**
     * With clearStore and an empty list, every row of the space is deleted and nothing is written.
     */
    override fun addRootLevelPages(spaceKey: String, rootLevelPages: List<DbTreePage>, clearStore: Boolean) = withTriggerOn {
        if (clearStore) {
            if (rootLevelPages.isEmpty()) {
                clearItemsWithCustomWhereClause("space_key = ?", arrayOf(spaceKey))
                return@withTriggerOn
            }
            // Otherwise this deletes the children of the new roots and the space's current root
            // rows; roots 5 and 7 bind ["5", "7", spaceKey].
            val parentIds = rootLevelPages.map { it.id.toString() }.toTypedArray()
            clearItemsWithCustomWhereClause(
                "parent_id IN ( ${parentIds.joinToString(",") { "?" }} ) OR (space_key = ? AND parent_id IS NULL)",
                parentIds + spaceKey
            )
        }
        db.write(tableName, rootLevelPages)
    }

    private fun clearItemsWithCustomWhereClause(deleteWhereClause: String, params: Array<String>) {
        db.delete(tableName, deleteWhereClause, *params)
    }

    /**
     * Runs on each subscription and walks parent_id links upward, adding each page at the front so
     * the result runs from the top ancestor down to the page itself. For example, page 3 under 2
     * under root 1 gives [1, 2, 3]. A missing row ends the walk with AncestorMissingException as
     * the Single's error. A chain longer than MAX_ANCESTORS_TO_RETRIEVE yields only the nearest
     * 50, so the first entry is not a root.
     */
    override fun getAncestors(pageId: Long): Single<List<DbTreePage>> = Single.defer {
        var id: Long? = pageId
        val ancestors = LinkedList<DbTreePage>()
        do {
            db.query(selectPage, id.toString()).use { nextPageCursor ->
            if (nextPageCursor.moveToFirst()) {
                val page = DbTreePage.from(nextPageCursor)
                ancestors.addFirst(page)
                id = page.parentId
            } else {
                // Ancestor is missing
                throw AncestorMissingException(
                    pageId = pageId,
                    ancestorId = id
                )
            }
            }
        } while (id != null && ancestors.size < MAX_ANCESTORS_TO_RETRIEVE)

        Single.just(ancestors)
    }

    /**
     * Emits the space's pages that have no parent, in tree order, and re-emits after triggered
     * writes to the table.
     */
    override fun streamRootLevelPagesForSpace(spaceKey: String): Observable<List<DbTreePage>> {
        val id = spaceKey
        val streamTriggerKey = getStreamTriggerKey(spaceKey)

        return db.createQuery(streamTriggerKey, selectRootLevelPages, id)
            .mapToList(::itemFromCursor)
    }

    /**
     * Unlike getAncestors, a missing ancestor does not raise an error; the recursion just stops
     * and the list holds what was found.
     */
    override fun streamAncestors(pageId: Long): Observable<List<DbTreePage>> {
        val id = pageId.toString()
        val streamTriggerKey = getStreamTriggerKey(id)

        return db.createQuery(streamTriggerKey, selectAncestor, id)
            .mapToList(::itemFromCursor)
    }

    /**
     * Inserts or replaces the row matched by page_id.
     */
    override fun addPage(page: DbTreePage) {
        val values = page.write()
        db.upsert(tableName, values, "page_id = ?", page.id.toString())
    }

    override fun addPages(pages: List<DbTreePage>) = db.upsert(tableName, pages) {
        WhereClause("page_id = ?", listOf(it.id.toString()))
    }

    /**
     * Changes only has_children; an unknown pageId updates no rows.
     */
    override fun updateHasChildrenFor(pageId: Long, hasChildren: Boolean) {
        val values = ContentValues().apply {
            put("has_children", hasChildren)
        }
        db.update(tableName, values, "page_id = ?", pageId.toString())
    }

    /**
     * The base user setup runs first, then each companion query is rewritten for this user.
     */
    override fun setUser(userId: String) {
        super.setUser(userId)

        selectPage = DbUtils.asUser(SELECT_PAGE, userId)
        selectAncestor = DbUtils.asUser(SELECT_ANCESTOR, userId)
        selectRootLevelPages = DbUtils.asUser(SELECT_SPACE_ROOT_PAGES, userId)
    }

    /**
     * The delete runs only when the Completable is subscribed.
     */
    override fun clearCache(pageId: Long): Completable = Completable.fromAction {
        db.delete(tableName, "page_id = ?", pageId.toString())
    }

    /**
     * Stores the enum name; a DELETED value hides the row from child lists built from
     * SELECT_TREE_PAGES.
     */
    override fun updatePageSyncStatus(pageId: Long, syncStatus: DbSyncStatus): Completable {
        return Completable.fromAction {
            withTriggerOn {
                val values = ContentValues(1).apply {
                    put("sync_status", syncStatus.name)
                }

                db.update(tableName, values, "page_id = ?", pageId.toString())
            }
        }
    }

    /**
     * Returns null when no row matches; use closes the cursor either way.
     */
    override fun getPage(pageId: Long): DbTreePage? {
        val pageQuery = db.query(selectPage, pageId.toString())
        var page: DbTreePage? = null
        pageQuery.use {
            if (pageQuery.moveToFirst()) {
                page = DbTreePage.from(pageQuery)
            }
        }

        return page
    }

    override fun updatePageParent(pageId: Long, newParentId: Long) {
        val values = ContentValues().apply {
            put("parent_id", newParentId)
        }
        db.update(tableName, values, "page_id = ?", pageId.toString())
    }

    /**
     * A null parent makes the page a root row for its space. Because the order is a Double, a page
     * can be placed between neighbours ordered 1.0 and 2.0 by passing 1.5.
     */
    override fun movePageUnderNewParentAtIndex(
        pageId: Long,
        newParentId: Long?,
        newMultiLevelPageTreePageIndex: Double,
    ) {
        val values = ContentValues().apply {
            put("parent_id", newParentId)
            put("multilevel_page_tree_order", newMultiLevelPageTreePageIndex)
        }
        db.update(tableName, values, "page_id = ?", pageId.toString())
    }

    /**
     * This table has no space id column, so [spaceId] is not stored.
     */
    override suspend fun addPage(page: DbTreePage, spaceId: Long) {
        addPage(page)
    }

    override suspend fun addPages(pages: List<DbTreePage>, spaceId: Long) {
        addPages(pages)
    }

    /**
     * The space id is dropped from each wrapper before the plain upsert.
     */
    override suspend fun addPagesWithSpaceId(pages: List<DbTreePageWithSpaceId>) {
        addPages(pages.map { it.page })
    }

    /**
     * Calls the blocking update directly, with no thread switch of its own.
     */
    override suspend fun movePageUnderParentAtIndex(
        pageId: Long,
        newParentId: Long?,
        newMultiLevelPageTreePageIndex: Double
    ) {
        movePageUnderNewParentAtIndex(pageId, newParentId, newMultiLevelPageTreePageIndex)
    }

    companion object {
        private const val LEVELS_AWAY = "levels_away"
        private const val LIST_ID_FORMAT = "TREE_PAGES_%s"

        /**
         * Child-list query: rows of one parent that are not marked DELETED, ordered by
         * multilevel_page_tree_order.
         */
        private val SELECT_TREE_PAGES =
            "SELECT * FROM ${DbTreePage.TABLE} WHERE parent_id = ? AND sync_status != '${DbSyncStatus.DELETED.name}' ORDER BY multilevel_page_tree_order"

        private const val DELETE_WHERE_CLAUSE = "parent_id IN (?)"

        private val SELECT_PAGE = "SELECT * FROM ${DbTreePage.TABLE} WHERE page_id = ? LIMIT 1"

        /**
         * Recursive query: level 0 is the page itself and each step climbs one parent. Its LIMIT
         * of 50 rows matches MAX_ANCESTORS_TO_RETRIEVE, and sorting by levels_away descending puts
         * the top ancestor first.
         */
        private val SELECT_ANCESTOR = """
                    WITH RECURSIVE
                        ancestor(page_id, parent_id, $LEVELS_AWAY) AS (
                            SELECT page_id, parent_id, $LEVELS_AWAY FROM ${DbTreePage.TABLE}, (SELECT 0 AS $LEVELS_AWAY) WHERE page_id = ?
                            UNION ALL
                            SELECT tree_page.page_id, tree_page.parent_id, $LEVELS_AWAY + 1 FROM ${DbTreePage.TABLE} AS tree_page, ancestor WHERE ancestor.parent_id = tree_page.page_id
                            LIMIT 50
                        )
                    SELECT tree_page.page_id, tree_page.parent_id, tree_page.title, tree_page.has_children, tree_page.is_space_homepage, tree_page.content_type, tree_page.space_key, tree_page.sync_status, tree_page.multilevel_page_tree_order, tree_page.title_emoji FROM ${DbTreePage.TABLE} AS tree_page, ancestor WHERE tree_page.page_id = ancestor.page_id ORDER BY $LEVELS_AWAY DESC
                """.trimIndent()

        private val SELECT_SPACE_ROOT_PAGES =
            "SELECT * FROM ${DbTreePage.TABLE} WHERE parent_id IS NULL AND space_key = ? ORDER BY multilevel_page_tree_order"

        /**
         * Caps the loop in getAncestors, including the starting page.
         */
        val MAX_ANCESTORS_TO_RETRIEVE = 50
    }
}
