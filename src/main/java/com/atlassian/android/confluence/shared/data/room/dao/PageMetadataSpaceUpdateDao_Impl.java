/*
 * Keeps the Space row for a page's space in step with page metadata by writing spaceId, key, name
 * and isWatched. insert adds a row only where the id is new. update rewrites those four columns on
 * the row with that spaceId and leaves other columns, such as type, as they were. Each call runs
 * its list in one transaction on Room's transaction executor, so a statement that throws discards
 * the batch.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.PageMetadataSpaceUpdate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes the space fields that page metadata carries (key, name, watched) into the Space table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageMetadataSpaceUpdateDao_Impl extends PageMetadataSpaceUpdateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PageMetadataSpaceUpdate> __insertionAdapterOfPageMetadataSpaceUpdate;

    private final EntityDeletionOrUpdateAdapter<PageMetadataSpaceUpdate> __updateAdapterOfPageMetadataSpaceUpdate;

    public PageMetadataSpaceUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageMetadataSpaceUpdate = new EntityInsertionAdapter<PageMetadataSpaceUpdate>(__db) {
            @Override
            public String createQuery() {
                // A space that is already stored is skipped whole, so its key, name and watched
                // flag are not changed by this insert.
                return "INSERT OR IGNORE INTO `Space` (`spaceId`,`key`,`name`,`isWatched`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageMetadataSpaceUpdate value) {
                // getId is the space id; the update binds it at slot 1 and again at slot 5.
                stmt.bindLong(1, value.getId());
                // Null key or name is stored as SQL NULL; bindString is only reached for non-null
                // text.
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // The watched flag is stored as 1 or 0.
                final int _tmp_isWatched = value.isWatched() ? 1 : 0;
                stmt.bindLong(4, _tmp_isWatched);
            }
        };
        this.__updateAdapterOfPageMetadataSpaceUpdate = new EntityDeletionOrUpdateAdapter<PageMetadataSpaceUpdate>(__db) {
            @Override
            public String createQuery() {
                // spaceId is set to its own value; an id with no row changes nothing, and a
                // constraint violation throws under OR ABORT.
                return "UPDATE OR ABORT `Space` SET `spaceId` = ?,`key` = ?,`name` = ?,`isWatched` = ? WHERE `spaceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageMetadataSpaceUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final int _tmp_isWatched = value.isWatched() ? 1 : 0;
                stmt.bindLong(4, _tmp_isWatched);
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<PageMetadataSpaceUpdate> entities, Continuation<? super List<Long>> continuation) {
        // The callable runs on Room's transaction executor while the caller suspends.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Ids in input order; -1 stands for an entity skipped because its spaceId was
                    // already stored.
                    List<Long> _result = __insertionAdapterOfPageMetadataSpaceUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PageMetadataSpaceUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the UPDATE once for each entity, discarding the changed-row count.
                    __updateAdapterOfPageMetadataSpaceUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Rolls back unless the transaction was marked successful, so partial batches
                    // never persist.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns an empty list, as no custom type needs conversion here.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
