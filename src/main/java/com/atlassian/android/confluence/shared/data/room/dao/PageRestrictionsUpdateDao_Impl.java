/*
 * Stores the content type and public flag of pages in the Page table, either by inserting new rows
 * or by updating existing rows matched on pageDataId. Each public method passes a list to one of
 * two statement adapters built in the constructor. It runs the whole list inside one database
 * transaction through Room's coroutine support, so a failure part way through rolls back every row
 * of that call. Insert skips keys that already exist and update touches only keys that already
 * exist, so neither one alone both creates and refreshes a row.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.PageRestrictionsUpdate;


import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a page's content type and whether it is public into the Page table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageRestrictionsUpdateDao_Impl extends PageRestrictionsUpdateDao {
    // The database that every statement and transaction in this class runs against.
    private final RoomDatabase __db;

    // Uses INSERT OR IGNORE, so an existing row with the same pageDataId is left untouched, and
    // Page columns not named in the statement get the table's default or NULL.
    private final EntityInsertionAdapter<PageRestrictionsUpdate> __insertionAdapterOfPageRestrictionsUpdate;

    // Uses UPDATE OR ABORT, which writes only the three named columns, so every other column of a
    // matched row keeps its value.
    private final EntityDeletionOrUpdateAdapter<PageRestrictionsUpdate> __updateAdapterOfPageRestrictionsUpdate;

    public PageRestrictionsUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageRestrictionsUpdate = new EntityInsertionAdapter<PageRestrictionsUpdate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Page` (`pageDataId`,`contentType`,`isPublic`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageRestrictionsUpdate value) {
                // Parameter positions must match the column list in createQuery: 1 is pageDataId,
                // 2 is contentType, 3 is isPublic.
                stmt.bindLong(1, value.getId());
                if (value.getContentType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContentType());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp3 = value.isPublic() ? 1 : 0;
                stmt.bindLong(3, _tmp3);
            }
        };
        this.__updateAdapterOfPageRestrictionsUpdate = new EntityDeletionOrUpdateAdapter<PageRestrictionsUpdate>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Page` SET `pageDataId` = ?,`contentType` = ?,`isPublic` = ? WHERE `pageDataId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageRestrictionsUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getContentType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContentType());
                }
                final int _tmp3 = value.isPublic() ? 1 : 0;
                stmt.bindLong(3, _tmp3);
                // The id is bound to both SET and WHERE with the same value, so the key itself
                // never changes; an id with no matching row updates nothing and raises no error.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<PageRestrictionsUpdate> entities, Continuation<? super List<Long>> continuation) {
        // Passing true runs the callable on Room's transaction executor, and the explicit begin
        // and end make the whole list one atomic unit.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns one row id per entity in input order; an entity skipped because its
                    // key already exists gets -1 instead of a row id.
                    List<Long> _result = __insertionAdapterOfPageRestrictionsUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached, so an
                    // exception from the adapter rolls back every row of the batch.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PageRestrictionsUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A constraint failure makes the OR ABORT statement throw, which rolls back
                    // the batch; the changed-row count handleMultiple returns is discarded.
                    __updateAdapterOfPageRestrictionsUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // No type converters are needed because every bound value is a long, a string or null.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
