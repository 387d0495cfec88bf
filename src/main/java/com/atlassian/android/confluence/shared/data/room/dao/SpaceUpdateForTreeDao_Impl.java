/*
 * Stores all twelve Space columns that SpaceUpdateForTree carries, in batches, through suspending
 * Room calls on one database. The constructor builds an insert adapter that skips existing
 * spaceIds and an update adapter that rewrites every column of rows that exist. Both adapters bind
 * the same twelve values in the same order and share one TimeConverters instance for the visit
 * date. Each batch runs in one transaction that commits only when every entry has been written, so
 * calling insert and then update with the same list leaves each space present with the new values.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForTree;
import com.atlassian.android.confluence.core.common.internal.data.db.TimeConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes what the space lists and the page tree show of a space into the Space table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpaceUpdateForTreeDao_Impl extends SpaceUpdateForTreeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SpaceUpdateForTree> __insertionAdapterOfSpaceUpdateForTree;

    // Turns lastVisitedDate into the text stored in its column; this one instance serves both
    // adapters.
    private final TimeConverters __timeConverters = new TimeConverters();

    private final EntityDeletionOrUpdateAdapter<SpaceUpdateForTree> __updateAdapterOfSpaceUpdateForTree;

    public SpaceUpdateForTreeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSpaceUpdateForTree = new EntityInsertionAdapter<SpaceUpdateForTree>(__db) {
            @Override
            public String createQuery() {
                // The twelve placeholders map in order to the twelve columns, and with OR IGNORE
                // an entry whose spaceId already has a row inserts nothing and raises no error.
                return "INSERT OR IGNORE INTO `Space` (`spaceId`,`key`,`name`,`type`,`logoUrl`,`homepageId`,`isFavorite`,`isWatched`,`lastVisitedDate`,`totalCurrentPages`,`isDirty`,`containsExternalCollaborators`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceUpdateForTree value) {
                stmt.bindLong(1, value.getId());
                // The nullable text columns (key, name, type, logoUrl) bind NULL when absent,
                // because bindString is never handed a null.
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
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogoUrl());
                }
                // homepageId is a nullable Long, so a missing homepage stays NULL rather than
                // becoming 0.
                if (value.getHomepageId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getHomepageId());
                }
                // Booleans are stored as the integers 1 or 0; a favorite space that is not watched
                // binds 1 at parameter 7 and 0 at parameter 8.
                final int _tmp7 = value.isFavorite() ? 1 : 0;
                stmt.bindLong(7, _tmp7);
                final int _tmp8 = value.isWatched() ? 1 : 0;
                stmt.bindLong(8, _tmp8);
                // The date is stored as the converter's text, and when the converter yields null
                // the column is set to NULL.
                final String _tmp9 = __timeConverters.toTime(value.getLastVisitedDate());
                if (_tmp9 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp9);
                }
                // totalCurrentPages is bound without a null check, so this column always receives
                // a number.
                stmt.bindLong(10, value.getTotalCurrentPages());
                final int _tmp11 = value.isDirty() ? 1 : 0;
                stmt.bindLong(11, _tmp11);
                final int _tmp12 = value.getContainsExternalCollaborators() ? 1 : 0;
                stmt.bindLong(12, _tmp12);
            }
        };
        this.__updateAdapterOfSpaceUpdateForTree = new EntityDeletionOrUpdateAdapter<SpaceUpdateForTree>(__db) {
            @Override
            public String createQuery() {
                // Every column is overwritten, including spaceId set to itself, so a value left
                // null in the entry clears the stored one; OR ABORT makes a constraint failure
                // throw and roll back the whole batch.
                return "UPDATE OR ABORT `Space` SET `spaceId` = ?,`key` = ?,`name` = ?,`type` = ?,`logoUrl` = ?,`homepageId` = ?,`isFavorite` = ?,`isWatched` = ?,`lastVisitedDate` = ?,`totalCurrentPages` = ?,`isDirty` = ?,`containsExternalCollaborators` = ? WHERE `spaceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceUpdateForTree value) {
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
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogoUrl());
                }
                if (value.getHomepageId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getHomepageId());
                }
                final int _tmp7 = value.isFavorite() ? 1 : 0;
                stmt.bindLong(7, _tmp7);
                final int _tmp8 = value.isWatched() ? 1 : 0;
                stmt.bindLong(8, _tmp8);
                final String _tmp9 = __timeConverters.toTime(value.getLastVisitedDate());
                if (_tmp9 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp9);
                }
                stmt.bindLong(10, value.getTotalCurrentPages());
                final int _tmp11 = value.isDirty() ? 1 : 0;
                stmt.bindLong(11, _tmp11);
                final int _tmp12 = value.getContainsExternalCollaborators() ? 1 : 0;
                stmt.bindLong(12, _tmp12);
                // Parameter 13 is the WHERE key, the same id bound at 1, so each entry updates
                // only its own row.
                stmt.bindLong(13, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<SpaceUpdateForTree> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns one rowid per entry in list order, with -1 for each entry that OR
                    // IGNORE skipped.
                    List<Long> _result = __insertionAdapterOfSpaceUpdateForTree.insertAndReturnIdsList(entities);
                    // Reached only if every insert succeeded; the finally block then commits, and
                    // otherwise it rolls the whole batch back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<SpaceUpdateForTree> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs one UPDATE per entry; an entry with no matching row changes nothing,
                    // and the count of changed rows is discarded.
                    __updateAdapterOfSpaceUpdateForTree.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // No converters need to be supplied from outside, because this class creates its own
    // TimeConverters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
