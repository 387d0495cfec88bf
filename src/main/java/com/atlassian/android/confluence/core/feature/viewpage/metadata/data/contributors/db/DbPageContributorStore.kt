/*
 * Persists page contributors through the shared DbStore machinery. The upsert method runs inside
 * withTriggerOn and matches each row on its page id plus account id. setUser extends the base user
 * setup by building a user-scoped page query.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db

import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.util.upsert
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributor.Companion.ACCOUNT_ID
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributor.Companion.PAGE_ID
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Completable

/**
 * The placeholder order is page id first, then account id, and the arguments in upsert follow that
 * order.
 */
private const val WHERE_CLAUSE = "$PAGE_ID = ? AND $ACCOUNT_ID = ?"

/**
 * Store for the database representation of page contributors.
 */
class DbPageContributorStore(db: BriteDatabase, metadataStore: DbListMetadataStore) :
    DbStore<DbPageContributor>(db, metadataStore, DbPageContributor.TABLE) {

    private lateinit var selectPage: String

    /**
     * The params are ignored, so every page shares one list identifier.
     */
    override fun getListIdentifier(vararg params: String) = "PAGE_CONTRIBUTORS"

    /**
     * The stream and consumer triggers both use the table name, so writes made inside
     * withTriggerOn are keyed to this table.
     */
    override fun getStreamTriggerKey(vararg params: String) = tableName

    override fun getConsumerTriggerKey(vararg params: String) = tableName

    override fun itemFromCursor(cursor: Cursor) = DbPageContributor.from(cursor)

    fun upsert(dbPageContributors: List<DbPageContributor>?): Completable {
        // Nothing is written until the Completable is subscribed. A null or empty list completes
        // without writing any rows.
        return Completable.fromAction {
            withTriggerOn {
                dbPageContributors?.forEach { dbPageContributor ->
                    db.upsert(
                        tableName,
                        dbPageContributor.write(),
                        WHERE_CLAUSE,
                        dbPageContributor.pageId.toString(),
                        dbPageContributor.accountId
                    )
                }
            }
        }
    }

    override fun setUser(userId: String) {
        super.setUser(userId)

        // selectPage is lateinit, so reading it before setUser runs throws
        // UninitializedPropertyAccessException.
        selectPage = DbUtils.asUser("SELECT * FROM ${DbPageContributor.TABLE} WHERE ${PAGE_ID} = ?", userId)
    }
}
