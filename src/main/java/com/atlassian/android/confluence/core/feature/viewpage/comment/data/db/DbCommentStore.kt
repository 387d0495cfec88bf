/*
 * Stores each page's comments in a local database table and returns them as paged collections,
 * leaving list storage and change notification to DbStore. Each list is keyed by the page id as a
 * string. Every write runs inside withTriggerOn with that same key. Reads drop comments whose
 * status is DELETING, so a caller can hide a comment by changing its status and bring it back by
 * setting it to NORMAL.
 */
package com.atlassian.android.confluence.core.feature.viewpage.comment.data.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.util.write
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DbCommentStore(db: BriteDatabase, metadataStore: DbListMetadataStore) :
    DbStore<DbComment>(
        db,
        metadataStore,
        DbComment.TABLE,
        SELECT_COMMENTS,
        DELETE_WHERE
    ) {

    private lateinit var selectSingleComment: String

    override fun setUser(userId: String) {
        super.setUser(userId)
        selectSingleComment = DbUtils.asUser(SELECT_SINGLE_COMMENT, userId)
    }

    /**
     * Lists, consumer triggers and stream triggers all use one key built from the first param: for
     * example, page id 42 gives COMMENTS_42.
     */
    override fun getListIdentifier(vararg params: String): String = "COMMENTS_${params[0]}"

    override fun getConsumerTriggerKey(vararg params: String): String = getListIdentifier(*params)

    override fun getStreamTriggerKey(vararg params: String): String = getListIdentifier(*params)

    override fun itemFromCursor(cursor: Cursor) = DbComment.from(cursor)

    fun streamComments(pageId: Long): Observable<DbPagedCollection<DbComment>> = streamItems(pageId.toString()).map { it.filterDeletedComments() }

    fun getComments(pageId: Long): Single<DbPagedCollection<DbComment>> = getItems(pageId.toString()).map { it.filterDeletedComments() }

    /**
     * Removes comments marked DELETING but keeps the original isLast and endCursor, so paging
     * carries on from the same point even when fewer items come back: for example, five stored
     * comments with one DELETING give four.
     */
    private fun DbPagedCollection<DbComment>.filterDeletedComments(): DbPagedCollection<DbComment> {
        val existingComments = items
        val filteredComments = existingComments.filter { it.commentStatus != DbCommentStatus.DELETING }
        return DbPagedCollection(filteredComments, isLast, endCursor)
    }

    fun clearComments(pageId: Long) {
        resetItems(pageId.toString())
    }

    fun updateComments(pageId: Long, comments: List<DbComment>) {
        // The given list is stored as one page marked last with no end cursor, so no further page
        // is expected.
        addItems(DbPagedCollection(comments, true, null), true, pageId.toString())
    }

    fun upsertComment(pageId: Long, comment: DbComment) {
        withTriggerOn(arrayOf(pageId.toString())) {
            db.write(tableName, comment)
        }
    }

    fun updateCommentPreservingOrdering(pageId: Long, comment: DbComment) {
        withTriggerOn(arrayOf(pageId.toString())) {
            comment.write().run {
                // Leave the stored ordering untouched
                remove("ordering")
                // Updates by comment_id only, so a comment with no stored row is not written here.
                writeValuesForComment(pageId, comment.commentId, this)
            }
        }
    }

    /**
     * Marks one comment as DELETING so the read methods hide it; setCommentNotDeleting undoes this
     * by setting NORMAL.
     */
    fun setCommentDeleting(pageId: Long, commentId: Long) = ContentValues(1)
        .apply { put("comment_status", DbCommentStatus.DELETING.name) }
        .run { writeValuesForComment(pageId, commentId, this) }

    fun setInlineCommentThreadAsDeleting(pageId: Long, rootCommentId: Long) = ContentValues(1)
        .apply { put("comment_status", DbCommentStatus.DELETING.name) }
        .run { writeValuesForInlineCommentThread(pageId, rootCommentId, this) }

    fun setInlineCommentThreadAsNotDeleting(pageId: Long, rootCommentId: Long) = ContentValues(1)
        .apply { put("comment_status", DbCommentStatus.NORMAL.name) }
        .run { writeValuesForInlineCommentThread(pageId, rootCommentId, this) }

    fun setCommentNotDeleting(pageId: Long, commentId: Long) = ContentValues(1)
        .apply { put("comment_status", DbCommentStatus.NORMAL.name) }
        .run { writeValuesForComment(pageId, commentId, this) }

    /**
     * Unlike the other setters, the write waits until the Completable is subscribed, and any
     * exception is delivered as an error.
     */
    fun setCommentIsLiked(pageId: Long, commentId: Long, isLiked: Boolean, likeCount: Int): Completable = Completable.fromAction {
        ContentValues(2)
            .apply { put("liked", isLiked); put("like_count", likeCount) }
            .run { writeValuesForComment(pageId = pageId, commentId = commentId, values = this) }
    }

    /**
     * The pageId only picks the trigger key; the row is matched by comment_id alone.
     */
    private fun writeValuesForComment(pageId: Long, commentId: Long, values: ContentValues) = withTriggerOn(arrayOf(pageId.toString())) {
        db.update(tableName, values, "comment_id = ?", *arrayOf(commentId.toString()))
    }

    /**
     * Applies the same values to the whole thread, replies and root, inside one trigger block.
     */
    private fun writeValuesForInlineCommentThread(pageId: Long, rootCommentId: Long, values: ContentValues) = withTriggerOn(arrayOf(pageId.toString())) {
        db.update(tableName, values, "parent_root_id = ?", *arrayOf(rootCommentId.toString())) // Replies as part of thread
        db.update(tableName, values, "comment_id = ?", *arrayOf(rootCommentId.toString())) // Inline root itself
    }
}
