/*
 * Stores the space that page creation metadata names in the Space table: spaceId, key, name, type
 * and the watched flag. The insert and update statements bind these five values in the same order,
 * and the update adds spaceId again for its WHERE clause. Each public method runs its whole list
 * in one transaction on Room's transaction executor, so if any statement throws, the whole batch
 * is rolled back.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForPageCreationMetadata;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes the space fields that page creation metadata carries into the Space table. The insert
 * ignores an existing row (UpsertDao.upsert then updates it); the update replaces on conflict.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageCreationMetadataSpaceUpdateDao_Impl extends PageCreationMetadataSpaceUpdateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SpaceUpdateForPageCreationMetadata> __insertionAdapterOfSpaceUpdateForPageCreationMetadata;

    private final EntityDeletionOrUpdateAdapter<SpaceUpdateForPageCreationMetadata> __updateAdapterOfSpaceUpdateForPageCreationMetadata;

    public PageCreationMetadataSpaceUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSpaceUpdateForPageCreationMetadata = new EntityInsertionAdapter<SpaceUpdateForPageCreationMetadata>(__db) {
            @Override
            public String createQuery() {
                // getSpaceKey fills the key column. On a new row, other Space columns take their
                // defaults; a spaceId already present is skipped without error.
                return "INSERT OR IGNORE INTO `Space` (`spaceId`,`key`,`name`,`type`,`isWatched`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceUpdateForPageCreationMetadata value) {
                stmt.bindLong(1, value.getSpaceId());
                // A missing key, name or type is bound as SQL NULL, so an update can clear a
                // stored value rather than keep it.
                if (value.getSpaceKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSpaceKey());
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
                // Stored as 1 for watched and 0 otherwise.
                final int _tmp_isWatched = value.isWatched() ? 1 : 0;
                stmt.bindLong(5, _tmp_isWatched);
            }
        };
        this.__updateAdapterOfSpaceUpdateForPageCreationMetadata = new EntityDeletionOrUpdateAdapter<SpaceUpdateForPageCreationMetadata>(__db) {
            @Override
            public String createQuery() {
                // If the new values clash with a uniqueness constraint held by another Space row,
                // SQLite deletes that other row and the update goes on, rather than throwing as OR
                // ABORT would.
                return "UPDATE OR REPLACE `Space` SET `spaceId` = ?,`key` = ?,`name` = ?,`type` = ?,`isWatched` = ? WHERE `spaceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceUpdateForPageCreationMetadata value) {
                stmt.bindLong(1, value.getSpaceId());
                if (value.getSpaceKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSpaceKey());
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
                final int _tmp_isWatched = value.isWatched() ? 1 : 0;
                stmt.bindLong(5, _tmp_isWatched);
                // spaceId goes in a second time as the WHERE key, so slot 1 rewrites the key
                // column with its own value.
                stmt.bindLong(6, value.getSpaceId());
            }
        };
    }

    @Override
    public Object insert(final List<SpaceUpdateForPageCreationMetadata> entities, Continuation<? super List<Long>> continuation) {
        // Passing true runs the work on Room's transaction executor; the caller suspends until it
        // ends.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One row id per entity in order; a space whose id is already stored yields
                    // -1, e.g. [stored, new] gives [-1, new rowid].
                    List<Long> _result = __insertionAdapterOfSpaceUpdateForPageCreationMetadata.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<SpaceUpdateForPageCreationMetadata> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Applies the UPDATE to each entity; a spaceId with no row matches nothing.
                    __updateAdapterOfSpaceUpdateForPageCreationMetadata.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // A missing successful mark makes this roll back, so an exception leaves the
                    // Space table as it was before the call.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns an empty list; all five values are bound as plain strings and longs.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
