/*
 * Keeps tree-space rows as one list in a database table, read back in the order that CUSTOM_SELECT
 * sets. It extends SingleListDbStore with that table and select. Callers can also delete a space
 * or change its watched flag by key.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.database

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.store.SingleListDbStore
import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Completable

class DbTreeSpaceStore(db: BriteDatabase, metadataStore: DbListMetadataStore) :
    SingleListDbStore<DbTreeSpace>(
        db,
        metadataStore,
        DbTreeSpace.TABLE,
        CUSTOM_SELECT
    ), TreeSpaceStore {
    /**
     * Both trigger keys come from getListIdentifier, so for the same params the consumer key and
     * the stream key always match.
     */
    override fun getConsumerTriggerKey(vararg params: String): String {
        return getListIdentifier(*params)
    }

    override fun getStreamTriggerKey(vararg params: String): String {
        return getListIdentifier(*params)
    }

    override fun itemFromCursor(cursor: Cursor): DbTreeSpace {
        return DbTreeSpace.from(cursor)
    }

    /**
     * Runs at once, not as a Completable, and removes every row whose key matches.
     */
    override fun deleteSpace(spaceKey: String) {
        db.delete(tableName, "key = ?", spaceKey)
    }

    override fun markAsWatched(spaceKey: String): Completable = setWatched(spaceKey, true)

    override fun markAsUnwatched(spaceKey: String): Completable = setWatched(spaceKey, false)

    /**
     * The update is deferred until subscription. A key with no row updates nothing and still
     * completes.
     */
    private fun setWatched(spaceKey: String, watched: Boolean): Completable = Completable.fromAction {
        val values = ContentValues()
        values.put(DbTreeSpace.IS_WATCHED, watched)
        db.update(tableName, values, "key = ?", spaceKey)
    }
}
