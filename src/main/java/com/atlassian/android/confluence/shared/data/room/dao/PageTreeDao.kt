/*
 * Keeps the page tree as PageTreeEntity link rows, each tying a childPageId to a parentPageId
 * within a spaceKey and ordered by a Double pageIndexWithinTree, beside PageTreePageEntity and
 * PageTreeSpaceEntity detail rows keyed by serverId. The observe queries join links to page and
 * space details and sort by index; a parentPageId of 0 marks a root-level link. Deletes clear
 * links by parent, by space, or roots plus chosen children, and the two upserts fill the detail
 * tables.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.atlassian.android.confluence.shared.data.room.PageTreeEntity
import com.atlassian.android.confluence.shared.data.room.PageTreePageEntity
import com.atlassian.android.confluence.shared.data.room.PageTreeSpaceEntity
import com.atlassian.android.confluence.shared.data.room.compound.DbTreePage
import com.atlassian.android.confluence.shared.data.room.update.FullUpdate
import com.atlassian.android.confluence.shared.data.room.update.PageTreeSpaceUpdate
import kotlinx.coroutines.flow.Flow

/**
 * Page Tree Dao database queries
 */
@Dao
abstract class PageTreeDao : UpsertDao<PageTreeEntity>() {

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PageTreeEntity>)

    /**
     * Update the data for pages that have valid data.
     *
     * Entities whose pageIndexWithinTree is -[Double.MAX_VALUE] are skipped.
     */
    suspend fun updateValidEntities(entities: List<PageTreeEntity>) {
        // Only exact equality with -Double.MAX_VALUE is tested, so other negative indexes still
        // pass; if every entity is filtered out, update gets an empty list and writes nothing.
        update(entities.filter { page -> page.pageIndexWithinTree != -Double.MAX_VALUE })
    }

    /**
     * Observe children of the given parent page
     */
    @Query(
        """SELECT PageTreePageEntity.*, PageTreeSpaceEntity.*, PageTreeEntity.* FROM PageTreeEntity 
             LEFT JOIN PageTreePageEntity ON PageTreePageEntity.serverId = PageTreeEntity.serverId AND PageTreePageEntity.pageId = PageTreeEntity.childPageId  
             LEFT JOIN PageTreeSpaceEntity ON PageTreeSpaceEntity.serverId = PageTreePageEntity.serverId AND PageTreeSpaceEntity.spaceId = PageTreePageEntity.spaceId
             WHERE PageTreeEntity.parentPageId = :parentId
             ORDER BY PageTreeEntity.pageIndexWithinTree
            """
    )
    /**
     * LEFT JOINs keep a link even when its page or space detail row is missing, leaving those
     * DbTreePage columns null; children come in ascending index order.
     */
    abstract fun observeChildren(parentId: Long): Flow<List<DbTreePage>>

    /**
     * Get all pages and spaces that are considered root level pages (without parents,
     * with pageIndexWithinTree not being Long.MIN_VALUE)
     */
    @Query(
        """SELECT PageTreePageEntity.*, PageTreeSpaceEntity.*, PageTreeEntity.* FROM PageTreeEntity
             LEFT JOIN PageTreePageEntity ON PageTreePageEntity.serverId = PageTreeEntity.serverId AND PageTreePageEntity.pageId = PageTreeEntity.childPageId  
             LEFT JOIN PageTreeSpaceEntity ON PageTreeSpaceEntity.serverId = PageTreePageEntity.serverId AND PageTreeSpaceEntity.spaceId = PageTreePageEntity.spaceId
             WHERE PageTreeEntity.spaceKey = :spaceKey AND PageTreeEntity.parentPageId = 0 AND PageTreeEntity.pageIndexWithinTree != ${Long.MIN_VALUE}
             ORDER BY PageTreeEntity.pageIndexWithinTree
            """
    )
    /**
     * Long.MIN_VALUE is inlined into the SQL as a literal, so root links holding that exact index
     * are left out.
     */
    abstract fun observeRootLevelPages(spaceKey: String): Flow<List<DbTreePage>>

    @Query(
        """DELETE FROM PageTreeEntity WHERE PageTreeEntity.parentPageId
    IN (:parentIds)"""
    )
    /**
     * Room expands the list into the IN clause; an empty list deletes nothing.
     */
    abstract suspend fun deleteChildrenFor(parentIds: List<Long>)

    @Query("DELETE FROM PageTreeEntity WHERE PageTreeEntity.parentPageId = :parentId")
    abstract suspend fun deleteChildrenFor(parentId: Long)

    @Query(
        """DELETE FROM PageTreeEntity WHERE PageTreeEntity.spaceKey = 
        (SELECT spaceKey FROM PageTreeSpaceEntity WHERE PageTreeSpaceEntity.spaceId = :spaceId LIMIT 1)"""
    )
    /**
     * The spaceId is turned into its spaceKey through PageTreeSpaceEntity; if no space row has
     * that id, the subquery gives NULL, spaceKey = NULL matches nothing, and nothing is deleted.
     */
    abstract suspend fun deleteAllPagesWithinSpace(spaceId: Long)

    @Query(
        """DELETE FROM PageTreeEntity WHERE PageTreeEntity.spaceKey = 
        (SELECT spaceKey FROM PageTreeSpaceEntity WHERE PageTreeSpaceEntity.spaceId = :spaceId LIMIT 1)
        AND (parentPageId = 0 OR parentPageId IN (:parentIds))"""
    )
    /**
     * Uses the same spaceKey lookup, then removes root links and links under the listed parents.
     * Example: parentIds [5] deletes links with parent 0 or 5 but keeps those under parent 7.
     */
    abstract suspend fun deleteAllRootLevelPagesAndChildrenOf(spaceId: Long, parentIds: List<Long>)

    /**
     * The entity argument lets Room upsert the narrower PageTreeSpaceUpdate into the
     * PageTreeSpaceEntity table, writing only the columns that type carries.
     */
    @Upsert(entity = PageTreeSpaceEntity::class)
    abstract suspend fun insertPageTreeSpaces(spaces: List<PageTreeSpaceUpdate>)

    @Upsert(entity = PageTreePageEntity::class)
    abstract suspend fun insertPageTreePages(pages: List<FullUpdate>)

    /**
     * Updates the position of the given page within the page tree
     *
     * @param pageId the page to be updated within the page tree
     * @param newMultiLevelPageTreePageIndex the new position
     */
    @Query("UPDATE PageTreeEntity SET pageIndexWithinTree = :newMultiLevelPageTreePageIndex WHERE childPageId = :pageId")
    abstract suspend fun updatePageIndexInPageTree(pageId: Long, newMultiLevelPageTreePageIndex: Double)
}
