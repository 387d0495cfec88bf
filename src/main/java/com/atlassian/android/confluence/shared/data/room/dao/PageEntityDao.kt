/*
 * Reads and changes rows of the Page table, returning them with their Space as PageWithSpace. A
 * page whose lastSeenDate is NULL counts as unpublished, and the delete variants that test it
 * touch only those rows. Flow-returning queries re-emit whenever Room sees the queried tables
 * change, while suspend ones run once; both ancestor methods share SELECT_ANCESTORS_QUERY.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import kotlinx.coroutines.flow.Flow
import org.joda.time.Instant

/**
 * Page entity database queries
 */
@Dao
abstract class PageEntityDao {

    @Transaction
    @Query("SELECT * FROM Page WHERE pageDataId = :pageId")
    abstract suspend fun getPage(pageId: Long): PageWithSpace?

    @Transaction
    @Query("DELETE FROM Page WHERE pageDataId = :id")
    abstract suspend fun deletePage(id: Long)

    @Query("DELETE FROM Page WHERE lastSeenDate IS NULL")
    abstract suspend fun deleteAllUnpublishedPages()

    @Query("DELETE FROM Page WHERE lastSeenDate IS NULL AND pageDataId = :id")
    abstract suspend fun deleteUnpublishedPage(id: Long)

    /**
     * Unpublished pages whose ids are in the list survive; with an empty list SQLite treats NOT IN
     * () as true, so every unpublished page is deleted.
     */
    @Query("DELETE FROM Page WHERE lastSeenDate IS NULL AND pageDataId NOT IN (:ids)")
    abstract suspend fun deleteUnpublishedPagesNotIn(ids: List<Long>)

    @Query("DELETE FROM Page")
    abstract suspend fun deleteAll()

    // Sets lastSeenDate to the current time in epoch milliseconds
    @Query("UPDATE Page SET lastSeenDate = (strftime('%s', 'now') * 1000) WHERE pageDataId = :id")
    abstract suspend fun updateLastSeen(id: Long)

    /**
     * ContentStatus.NONE is spliced into the SQL as a constant, so marking a page current means
     * resetting its status to NONE.
     */
    @Query("UPDATE Page SET contentStatus = ${ContentStatus.NONE} WHERE pageDataId = :pageId")
    abstract suspend fun markPageContentStatusAsCurrent(pageId: Long)

    @Query("UPDATE Page SET hasChild = :hasChildren WHERE pageDataId = :pageId")
    abstract suspend fun updateHasChildrenFor(pageId: Long, hasChildren: Boolean)

    /**
     * Matches the String pageId column, not the numeric pageDataId used by the other updates.
     */
    @Query("UPDATE Page SET starred = :starred WHERE pageId = :pageId")
    abstract suspend fun updateStarred(pageId: String, starred: Boolean)

    /**
     * Starred rows become NULL rather than 0, which drops them from observeStarred's starred = 1
     * filter.
     */
    @Query("UPDATE Page SET starred = NULL WHERE starred = 1")
    abstract suspend fun resetStarredPages()

    @Query("UPDATE Page SET parentId = :newParentId WHERE Page.pageDataId = :pageId")
    abstract suspend fun updatePageParent(pageId: Long, newParentId: Long?)

    /**
     * Caps at 25 rows with no ORDER BY and no server filter, unlike observeRecent.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM Page LEFT JOIN Space ON Page.spaceId = Space.spaceId 
        WHERE starred = 1
        LIMIT 25
        """
    )
    abstract fun observeStarred(): Flow<List<PageWithSpace>>

    /**
     * A page qualifies through either timestamp and must belong to the first CurrentUser row's
     * selectedServerId; pages matched only by lastViewedDate with NULL lastSeenDate sort last
     * under DESC.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM Page LEFT JOIN Space ON Page.spaceId = Space.spaceId 
        WHERE (lastSeenDate >= :oldest OR lastViewedDate >= :oldest)
        AND serverId = (SELECT selectedServerId FROM CurrentUser LIMIT 1)
        ORDER BY lastSeenDate DESC
        LIMIT 25
        """
    )
    abstract fun observeRecent(oldest: Instant): Flow<List<PageWithSpace>>

    @Transaction
    @Query(SELECT_ANCESTORS_QUERY)
    abstract fun observeAncestors(pageId: Long): Flow<List<PageWithSpace>>

    @Transaction
    @Query(SELECT_ANCESTORS_QUERY)
    abstract suspend fun getAncestors(pageId: Long): List<PageWithSpace>

    /**
     * Recursive query to get all parents of a pageid
     */
    companion object {
        // The seed row is the page itself at levelsAway 0; each step follows parentId one level
        // up, capped at 50 rows. Example: page 3 → 2 → 1 (NULL parent) yields levelsAway 0, 1, 2,
        // returned as 1, 2, 3, root first. An unknown pageId gives an empty list.
        private const val SELECT_ANCESTORS_QUERY = """
            WITH RECURSIVE ancestor(tempPageDataId, tempParentId, levelsAway) AS (
            SELECT pageDataId, parentId, levelsAway FROM Page, (SELECT 0 AS levelsAway) WHERE pageDataId = :pageId
            UNION ALL
            SELECT pageDataId, parentId, levelsAway + 1 FROM Page , ancestor WHERE ancestor.tempParentId = pageDataId 
            LIMIT 50 )
            SELECT * FROM Page, ancestor 
            LEFT JOIN Space ON Page.spaceId = Space.spaceId  
            WHERE Page.pageDataId = ancestor.tempPageDataId 
            ORDER BY levelsAway DESC
            """
    }
}
