/*
 * Writes space rows into a table named per user through a BriteDatabase.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.database

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.content.DbSpace
import com.atlassian.android.confluence.core.common.db.util.write
import com.squareup.sqlbrite2.BriteDatabase

class DbSpaceClient(private val db: BriteDatabase) {
    lateinit var spaceTable: String

        private set

    fun setUser(userId: String) {
        spaceTable = DbUtils.asUser(DbSpace.TABLE, userId)
    }

    fun writeSpace(vararg spaces: DbSpace) {
        // setUser must run first: spaceTable is lateinit, so calling this earlier throws.
        db.write(spaceTable, *spaces)
    }
}
