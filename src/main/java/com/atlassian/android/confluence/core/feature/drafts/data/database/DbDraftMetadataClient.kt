/*
 * Reads and writes draft metadata rows in a table named per user, and each read joins the space
 * table so a row comes with its space. setUser must run first: it sets the table name and the
 * three queries, all lateinit, and any read, write or clear before it throws
 * UninitializedPropertyAccessException. Each reader runs one single-row query for a global, page
 * or space context and maps the row to DbDraftMetadata.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.content.DbSpace
import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.db.util.deleteInTransaction
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toOptionalItem
import com.atlassian.android.confluence.core.common.db.util.write
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbSpaceClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Maybe

class DbDraftMetadataClient(private val db: BriteDatabase, private val spaceClient: DbSpaceClient) {

    /**
     * Callers can read this, but only setUser sets it.
     */
    lateinit var draftMetadataTable: String
        private set

    private lateinit var selectLocationGlobal: String
    private lateinit var selectLocationPage: String
    private lateinit var selectLocationSpace: String

    fun getGlobalLocation(): Maybe<DbDraftMetadata> =
        db.querySingle(selectLocationGlobal).toOptionalItem(::DbDraftMetadata)

    fun getPageLocation(contentId: Long): Maybe<DbDraftMetadata> =
        db.querySingle(selectLocationPage, contentId.toString()).toOptionalItem(::DbDraftMetadata)

    fun getSpaceLocation(spaceKey: String): Maybe<DbDraftMetadata> =
        db.querySingle(selectLocationSpace, spaceKey).toOptionalItem(::DbDraftMetadata)

    fun clear() {
        Sawyer.unsafe.i(TAG, "clear all drafts metadata")
        db.deleteInTransaction(draftMetadataTable)
    }

    fun writeDraftMetadata(contentLocation: DbDraftMetadata) {
        // Writes the space before the metadata row, so the join in the readers can find it.
        spaceClient.writeSpace(contentLocation.space)
        db.write(draftMetadataTable, contentLocation)
    }

    fun setUser(userId: String) {
        draftMetadataTable = DbUtils.asUser(DbDraftMetadata.TABLE, userId)
        selectLocationGlobal = DbUtils.asUser(SELECT_LOCATION_GLOBAL, userId)
        selectLocationPage = DbUtils.asUser(SELECT_LOCATION_PAGE, userId)
        selectLocationSpace = DbUtils.asUser(SELECT_LOCATION_SPACE, userId)
    }
}

private const val TAG = "DbDraftMetadataClient"

/**
 * The LEFT JOIN keeps a metadata row whose space_id matches no space, and that row's space columns
 * come back null.
 */
private val SELECT_LOCATION: String =
    "SELECT * FROM ${DbDraftMetadata.TABLE} LEFT JOIN ${DbSpace.TABLE} ON ${DbDraftMetadata.TABLE}.space_id = ${DbSpace.TABLE}.space_id"

internal val SELECT_LOCATION_GLOBAL: String =
    "$SELECT_LOCATION WHERE ${DbDraftMetadata.TABLE}.context = 'global'"

internal val SELECT_LOCATION_PAGE: String =
    "$SELECT_LOCATION WHERE ${DbDraftMetadata.TABLE}.context = 'page' AND ${DbDraftMetadata.TABLE}.content_id = ?"

/**
 * Filters on the joined space key, so a space draft without a matching space row is never found.
 */
internal val SELECT_LOCATION_SPACE: String =
    "$SELECT_LOCATION WHERE ${DbDraftMetadata.TABLE}.context = 'space' AND ${DbSpace.TABLE}.key = ?"
