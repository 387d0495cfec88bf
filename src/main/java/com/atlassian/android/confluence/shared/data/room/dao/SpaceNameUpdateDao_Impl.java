/*
 * Keeps a space's name in the Space table through two batch writes that run as suspending Room
 * calls. The constructor builds one insert adapter and one update adapter on the same database.
 * Insert adds rows only for spaceIds not already present, while update rewrites the name of rows
 * that are, so calling insert and then update with the same list leaves every entry's row present
 * with its new name. Each batch runs inside one transaction, so a failure part-way leaves none of
 * that batch written.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.SpaceNameUpdate;


import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a space's name into the Space table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpaceNameUpdateDao_Impl extends SpaceNameUpdateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SpaceNameUpdate> __insertionAdapterOfSpaceNameUpdate;

    private final EntityDeletionOrUpdateAdapter<SpaceNameUpdate> __updateAdapterOfSpaceNameUpdate;

    public SpaceNameUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Only spaceId and name are written, and because of OR IGNORE a list entry whose spaceId
        // already has a row is skipped without raising an error.
        this.__insertionAdapterOfSpaceNameUpdate = new EntityInsertionAdapter<SpaceNameUpdate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Space` (`spaceId`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceNameUpdate value) {
                stmt.bindLong(1, value.getId());
                // The Android SQLite binding rejects a null string in bindString, so a missing
                // name is bound as NULL instead.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.__updateAdapterOfSpaceNameUpdate = new EntityDeletionOrUpdateAdapter<SpaceNameUpdate>(__db) {
            @Override
            public String createQuery() {
                // spaceId is both set and matched to the same id, so only the name really changes;
                // an entry with no matching row changes nothing, and OR ABORT makes a constraint
                // failure throw and roll back the batch.
                return "UPDATE OR ABORT `Space` SET `spaceId` = ?,`name` = ? WHERE `spaceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceNameUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Parameter 3 is the WHERE key and repeats the id bound at 1, so each entry
                // touches only its own row.
                stmt.bindLong(3, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<SpaceNameUpdate> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns one rowid per entry in list order, with -1 for each entry skipped by
                    // OR IGNORE; for example, a new space followed by an existing one gives a
                    // rowid and then -1.
                    List<Long> _result = __insertionAdapterOfSpaceNameUpdate.insertAndReturnIdsList(entities);
                    // Success is marked only after the inserts finish; if one throws, this is
                    // skipped and the finally block rolls the transaction back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<SpaceNameUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per entry, and the count of changed rows
                    // it returns is dropped.
                    __updateAdapterOfSpaceNameUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // No type converters are listed, since this class binds only a long id and a string name.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
