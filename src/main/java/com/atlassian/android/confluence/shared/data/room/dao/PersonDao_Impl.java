/*
 * Maps PersonEntity objects onto the four columns of the Person table and runs batch inserts,
 * batch updates and a full delete as suspending Room calls. Each public method hands a Callable to
 * CoroutinesRoom.execute, and that Callable wraps its work in one transaction, so a batch is
 * written whole or not at all. The insert and update adapters share the permission-type converter
 * field, which turns the entity's permission value into the text stored in sitePermissionType.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.PersonEntity;
import androidx.room.SharedSQLiteStatement;
import com.atlassian.android.confluence.shared.data.room.converter.ConfluenceSitePermissionTypeConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes people into the Person table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonDao_Impl extends PersonDao {
    // Database that every adapter and statement here is bound to; it also begins and ends the
    // transactions.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PersonEntity> __insertionAdapterOfPersonEntity;

    // One converter instance used by both adapters' bind methods; a null result from it is stored
    // as SQL NULL.
    private final ConfluenceSitePermissionTypeConverters __confluenceSitePermissionTypeConverters =
            new ConfluenceSitePermissionTypeConverters();

    private final EntityDeletionOrUpdateAdapter<PersonEntity> __updateAdapterOfPersonEntity;

    // Statement for deleteAll, compiled once and lent out through acquire and released after each
    // use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PersonDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPersonEntity = new EntityInsertionAdapter<PersonEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a table constraint, such as a duplicate key,
                // is skipped instead of failing the batch, and any existing row keeps all its old
                // values.
                return "INSERT OR IGNORE INTO `Person` (`personId`,`name`,`picUrl`,`sitePermissionType`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PersonEntity value) {
                // Parameter indexes follow the column order in createQuery: 1 personId, 2 name, 3
                // picUrl, 4 sitePermissionType. A null field is bound with bindNull rather than
                // bindString.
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
                final String _tmp4 = __confluenceSitePermissionTypeConverters.fromConfluenceSitePermissionType(value.getSitePermissionType());
                if (_tmp4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp4);
                }
            }
        };
        this.__updateAdapterOfPersonEntity = new EntityDeletionOrUpdateAdapter<PersonEntity>(__db) {
            @Override
            public String createQuery() {
                // personId is both set (parameter 1) and matched (parameter 5) from the same
                // getId() value, so a row is never re-keyed, and an id that matches no row updates
                // nothing. OR ABORT turns a constraint violation into an exception that leaves the
                // surrounding transaction unmarked.
                return "UPDATE OR ABORT `Person` SET `personId` = ?,`name` = ?,`picUrl` = ?,`sitePermissionType` = ? WHERE `personId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PersonEntity value) {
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
                final String _tmp4 = __confluenceSitePermissionTypeConverters.fromConfluenceSitePermissionType(value.getSitePermissionType());
                if (_tmp4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp4);
                }
                // Parameter 5 fills the WHERE clause.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Person";
            }
        };
    }

    @Override
    public Object insert(final List<PersonEntity> entities, Continuation<? super List<Long>> continuation) {
        // The suspending call resolves to one row id per entity, in input order; a row skipped by
        // OR IGNORE gets -1.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfPersonEntity.insertAndReturnIdsList(entities);
                    // The commit happens in endTransaction only because success is flagged here
                    // first; if the adapter throws, this line is skipped and every row of the
                    // batch is rolled back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PersonEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple returns a count of changed rows, which is dropped; the method
                    // reports only completion.
                    __updateAdapterOfPersonEntity.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released only after
                // endTransaction, so it is held for the whole delete and handed back even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    // No converter classes are requested from the database; the permission-type converter is
    // created directly as a field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
