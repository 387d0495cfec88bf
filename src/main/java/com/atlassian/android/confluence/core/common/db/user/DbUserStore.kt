/*
 * Stores DbUser rows in the users table on top of DbStore; upsert matches each row on account_id,
 * and both trigger keys are the table name, so any write here is reported under that one key.
 */
package com.atlassian.android.confluence.core.common.db.user

import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.util.upsert
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Completable

class DbUserStore(db: BriteDatabase, metadataStore: DbListMetadataStore) : DbStore<DbUser>(db, metadataStore, DbUser.TABLE) {

    private var selectPage: String? = null

    override fun getConsumerTriggerKey(vararg params: String) = tableName

    override fun getStreamTriggerKey(vararg params: String) = tableName

    /**
     * Runs when the Completable is subscribed, inside withTriggerOn; a null list writes nothing,
     * and each user must have a non-null accountId, since a null one throws and fails the
     * Completable.
     */
    fun upsert(dbUsers: List<DbUser>?): Completable {
        return Completable.fromAction {
            withTriggerOn {
                dbUsers?.forEach {
                    val values = it.write()
                    db.upsert(tableName, values, "${DbUser.ACCOUNT_ID} = ?", it.accountId!!)
                }
            }
        }
    }

    override fun setUser(userId: String) {
        super.setUser(userId)
        selectPage = DbUtils.asUser("SELECT * FROM ${DbUser.TABLE} WHERE ${DbUser.ACCOUNT_ID} = ?", userId)
    }

    override fun itemFromCursor(cursor: Cursor) = DbUser.from(cursor)

    override fun getListIdentifier(vararg params: String) = "USERS"
}
