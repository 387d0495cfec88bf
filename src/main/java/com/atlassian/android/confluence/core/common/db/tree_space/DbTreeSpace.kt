/*
 * Maps one space in the tree_space table to and from a Kotlin object. The companion object holds
 * the column names, the CREATE statement and three single-column indexes, all built from the table
 * name that DbUtils.format returns. Reading goes through from, which turns the current cursor row
 * into a DbTreeSpace. Writing goes through write, which turns the object into ContentValues under
 * the same column names.
 */
package com.atlassian.android.confluence.core.common.db.tree_space

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.DbUtils.getBool
import com.atlassian.android.common.db.utils.DbUtils.getLong
import com.atlassian.android.common.db.utils.DbUtils.getNullableLong
import com.atlassian.android.common.db.utils.DbUtils.getNullableString
import com.atlassian.android.common.db.utils.DbUtils.getString
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

/**
 * The id field is stored in the space_id column, not in the table's auto primary key, which from
 * never reads. isDirty defaults to false, so a space built without it is written as not dirty.
 */
data class DbTreeSpace(
    val id: Long,
    val key: String,
    val name: String,
    val type: String,
    val logoUrl: String,
    val homePageId: Long?,
    val homePageTitle: String?,
    val treeSpaceType: String,
    val isWatched: Boolean,
    val isDirty: Boolean = false
) : Writeable {

    companion object {

        val TABLE = DbUtils.format("tree_space")

        const val SPACE_ID = "space_id"
        const val KEY = "key"
        const val NAME = "name"
        const val TYPE = "type"
        const val LOGO_URL = "logo_url"
        const val HOME_PAGE_ID = "home_page_id"
        const val HOME_PAGE_TITLE = "home_page_title"
        const val TREE_SPACE_TYPE = "tree_space_type"
        const val IS_WATCHED = "is_watched"
        const val IS_DIRTY = "is_dirty"

        /**
         * space_id is marked unique, so the table is meant to hold at most one row per space id.
         */
        val CREATE = SchemaHelper(TABLE)
            .autoPrimary()
            .intColumn(SPACE_ID).unique()
            .textColumn(KEY)
            .textColumn(NAME)
            .textColumn(TYPE)
            .textColumn(LOGO_URL)
            .nullableTextColumn(HOME_PAGE_ID)
            .nullableTextColumn(HOME_PAGE_TITLE)
            .textColumn(TREE_SPACE_TYPE)
            .boolColumn(IS_WATCHED)
            .boolColumn(IS_DIRTY)
            .build()

        private val INDEX = DbUtils.format("tree_space_name_index")

        /**
         * NAME_INDEX uses the private INDEX name, while the other two indexes format their names
         * inline.
         */
        val NAME_INDEX = IndexHelper(TABLE, INDEX)
            .field(NAME)
            .build()

        val TREE_SPACE_TYPE_INDEX = IndexHelper(TABLE, DbUtils.format("tree_space_type_index"))
            .field(TREE_SPACE_TYPE)
            .build()

        val DIRTY_INDEX = IndexHelper(TABLE, DbUtils.format("tree_space_dirty_index"))
            .field(IS_DIRTY)
            .build()

        /**
         * Creates an instance of [DbTreeSpace] from the values in a [Cursor].
         */
        fun from(cursor: Cursor) = DbTreeSpace(
            id = getLong(cursor, SPACE_ID),
            key = getString(cursor, KEY),
            name = getString(cursor, NAME),
            type = getString(cursor, TYPE),
            logoUrl = getString(cursor, LOGO_URL),
            homePageId = getNullableLong(cursor, HOME_PAGE_ID),
            homePageTitle = getNullableString(cursor, HOME_PAGE_TITLE),
            treeSpaceType = getString(cursor, TREE_SPACE_TYPE),
            isWatched = getBool(cursor, IS_WATCHED),
            isDirty = getBool(cursor, IS_DIRTY)
        )
    }

    /**
     * Puts one value for each of the ten columns under the same keys that from reads. Null home
     * page id and title values are put as they are.
     */
    override fun write(): ContentValues = ContentValues(FIELD_COUNT).apply {
        put(SPACE_ID, id)
        put(KEY, key)
        put(NAME, name)
        put(TYPE, type)
        put(LOGO_URL, logoUrl)
        put(HOME_PAGE_ID, homePageId)
        put(HOME_PAGE_TITLE, homePageTitle)
        put(TREE_SPACE_TYPE, treeSpaceType)
        put(IS_WATCHED, isWatched)
        put(IS_DIRTY, isDirty)
    }
}

/**
 * Initial capacity for the ContentValues in write, equal to its ten put calls.
 */
private const val FIELD_COUNT = 10
