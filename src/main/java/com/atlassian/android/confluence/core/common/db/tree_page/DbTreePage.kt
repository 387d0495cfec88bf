/*
 * Converts one page-tree row between a Kotlin value and a SQLite row. The companion holds the
 * column names and the table and index statements, and `from` builds an instance from a cursor
 * already positioned on a row. `write` produces the ContentValues for an insert or update. The
 * title emoji has three states, but reading a row back only ever yields Emoji or Unknown.
 */
package com.atlassian.android.confluence.core.common.db.tree_page

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper
import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.util.getDouble

/**
 * A row of the page tree table.
 */
data class DbTreePage(
    val id: Long,
    val parentId: Long?,
    val title: String,
    val hasChildren: Boolean,
    val isSpaceHomepage: Boolean,
    val contentType: String,
    val spaceKey: String,
    val syncStatus: String = DbSyncStatus.FRESH.name,
    val multilevelPageTreeOrder: Double? = null,
    val titleEmoji: TitleEmoji = TitleEmoji.Unknown
) : Writeable {

    /**
     * Used to represent a conditional state where:
     * [Unknown] means that we don't know whether the page contains title emoji; it is not written to the database
     * [None] means that the page doesn't contain title emoji
     * [Emoji] means that the page has a title emoji
     */
    sealed class TitleEmoji(val emoji: String?) {
        object Unknown : TitleEmoji(null)
        /**
         * None carries a null emoji, so `write` stores SQL NULL for it, and `from` then reads that
         * NULL back as Unknown rather than None.
         */
        object None : TitleEmoji(null)
        data class Emoji(val value: String) : TitleEmoji(value)
    }

    companion object {
        const val PAGE_ID = "page_id"
        const val PARENT_ID = "parent_id"
        const val TITLE = "title"
        const val HAS_CHILDREN = "has_children"
        const val IS_SPACE_HOMEPAGE = "is_space_homepage"
        const val CONTENT_TYPE = "content_type"
        const val SPACE_KEY = "space_key"
        const val SYNC_STATUS = "sync_status"
        const val MULTI_LEVEL_PAGE_TREE_ORDER = "multilevel_page_tree_order"
        const val TITLE_EMOJI = "title_emoji"

        val TABLE = DbUtils.format("tree_page")
        val ORDER_COL_INDEX = DbUtils.format("tree_page_order_index")
        val PARENT_ID_INDEX = DbUtils.format("tree_page_parent_id_index")
        val SPACE_KEY_INDEX = DbUtils.format("tree_page_space_key_index")

        /**
         * The unique constraint keeps each page_id to at most one row, while parent_id and
         * title_emoji may hold NULL.
         */
        val CREATE = ConfluenceSchemaHelper(TABLE)
            .autoPrimary() // RowId
            .intColumn(PAGE_ID).unique()
            .nullableIntColumn(PARENT_ID)
            .textColumn(TITLE)
            .boolColumn(HAS_CHILDREN)
            .boolColumn(IS_SPACE_HOMEPAGE)
            .textColumn(CONTENT_TYPE)
            .textColumn(SYNC_STATUS)
            .doubleColumnWithDefault(MULTI_LEVEL_PAGE_TREE_ORDER)
            .textColumn(SPACE_KEY)
            .nullableTextColumn(TITLE_EMOJI)
            .build()

        val CREATE_ORDER_COL_INDEX = IndexHelper(TABLE, ORDER_COL_INDEX)
            .field(MULTI_LEVEL_PAGE_TREE_ORDER)
            .build()

        val CREATE_PARENT_ID_INDEX = IndexHelper(TABLE, PARENT_ID_INDEX)
            .field(PARENT_ID)
            .build()

        val CREATE_SPACE_KEY_INDEX = IndexHelper(TABLE, SPACE_KEY_INDEX)
            .field(SPACE_KEY)
            .build()

        /**
         * This matches the ten puts `write` can make: eight always, plus the optional order and
         * emoji. It only sizes the ContentValues and does not limit them.
         */
        private const val FIELD_COUNT = 10

        fun from(cursor: Cursor) =
            DbTreePage(
                DbUtils.getLong(cursor, PAGE_ID),
                DbUtils.getNullableLong(cursor, PARENT_ID),
                DbUtils.getString(cursor, TITLE),
                DbUtils.getBool(cursor, HAS_CHILDREN),
                DbUtils.getBool(cursor, IS_SPACE_HOMEPAGE),
                DbUtils.getString(cursor, CONTENT_TYPE),
                DbUtils.getString(cursor, SPACE_KEY),
                DbUtils.getString(cursor, SYNC_STATUS),
                cursor.getDouble(MULTI_LEVEL_PAGE_TREE_ORDER),
                DbUtils.getNullableString(cursor, TITLE_EMOJI)?.let {
                    DbTreePage.TitleEmoji.Emoji(it)
                } ?: DbTreePage.TitleEmoji.Unknown
            )
    }

    override fun write() =
        ContentValues(FIELD_COUNT).apply {
            put(PAGE_ID, id)
            put(PARENT_ID, parentId)
            put(TITLE, title)
            put(HAS_CHILDREN, hasChildren)
            put(IS_SPACE_HOMEPAGE, isSpaceHomepage)
            put(CONTENT_TYPE, contentType)
            put(SPACE_KEY, spaceKey)
            put(SYNC_STATUS, syncStatus)
            // A null order is left out rather than put as NULL. An insert then falls back to the
            // schema default for the column, and an update keeps the stored value.
            multilevelPageTreeOrder?.let {
                put(MULTI_LEVEL_PAGE_TREE_ORDER, it)
            }
            // Unknown is skipped so an update never overwrites a known emoji state. For example,
            // None writes NULL and Emoji("x") writes "x".
            titleEmoji.takeIf {
                it != TitleEmoji.Unknown
            }?.also {
                put(TITLE_EMOJI, it.emoji)
            }
        }

    /**
     * The string has no templates, so no field values appear in logs.
     */
    override fun toString() = "DbTreePage(██)"
}
