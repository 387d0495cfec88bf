/*
 * Copies RecentlyViewedPageUpdate objects into nine columns of the Page table: id, title, author,
 * content type, last-seen time, space id, the two status fields and collabService. Batch insert
 * and batch update each run as a suspending Room call whose Callable holds the whole batch in one
 * transaction. lastSeen goes through the shared TimeConverters field, which both adapters use to
 * turn the time into stored text. Page columns not named in these statements are left as stored by
 * an update.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.RecentlyViewedPageUpdate;
import com.atlassian.android.confluence.core.common.internal.data.db.TimeConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a recently viewed page, with when it was last seen, into the Page table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyViewedPageUpdateDao_Impl extends RecentlyViewedPageUpdateDao {
    private final RoomDatabase __db;

    // Insert adapter for the nine listed columns; rows that break a constraint are skipped, not
    // failed.
    private final EntityInsertionAdapter<RecentlyViewedPageUpdate> __insertionAdapterOfRecentlyViewedPageUpdate;

    // Converter shared by both bind methods, so insert and update store lastSeen through the same
    // conversion.
    private final TimeConverters __timeConverters = new TimeConverters();

    private final EntityDeletionOrUpdateAdapter<RecentlyViewedPageUpdate> __updateAdapterOfRecentlyViewedPageUpdate;

    public RecentlyViewedPageUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentlyViewedPageUpdate = new EntityInsertionAdapter<RecentlyViewedPageUpdate>(__db) {
            @Override
            public String createQuery() {
                // If pageDataId is already present under a table constraint, OR IGNORE leaves the
                // stored page untouched, so a fresher lastSeen only reaches it through update.
                return "INSERT OR IGNORE INTO `Page` (`pageDataId`,`title`,`authorId`,`contentType`,`lastSeen`,`spaceId`,`contentStatus`,`contentLastContributedStatus`,`collabService`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyViewedPageUpdate value) {
                // The id and spaceId are bound directly with bindLong, with no null branch; every
                // other field goes through a null check first.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getAuthorId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAuthorId());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContentType());
                }
                // A null from toTime is stored as NULL, so a page can be written with no lastSeen.
                final String _tmp5 = __timeConverters.toTime(value.getLastSeen());
                if (_tmp5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp5);
                }
                stmt.bindLong(6, value.getSpaceId());
                if (value.getContentStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContentStatus());
                }
                if (value.getContentLastContributedStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContentLastContributedStatus());
                }
                if (value.getCollabService() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCollabService());
                }
            }
        };
        this.__updateAdapterOfRecentlyViewedPageUpdate = new EntityDeletionOrUpdateAdapter<RecentlyViewedPageUpdate>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT throws on a constraint violation; the exception leaves the Callable
                // before setTransactionSuccessful, so the whole batch rolls back. Parameter 10
                // matches the row by the same id that parameter 1 writes, so the key does not
                // change.
                return "UPDATE OR ABORT `Page` SET `pageDataId` = ?,`title` = ?,`authorId` = ?,`contentType` = ?,`lastSeen` = ?,`spaceId` = ?,`contentStatus` = ?,`contentLastContributedStatus` = ?,`collabService` = ? WHERE `pageDataId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyViewedPageUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getAuthorId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAuthorId());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContentType());
                }
                final String _tmp5 = __timeConverters.toTime(value.getLastSeen());
                if (_tmp5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp5);
                }
                stmt.bindLong(6, value.getSpaceId());
                if (value.getContentStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContentStatus());
                }
                if (value.getContentLastContributedStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContentLastContributedStatus());
                }
                if (value.getCollabService() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCollabService());
                }
                // WHERE parameter; an id with no stored page matches nothing, and the update skips
                // it without error.
                stmt.bindLong(10, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<RecentlyViewedPageUpdate> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One row id per entity, in input order; -1 marks a row skipped by OR IGNORE.
                    List<Long> _result = __insertionAdapterOfRecentlyViewedPageUpdate.insertAndReturnIdsList(entities);
                    // Success is flagged before endTransaction so the batch commits; an exception
                    // from the adapter skips this line and the batch is rolled back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<RecentlyViewedPageUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the update once per entity; the returned count of changed rows is
                    // discarded.
                    __updateAdapterOfRecentlyViewedPageUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // No converters are requested from the database; TimeConverters is created directly as a
    // field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
