/*
 * Writes only personId, name and picUrl of PersonMinimal objects into the Person table, through
 * batch inserts and updates run as suspending Room calls. Each Callable passed to
 * CoroutinesRoom.execute wraps its batch in one transaction, so a failure in any row rolls back
 * the whole batch. Neither statement names sitePermissionType, so an update keeps that column's
 * stored value.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimal;


import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a person's name and picture into the Person table, leaving the site permission as it is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonMinimalDao_Impl extends PersonMinimalDao {
    private final RoomDatabase __db;

    // Insert adapter; it supplies no value for sitePermissionType, so a new row gets only what the
    // table itself gives that column.
    private final EntityInsertionAdapter<PersonMinimal> __insertionAdapterOfPersonMinimal;

    private final EntityDeletionOrUpdateAdapter<PersonMinimal> __updateAdapterOfPersonMinimal;

    public PersonMinimalDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPersonMinimal = new EntityInsertionAdapter<PersonMinimal>(__db) {
            @Override
            public String createQuery() {
                // If personId is already held under a table constraint, OR IGNORE skips the row,
                // so name and picUrl are not refreshed by insert; update is the call that changes
                // them.
                return "INSERT OR IGNORE INTO `Person` (`personId`,`name`,`picUrl`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PersonMinimal value) {
                // Indexes 1 to 3 follow the column list in createQuery; null fields are bound with
                // bindNull.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPicUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicUrl());
                }
            }
        };
        this.__updateAdapterOfPersonMinimal = new EntityDeletionOrUpdateAdapter<PersonMinimal>(__db) {
            @Override
            public String createQuery() {
                // The WHERE parameter (4) and the SET personId parameter (1) take the same id, so
                // rows are matched but never re-keyed; an id with no stored row changes nothing
                // and raises no error.
                return "UPDATE OR ABORT `Person` SET `personId` = ?,`name` = ?,`picUrl` = ? WHERE `personId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PersonMinimal value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPicUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicUrl());
                }
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
            }
        };
    }

    @Override
    public Object insert(final List<PersonMinimal> entities, Continuation<? super List<Long>> continuation) {
        // The result holds one row id per input entity in order, with -1 for each row skipped by
        // OR IGNORE.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfPersonMinimal.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PersonMinimal> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the update statement once per entity inside the single transaction; the
                    // changed-row count it returns is not used.
                    __updateAdapterOfPersonMinimal.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Empty: this class requests no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
