/*
 * Manages the SQLite schema, where a shared account table sits beside a separate set of content
 * tables for each user, built from templates. onCreate builds only the account table.
 * createNewUser runs the CREATE_STATEMENTS, CREATE_INDICES and DEFAULT_INSERT_STATEMENTS templates
 * through DbUtils.asUser for one user id. On a version change, onUpgrade drops the user tables and
 * indexes matched by the upgrade patterns, rebuilds the tables for every id that getUserIds
 * returns, and then runs the migration functions. dropUserData removes one user's tables on
 * logout, using a wider table list than the upgrade.
 */
package com.atlassian.android.confluence.core.common.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.content.DbSpace
import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadata
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfo
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadata
import com.atlassian.android.confluence.core.common.db.migration.upgradeNonUserTables
import com.atlassian.android.confluence.core.common.db.migration.upgradeUserTables
import com.atlassian.android.confluence.core.common.db.settings.DbSettings
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace
import com.atlassian.android.confluence.core.common.db.user.DbUser
import com.atlassian.android.confluence.core.common.internal.account.data.db.DbAccount
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributor
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUser
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTable

class DefaultConnieDbClient(context: Context, dbVersion: Int, name: String = "ConfluenceDb") :
    ConnieDbClient(context, name, null, dbVersion, null) {

    /**
     * Table patterns that are dropped and rebuilt on upgrade; the upload and draft tables are left
     * out here, so an upgrade does not drop them.
     */
    private val userTablesForUpgrade = arrayOf(
        DbSpace.TABLE,
        DbTreeSpace.TABLE,
        DbTreePage.TABLE,
        DbPageMetadata.TABLE,
        DbListMetadata.TABLE,
        DbFileStoreMetadata.TABLE,
        DbSettings.TABLE,
        DbPageTable.TABLE,
        DbUser.TABLE,
        DbPageLikedUser.TABLE,
        DbPageContributor.TABLE
    )

    /**
     * The upgrade tables plus the upload and draft tables, so each of the thirteen tables that
     * CREATE_STATEMENTS builds has its TABLE name in this logout list.
     */
    private val userTablesForLogout = userTablesForUpgrade +
        arrayOf(
            DbUploadInfo.TABLE,
            DbDraftMetadata.TABLE
        )

    private val userIndexes = arrayOf(
        DbSpace.INDEX,
        DbPageMetadata.INDEX
    )

    /**
     * Only the account table and its index are created here; per-user tables appear later through
     * createNewUser.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DbAccount.CREATE)
        db.execSQL(DbAccount.CREATE_INDEX)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Dropping comes first so the rebuild below starts from the current CREATE definitions
        // rather than the old schema.
        dropUserTablesOrIndexes(db, "table", *userTablesForUpgrade)
        dropUserTablesOrIndexes(db, "index", *userIndexes)

        recreateUserTables(db)

        // Migrations run last, after the per-user tables have been rebuilt.
        postUpgrade(db, oldVersion, newVersion)
    }

    private fun dropUserTablesOrIndexes(
        db: SQLiteDatabase,
        typeName: String,
        vararg sqlLikeStrings: String
    ) {
        for (sqlLikeString in sqlLikeStrings) {
            // getTableNames resolves each pattern to the concrete names of the given type, so a
            // single pattern can expand to several names.
            for (table in getTableNames(db, sqlLikeString, typeName)) {
                val dropStatement = "DROP TABLE IF EXISTS \"%1\$s\"".format(table)
                db.execSQL(dropStatement)
            }
        }
    }

    /**
     * Because we dropped all the user tables, we now have to recreate them all
     */
    private fun recreateUserTables(db: SQLiteDatabase) {
        getUserIds(db).forEach { userId -> createNewUserForDb(userId, db) }
    }

    override fun createNewUser(uniqueUserId: String) {
        createNewUserForDb(uniqueUserId)
    }

    private fun createNewUserForDb(uniqueUserId: String, db: SQLiteDatabase? = null) {
        // Inside onUpgrade the helper's own db must be passed in, because calling writableDatabase
        // while SQLiteOpenHelper is still upgrading throws a recursive-call error.
        val dbToUse = db ?: writableDatabase

        // Tables are built before indices and default rows, since both of those refer to the
        // tables.
        CREATE_STATEMENTS.forEach {
            dbToUse.execSQL(DbUtils.asUser(it, uniqueUserId))
        }

        CREATE_INDICES.forEach {
            dbToUse.execSQL(DbUtils.asUser(it, uniqueUserId))
        }

        DEFAULT_INSERT_STATEMENTS.forEach {
            dbToUse.execSQL(DbUtils.asUser(it, uniqueUserId))
        }
    }

    /**
     * Drop all user data for the user with the provided `uniqueUserId`
     */
    override fun dropUserData(uniqueUserId: String) {
        // The user id goes in as one more pattern next to every logout table pattern, each scoped to this user.
        dropUserTablesOrIndexes(
            writableDatabase,
            "table",
            uniqueUserId,
            *userTablesForLogout.map { DbUtils.asUser(it, uniqueUserId) }.toTypedArray()
        )
    }

    /**
     * Run any extra configuration steps here
     */
    private fun postUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        upgradeNonUserTables(db, oldVersion, newVersion)
        upgradeUserTables(db, oldVersion, newVersion)
    }

    companion object {
        /**
         * These are schema templates that are never run as they stand; each is first passed
         * through DbUtils.asUser with a user id.
         */
        val CREATE_STATEMENTS = arrayOf(
            DbSpace.CREATE,
            DbDraftMetadata.CREATE,
            DbTreeSpace.CREATE,
            DbTreePage.CREATE,
            DbPageMetadata.CREATE,
            DbListMetadata.CREATE,
            DbFileStoreMetadata.CREATE,
            DbUploadInfo.CREATE,
            DbSettings.CREATE,
            DbPageTable.CREATE,
            DbUser.CREATE,
            DbPageLikedUser.CREATE,
            DbPageContributor.CREATE
        )

        val CREATE_INDICES = arrayOf(
            DbSpace.CREATE_INDEX,
            DbPageMetadata.CREATE_INDEX,
            DbPageLikedUser.CREATE_INDEX,
            DbPageContributor.CREATE_INDEX,
            DbTreeSpace.TREE_SPACE_TYPE_INDEX,
            DbTreeSpace.NAME_INDEX,
            DbTreeSpace.DIRTY_INDEX,
            DbTreePage.CREATE_ORDER_COL_INDEX,
            DbTreePage.CREATE_PARENT_ID_INDEX,
            DbTreePage.CREATE_SPACE_KEY_INDEX
        )

        val DEFAULT_INSERT_STATEMENTS = arrayOf(
            DbSettings.DEFAULT_INSERT
        )
    }
}
