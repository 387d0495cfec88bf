/*
 * Room DAO for the comment table that reads, deletes and reorders a page's comments and keeps
 * reply threading consistent. Comments form a tree through parentId, also carry a rootCommentId,
 * and sort by a Double `order` column. The order helpers walk that tree downward to find where a
 * new reply belongs. The two transactional methods repoint a comment's direct replies by rewriting
 * their parentId or rootCommentId.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CommentEntityDao : UpsertDao<CommentEntity>() {

    @Query(
        "SELECT comment.* FROM comment comment WHERE comment.pageId" +
            " = :pageId ORDER BY comment.`order` ASC"
    )
    /**
     * Room re-emits the list whenever the comment table changes, sorted by `order` the same way as
     * getComments.
     */
    abstract fun observeComments(pageId: String): Flow<List<PageCommentWithAuthor>>

    @Query(" SELECT comment.* FROM comment comment WHERE comment.pageId = :pageId ORDER BY comment.`order` ASC ")
    abstract fun getComments(pageId: String): List<CommentEntity>?

    @Query("DELETE FROM comment WHERE comment.pageId = :pageId")
    abstract suspend fun deleteComments(pageId: Long)

    /**
     * Only rows that match both the id list and the page are deleted, so ids from another page are
     * left alone.
     */
    @Query(
        "DELETE FROM comment WHERE comment.commentId IN (:commentList) AND " +
            "comment.pageId = :pageId"
    )
    abstract suspend fun removeDeletedAndResolvedComments(pageId: Long, commentList: List<Long>)

    @Query("DELETE FROM comment ")
    abstract suspend fun deleteAll()

    /**
     * Sets one status on every comment whose rootCommentId matches, which covers the whole thread
     * in a single statement.
     */
    @Query("UPDATE comment SET status = :status WHERE rootCommentId = :rootCommentId")
    abstract suspend fun updateCommentThread(rootCommentId: Long, status: CommentStatus)

    /**
     * Only rootCommentId is cleared here; parentId stays as it was.
     */
    @Query("UPDATE comment SET rootCommentId = null WHERE commentId IN (:children)")
    abstract suspend fun setParentNull(children: List<Long>)

    @Query("SELECT commentId FROM comment WHERE parentId =:commentId")
    abstract suspend fun getChildComments(commentId: Long): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entities: List<CommentEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<CommentEntity>)

    @Query("SELECT `order` FROM comment WHERE commentId = :commentId")
    abstract suspend fun getCommentOrder(commentId: Long): Double?

    @Query("SELECT commentId, MAX(`order`) AS maxOrder FROM comment WHERE pageId = :pageId")
    abstract suspend fun getMaxOrder(pageId: Long): CommentWithOrder

    /**
     * Follows the highest-ordered reply down level by level and returns the order of the deepest
     * one reached. For example, replies 2 (1.1) and 3 (1.2) sit under comment 1, and 4 (1.25) sits
     * under 3. The walk yields 1.2, then 1.25, then a null id, so the result is 1.25. With no
     * replies, the result is null.
     */
    suspend fun getLastChildOrder(commentId: Long): Double? {
        var resultInfo: CommentWithOrder = getMaxOrderOfReplies(commentId)
        var result: Double? = null
        while (resultInfo.commentId != null) {
            result = resultInfo.maxOrder
            resultInfo = getMaxOrderOfReplies(resultInfo.commentId!!)
        }
        return result
    }

    /**
     * MAX over zero rows still gives one row, with a null commentId and maxOrder, and that null is
     * what ends the loop above.
     */
    @Query("SELECT commentId, MAX(`order`) AS maxOrder FROM comment WHERE parentId=:commentId")
    abstract suspend fun getMaxOrderOfReplies(commentId: Long): CommentWithOrder

    /**
     * Returns the smallest order strictly above previousOrder, or null when none is larger.
     */
    @Query(" SELECT MIN(`order`) FROM comment WHERE `order` > :previousOrder ")
    abstract suspend fun getFollowingCommentOrder(previousOrder: Double): Double?

    @Query(" UPDATE comment SET parentId = :ancestorId WHERE commentId IN (:children) ")
    abstract suspend fun updateAncestor(ancestorId: Long, children: List<Long>)

    @Query(" SELECT parentId FROM comment WHERE commentId =:commentId ")
    abstract suspend fun getAncestorId(commentId: Long): Long?

    @Transaction
    open suspend fun updateAncestorOfChildCommentAfterDelete(commentId: Long) {
        val children = getChildComments(commentId)
        // This reads the comment's own row, so the comment must still exist when this runs. A null
        // result, from a top-level or missing comment, leaves the children unchanged.
        val ancestorId = getAncestorId(commentId)
        ancestorId?.let {
            // Moves the direct replies up one level to the deleted comment's parent.
            updateAncestor(ancestorId, children)
        }
    }

    @Transaction
    open suspend fun convertChildToParent(commentId: Long) {
        // Only direct replies are affected, and their parentId is kept.
        val children = getChildComments(commentId)
        setParentNull(children)
    }

    @Query("UPDATE comment SET repliesCount = repliesCount + 1 WHERE commentId =:commentId")
    abstract suspend fun incrementReplyCount(commentId: Long)
}
