/*
 * Maps one page comment to and from a row of the comments table. write turns a DbComment into
 * ContentValues keyed by the companion's column-name constants. from rebuilds a DbComment from the
 * cursor's current row using the same constants. The two directions stay in step only while every
 * column appears in write, in from and in the CREATE schema. The companion also holds the CREATE
 * statement and an index on content_id, and both must be executed before any row is written or
 * read.
 */
package com.atlassian.android.confluence.core.feature.viewpage.comment.data.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper
import com.atlassian.android.confluence.core.common.db.util.getDouble

/**
 * Each instance is one row. commentId is the primary key, so two comments with the same id cannot
 * coexist in the table.
 */
data class DbComment(val commentId: Long,
                              val commentStatus: DbCommentStatus,
                              val parentId: Long?,
                              val parentRootId: Long?,
                              val contentId: Long,
                              val ordering: Double,
                              val commentType: String,
                              val dateCreated: String,
                              val commentVersion: Int,
                              val adfBody: String,
                              val authorName: String,
                              val authorPicPath: String,
                              val authorAccountId: String,
                              val likeCount: Int,
                              val liked: Boolean,
                              val inlineSelection: String?,
                              val containerId: Long,
                              val containerContentType: String,
                              val currentUserCanDelete: Boolean,
                              val currentUserCanEdit: Boolean) : Writeable {

    /**
     * Columns are put by name, so their order here need not match the CREATE order; for example,
     * comment_version comes after like_count there. Null values of parentId, parentRootId and
     * inlineSelection are stored as SQL NULL.
     */
    override fun write(): ContentValues =
            ContentValues(FIELD_COUNT).apply {
                put(COMMENT_ID, commentId)
                // The status is stored by its enum name. from reads it back with valueOf, which
                // throws IllegalArgumentException for any stored string that no longer matches a
                // DbCommentStatus constant, so renaming a constant breaks rows already on disk.
                put(COMMENT_STATUS, commentStatus.name)
                put(PARENT_ID, parentId)
                put(PARENT_ROOT_ID, parentRootId)
                put(CONTENT_ID, contentId)
                put(ORDERING, ordering)
                put(COMMENT_TYPE, commentType)
                put(DATE_CREATED, dateCreated)
                put(COMMENT_VERSION, commentVersion)
                put(ADF_BODY, adfBody)
                put(AUTHOR_NAME, authorName)
                put(AUTHOR_PIC_PATH, authorPicPath)
                put(AUTHOR_ACCOUNT_ID, authorAccountId)
                put(LIKE_COUNT, likeCount)
                put(LIKED, liked)
                put(INLINE_SELECTION, inlineSelection)
                put(CONTAINER_ID, containerId)
                put(CONTAINER_CONTENT_TYPE, containerContentType)
                put(CURRENT_USER_CAN_DELETE, currentUserCanDelete)
                put(CURRENT_USER_CAN_EDIT, currentUserCanEdit)
            }

    companion object {
        val TABLE = DbUtils.format("comments")

        /**
         * These strings are the actual column names, and a Kotlin constant can differ from its
         * column: CURRENT_USER_CAN_DELETE maps to can_delete. Changing a string changes the
         * schema, which no longer matches tables already created with the old name.
         */
        const val COMMENT_ID = "comment_id"
        const val COMMENT_STATUS = "comment_status"
        const val PARENT_ID = "parent_id"
        const val PARENT_ROOT_ID = "parent_root_id"
        const val CONTENT_ID = "content_id"
        const val ORDERING = "ordering"
        const val COMMENT_TYPE = "comment_type"
        const val DATE_CREATED = "date_created"
        const val COMMENT_VERSION = "comment_version"
        const val ADF_BODY = "adf_body"
        const val AUTHOR_NAME = "author_name"
        const val AUTHOR_PIC_PATH = "author_pic_path"
        const val AUTHOR_ACCOUNT_ID = "author_account_id"
        const val LIKE_COUNT = "like_count"
        const val LIKED = "liked"
        const val INLINE_SELECTION = "inline_selection"
        const val CONTAINER_ID = "container_id"
        const val CONTAINER_CONTENT_TYPE = "container_content_type"
        const val CURRENT_USER_CAN_DELETE = "can_delete"
        const val CURRENT_USER_CAN_EDIT = "can_edit"

        /**
         * The declarations must cover every key that write puts, or an insert names a column the
         * table lacks. The nullable columns are parent_id, parent_root_id and inline_selection,
         * matching the nullable properties.
         */
        val CREATE = ConfluenceSchemaHelper(TABLE)
                .primaryKey(COMMENT_ID)
                .textColumn(COMMENT_STATUS)
                .nullableIntColumn(PARENT_ID)
                .nullableIntColumn(PARENT_ROOT_ID)
                .intColumn(CONTENT_ID)
                .doubleColumn(ORDERING)
                .textColumn(COMMENT_TYPE)
                .textColumn(DATE_CREATED)
                .textColumn(ADF_BODY)
                .textColumn(AUTHOR_NAME)
                .textColumn(AUTHOR_PIC_PATH)
                .textColumn(AUTHOR_ACCOUNT_ID)
                .intColumn(LIKE_COUNT)
                .intColumn(COMMENT_VERSION)
                .boolColumn(LIKED)
                .nullableTextColumn(INLINE_SELECTION)
                .intColumn(CONTAINER_ID)
                .textColumn(CONTAINER_CONTENT_TYPE)
                .boolColumn(CURRENT_USER_CAN_DELETE)
                .boolColumn(CURRENT_USER_CAN_EDIT)
                .build()

        /**
         * The index covers content_id only, so it helps queries that filter comments by
         * content_id.
         */
        val INDEX = DbUtils.format("comment_index")
        val CREATE_INDEX = IndexHelper(TABLE, INDEX)
                .field(CONTENT_ID)
                .build()

        /**
         * This is the initial capacity of the ContentValues in write and equals the 20 columns it
         * puts. It only sizes the map, so a wrong value costs a reallocation, not data.
         */
        private const val FIELD_COUNT = 20
        /**
         * Reads the row the cursor is currently positioned on, so the caller must move the cursor
         * first. run makes the cursor the receiver, which lets the getDouble extension be called
         * without naming it.
         */
        fun from(cursor: Cursor): DbComment = cursor.run {
            DbComment(
                    commentId = DbUtils.getLong(this, COMMENT_ID),
                    commentStatus = DbCommentStatus.valueOf(DbUtils.getString(this, COMMENT_STATUS)),
                    parentId = DbUtils.getNullableLong(this, PARENT_ID),
                    parentRootId = DbUtils.getNullableLong(this, PARENT_ROOT_ID),
                    contentId = DbUtils.getLong(this, CONTENT_ID),
                    ordering = getDouble(ORDERING),
                    commentType = DbUtils.getString(this, COMMENT_TYPE),
                    dateCreated = DbUtils.getString(this, DATE_CREATED),
                    commentVersion = DbUtils.getInt(this, COMMENT_VERSION),
                    adfBody = DbUtils.getString(this, ADF_BODY),
                    authorName = DbUtils.getString(this, AUTHOR_NAME),
                    authorPicPath = DbUtils.getString(this, AUTHOR_PIC_PATH),
                    authorAccountId = DbUtils.getString(this, AUTHOR_ACCOUNT_ID),
                    likeCount = DbUtils.getInt(this, LIKE_COUNT),
                    liked = DbUtils.getBool(this, LIKED),
                    inlineSelection = DbUtils.getString(this, INLINE_SELECTION),
                    containerId = DbUtils.getLong(this, CONTAINER_ID),
                    containerContentType = DbUtils.getString(this, CONTAINER_CONTENT_TYPE),
                    currentUserCanDelete = DbUtils.getBool(this, CURRENT_USER_CAN_DELETE),
                    currentUserCanEdit = DbUtils.getBool(this, CURRENT_USER_CAN_EDIT)
            )
        }
    }
}
