/*
 * Stores a page's title, child flag and content type in the Page table, inserting rows that are
 * new and rewriting rows that already exist, matched on pageDataId. The constructor builds an
 * insert adapter and an update adapter over the same database. insert and update each run their
 * whole list inside a single transaction through Room's coroutine support, so a list is written
 * either completely or not at all. Columns outside these four are never written by the update
 * path, and on the insert path they get the table's default or NULL.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate;


import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a page's title, child flag and content type into the Page table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageTitleUpdateDao_Impl extends PageTitleUpdateDao {
    // The database that every adapter and transaction in this class uses.
    private final RoomDatabase __db;

    // INSERT OR IGNORE adapter: a row whose pageDataId already exists is skipped silently rather
    // than overwritten or reported as an error.
    private final EntityInsertionAdapter<PageTitleUpdate> __insertionAdapterOfPageTitleUpdate;

    // UPDATE OR ABORT adapter: a row that breaks a constraint throws and ends the current batch.
    private final EntityDeletionOrUpdateAdapter<PageTitleUpdate> __updateAdapterOfPageTitleUpdate;

    public PageTitleUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageTitleUpdate = new EntityInsertionAdapter<PageTitleUpdate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Page` (`pageDataId`,`title`,`hasChildren`,`contentType`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageTitleUpdate value) {
                // Positions follow the column list in createQuery: 1 pageDataId, 2 title, 3
                // hasChildren, 4 contentType.
                stmt.bindLong(1, value.getId());
                // A null title is stored as SQL NULL; bindString would not accept it, so the null
                // case is handled separately.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // Stored as 1 or 0 because SQLite keeps booleans as integers; for example, a page
                // with children writes 1 into column 3.
                final int _tmp3 = value.getHasChildren() ? 1 : 0;
                stmt.bindLong(3, _tmp3);
                if (value.getContentType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContentType());
                }
            }
        };
        this.__updateAdapterOfPageTitleUpdate = new EntityDeletionOrUpdateAdapter<PageTitleUpdate>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Page` SET `pageDataId` = ?,`title` = ?,`hasChildren` = ?,`contentType` = ? WHERE `pageDataId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageTitleUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                final int _tmp3 = value.getHasChildren() ? 1 : 0;
                stmt.bindLong(3, _tmp3);
                if (value.getContentType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContentType());
                }
                // Position 5 feeds the WHERE clause; it repeats the id bound at position 1, so the
                // key column is rewritten with its own value and never moves.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<PageTitleUpdate> entities, Continuation<? super List<Long>> continuation) {
        // Seen from Kotlin this is a suspend call; true asks Room to run the callable on its
        // transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Gives one id per entity in list order, with -1 for each entity whose key was
                    // already present and so was ignored.
                    List<Long> _result = __insertionAdapterOfPageTitleUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Without a preceding setTransactionSuccessful this rolls the transaction
                    // back, so partial inserts never persist.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PageTitleUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each entity runs the UPDATE once; ids with no matching row change nothing,
                    // and the returned row count is not used.
                    __updateAdapterOfPageTitleUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Empty because this class binds only longs, strings and nulls, which need no converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
