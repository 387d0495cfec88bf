/*
 * Maps one row of the draft metadata table to and from Kotlin. The cursor constructor reads a row,
 * write() turns the object back into ContentValues, and the companion holds the column names and
 * the CREATE statement that declares them. The constructor, write() and CREATE all use the same
 * column constants.
 */
package com.atlassian.android.confluence.core.common.db.content.draft.metadata

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.content.DbSpace

/**
 * Nullable properties match the columns declared nullable in CREATE, while context, space,
 * canDelete and editRestrictions map to columns declared without nullability.
 */
class DbDraftMetadata(
    val parentId: Long?,
    val parentTitle: String?,
    val context: String,
    val space: DbSpace,
    val contentId: Long?,
    val ancestorCount: Int?,
    val canDelete: Boolean,
    val editRestrictions: Boolean
) : Writeable {
    /**
     * Reads the cursor's current row. DbSpace is built from that same row, but write() stores only
     * space.id, so the row must also carry whatever columns DbSpace reads.
     */
    constructor(cursor: Cursor): this(
        parentId = DbUtils.getNullableLong(cursor, PARENT_ID),
        parentTitle = DbUtils.getNullableString(cursor, PARENT_TITLE),
        context = DbUtils.getString(cursor, CONTEXT),
        space = DbSpace(cursor),
        contentId = DbUtils.getNullableLong(cursor, CONTENT_ID),
        ancestorCount = DbUtils.getNullableInt(cursor, ANCESTOR_COUNT),
        canDelete = DbUtils.getBool(cursor, CAN_DELETE),
        editRestrictions = DbUtils.getBool(cursor, EDIT_RESTRICTIONS)
    )

    /**
     * Puts eight values, one for each data column, which is why FIELD_COUNT is 8. A null parentId,
     * parentTitle, contentId or ancestorCount is stored as NULL.
     */
    override fun write(): ContentValues = ContentValues(FIELD_COUNT).also {
       it.put(PARENT_ID, parentId)
       it.put(PARENT_TITLE, parentTitle)
       it.put(SPACE_ID, space.id)
       it.put(CONTEXT, context)
       it.put(CONTENT_ID, contentId)
       it.put(ANCESTOR_COUNT, ancestorCount)
       it.put(CAN_DELETE, canDelete)
       it.put(EDIT_RESTRICTIONS, editRestrictions)
   }

    companion object {
        const val SHORT_NAME = "draft_metadata"
        val TABLE: String = DbUtils.format(SHORT_NAME)

        const val PARENT_ID = "parent_id"
        const val PARENT_TITLE = "parent_title"
        const val SPACE_ID = "space_id"
        const val CONTEXT = "context"
        const val CONTENT_ID = "content_id"
        const val ANCESTOR_COUNT = "ancestor_count"
        const val CAN_DELETE = "can_delete"
        const val EDIT_RESTRICTIONS = "edit_restrictions"

        private const val FIELD_COUNT = 8

        /**
         * An auto primary key comes ahead of the eight data columns, so the table has one column
         * more than FIELD_COUNT. Parent id, content id and ancestor count are the only nullable
         * integer columns.
         */
        val CREATE: String = SchemaHelper(TABLE)
            .autoPrimary()
            .nullableIntColumn(PARENT_ID)
            .nullableTextColumn(PARENT_TITLE)
            .textColumn(CONTEXT)
            .intColumn(SPACE_ID)
            .nullableIntColumn(CONTENT_ID)
            .nullableIntColumn(ANCESTOR_COUNT)
            .boolColumn(CAN_DELETE)
            .boolColumn(EDIT_RESTRICTIONS)
            .build()
    }
}
