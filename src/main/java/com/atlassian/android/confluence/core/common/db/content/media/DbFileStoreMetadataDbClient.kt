/*
 * Reads and writes file store metadata for one user through a BriteDatabase. setUser must run
 * first, because it fills both lateinit fields with user-scoped names via DbUtils.asUser. Until
 * then, any access throws UninitializedPropertyAccessException.
 */
package com.atlassian.android.confluence.core.common.db.content.media

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toOptionalItem
import com.atlassian.android.confluence.core.common.db.util.write
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Maybe

/**
 * Built from the unscoped table name, with no WHERE clause. setUser scopes the whole statement to
 * a user.
 */
internal val SELECT_FILE_STORE_INFO = "SELECT * FROM ${DbFileStoreMetadata.TABLE}"

class DbFileStoreMetadataDbClient(
    private val db: BriteDatabase
) : FileStoreMetadataDbClient {

    /**
     * Each access builds a new Maybe from the current query string, mapping rows through the
     * cursor constructor.
     */
    override val fileStoreInfo: Maybe<DbFileStoreMetadata>
        get() = db.querySingle(selectFileStoreInfo).toOptionalItem(::DbFileStoreMetadata)

    private lateinit var selectFileStoreInfo: String
    private lateinit var fileStoreInfoTable: String

    fun setUser(userId: String) {
        fileStoreInfoTable = DbUtils.asUser(DbFileStoreMetadata.TABLE, userId)
        selectFileStoreInfo = DbUtils.asUser(SELECT_FILE_STORE_INFO, userId)
    }

    override fun setFileStoreMetadata(fileStoreInfo: DbFileStoreMetadata) {
        db.write(fileStoreInfoTable, fileStoreInfo)
    }
}
