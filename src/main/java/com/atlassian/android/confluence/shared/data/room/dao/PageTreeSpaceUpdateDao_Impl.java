/*
 * Records the key of each space in the Space table, matched on spaceId. The constructor builds two
 * adapters over the same two columns. insert adds only unseen spaces and returns one row id per
 * entity; update rewrites the key of spaces already stored. Each call runs its whole list inside
 * one transaction through Room's coroutine support, so a failure keeps none of that list.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.PageTreeSpaceUpdate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a space's key into the Space table, for the spaces that page tree responses name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageTreeSpaceUpdateDao_Impl extends PageTreeSpaceUpdateDao {
    // The database used by both adapters and all transactions here.
    private final RoomDatabase __db;

    // INSERT OR IGNORE: a spaceId already in the table is skipped, so an existing key is never
    // overwritten by this path.
    private final EntityInsertionAdapter<PageTreeSpaceUpdate> __insertionAdapterOfPageTreeSpaceUpdate;

    // UPDATE OR ABORT: rewrites spaceId and key of a matched row, leaving any other Space columns
    // untouched.
    private final EntityDeletionOrUpdateAdapter<PageTreeSpaceUpdate> __updateAdapterOfPageTreeSpaceUpdate;

    public PageTreeSpaceUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageTreeSpaceUpdate = new EntityInsertionAdapter<PageTreeSpaceUpdate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Space` (`spaceId`,`key`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageTreeSpaceUpdate value) {
                // spaceId is a primitive long and is always bound; the key may be null and then
                // becomes SQL NULL.
                stmt.bindLong(1, value.getSpaceId());
                if (value.getSpaceKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSpaceKey());
                }
            }
        };
        this.__updateAdapterOfPageTreeSpaceUpdate = new EntityDeletionOrUpdateAdapter<PageTreeSpaceUpdate>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Space` SET `spaceId` = ?,`key` = ? WHERE `spaceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageTreeSpaceUpdate value) {
                stmt.bindLong(1, value.getSpaceId());
                if (value.getSpaceKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSpaceKey());
                }
                // The third parameter is the WHERE key and equals the first, so the row keeps its
                // spaceId; an unknown id updates nothing.
                stmt.bindLong(3, value.getSpaceId());
            }
        };
    }

    @Override
    public Object insert(final List<PageTreeSpaceUpdate> entities, Continuation<? super List<Long>> continuation) {
        // true runs the callable on Room's transaction executor, and begin and end wrap the list
        // in one transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element is the new row id, or -1 for a space that was already present
                    // and ignored.
                    List<Long> _result = __insertionAdapterOfPageTreeSpaceUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Commits only after setTransactionSuccessful; an exception from the adapter
                    // rolls the whole list back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PageTreeSpaceUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A constraint failure throws and the batch rolls back; the changed-row count
                    // is discarded.
                    __updateAdapterOfPageTreeSpaceUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Empty because only longs, strings and nulls are bound.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
