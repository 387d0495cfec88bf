/*
 * Stores push registrations in the `push_registration` table of a Room database and reads them
 * back as `PushRegistrationEntity` objects with five columns: registrationId, accountId, dirty,
 * token and restUrl. Writes come in two forms: `save` and `markNonMatchingDirty` run at once on
 * the calling thread, while `markDirty` and `deleteRegistration` return Completables that do
 * nothing until subscribed. The `dirty` flag is stored as 0 or 1. Lookups split rows on it:
 * `getActiveRegistration` skips dirty rows and `getDirtyRegistrations` returns only dirty ones.
 * Every write runs in its own transaction on the shared `__db`, and `getAllRegistrations` re-emits
 * after such writes change the table.
 */
package com.atlassian.android.confluence.core.push.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushRegistrationEntityDao_Impl implements PushRegistrationEntityDao {
    // Shared database for every statement, query and transaction here; the adapters and statements
    // below are built against this same instance.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PushRegistrationEntity> __insertionAdapterOfPushRegistrationEntity;

    // Reusable UPDATE statement: `acquire` hands out a compiled statement and `release` must give
    // it back, which is why each use releases it in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfMarkDirty;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRegistration;

    private final SharedSQLiteStatement __preparedStmtOfMarkNonMatchingDirty;

    // Only the SQL text is supplied here; Room compiles each statement when it is first used.
    public PushRegistrationEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPushRegistrationEntity = new EntityInsertionAdapter<PushRegistrationEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a unique constraint
                // is deleted and the new values are written, so `save` acts as an upsert and never
                // fails on a duplicate.
                return "INSERT OR REPLACE INTO `push_registration` (`registrationId`,`accountId`,`dirty`,`token`,`restUrl`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushRegistrationEntity value) {
                // Placeholders are numbered from 1 in column order; null strings are bound as SQL
                // NULL because `bindString` cannot take null.
                if (value.getRegistrationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRegistrationId());
                }
                if (value.getAccountId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountId());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the readers below treat any non-zero value as true.
                _tmp = value.getDirty() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getToken());
                }
                if (value.getRestUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRestUrl());
                }
            }
        };
        this.__preparedStmtOfMarkDirty = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE push_registration SET dirty = 1 WHERE registrationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRegistration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM push_registration WHERE registrationId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkNonMatchingDirty = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Under SQL comparison rules `token != NULL` is never true, so a null
                // `activeToken` marks no rows, and rows whose own token is NULL are never marked
                // either.
                final String _query = "UPDATE push_registration SET dirty = 1 WHERE accountId = ? AND token != ?";
                return _query;
            }
        };
    }

    @Override
    public void save(final PushRegistrationEntity registration) {
        // Fails fast if called from inside a suspending transaction, since this blocking call
        // would run outside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds the entity and runs the INSERT OR REPLACE; `endTransaction` in the
            // finally block commits only if `setTransactionSuccessful` was reached, so an
            // exception rolls back.
            __insertionAdapterOfPushRegistrationEntity.insert(registration);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Completable markDirty(final String registrationId) {
        // Nothing is bound or written until subscription. Each new subscription runs the update
        // again, and any SQL error is delivered as `onError`.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDirty.acquire();
                if (registrationId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, registrationId);
                }
                // The statement is bound before the transaction opens. It is released only after
                // `endTransaction`, so it stays out of reuse while the write is still pending.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfMarkDirty.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteRegistration(final String registrationId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegistration.acquire();
                if (registrationId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, registrationId);
                }
                __db.beginTransaction();
                try {
                    // An id that matches no row deletes nothing; the Completable still completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteRegistration.release(_stmt);
                }
            }
        });
    }

    @Override
    public void markNonMatchingDirty(final String accountId, final String activeToken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNonMatchingDirty.acquire();
        if (accountId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, accountId);
        }
        if (activeToken == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, activeToken);
        }
        __db.beginTransaction();
        try {
            // Already-dirty rows that match are set to 1 again, so repeating the call leaves the
            // table unchanged.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkNonMatchingDirty.release(_stmt);
        }
    }

    @Override
    public Maybe<PushRegistrationEntity> getActiveRegistration(final String accountId,
                                                               final String restUrl) {
        // `dirty != 1` keeps rows stored as 0 from `save`; a NULL dirty value would also be
        // excluded, because the comparison yields NULL.
        final String _sql = "SELECT * FROM push_registration WHERE accountId = ? AND restUrl = ? AND dirty != 1";
        // The statement comes from a shared pool and is bound now, at call time. Each subscription
        // to the returned Maybe reruns the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountId);
        }
        _argIndex = 2;
        if (restUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, restUrl);
        }
        // Returning null from the callable makes the Maybe complete empty instead of emitting, so
        // "no active registration" arrives as an empty completion, not as an error.
        return Maybe.fromCallable(new Callable<PushRegistrationEntity>() {
            @Override
            public PushRegistrationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // `IllegalArgumentException`, which reaches the subscriber as an error.
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfRestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "restUrl");
                    final PushRegistrationEntity _result;
                    // Only the first row is mapped. If several rows match the account, restUrl and
                    // non-dirty filter, the rest are ignored, and since the query has no ORDER BY,
                    // which row comes first is not fixed.
                    if (_cursor.moveToFirst()) {
                        final String _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        final boolean _tmpDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDirty);
                        _tmpDirty = _tmp != 0;
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final String _tmpRestUrl;
                        _tmpRestUrl = _cursor.getString(_cursorIndexOfRestUrl);
                        _result = new PushRegistrationEntity(_tmpRegistrationId,_tmpAccountId,_tmpDirty,_tmpToken,_tmpRestUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when mapping throws.
                    _cursor.close();
                }
            }

            // The pooled query is handed back only when this callable is garbage-collected, so it
            // stays bound for every subscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<PushRegistrationEntity>> getDirtyRegistrations() {
        final String _sql = "SELECT * FROM push_registration WHERE dirty = 1";
        // The query takes no arguments, so the pool is asked for a statement with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<PushRegistrationEntity>>() {
            @Override
            public List<PushRegistrationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfRestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "restUrl");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list. Because the list is never null, the Maybe emits it instead of
                    // completing empty.
                    final List<PushRegistrationEntity> _result = new ArrayList<PushRegistrationEntity>(_cursor.getCount());
                    // `moveToNext` starts before the first row, so the loop visits each row
                    // exactly once, in the order SQLite returns them.
                    while (_cursor.moveToNext()) {
                        final PushRegistrationEntity _item;
                        final String _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        final boolean _tmpDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDirty);
                        _tmpDirty = _tmp != 0;
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final String _tmpRestUrl;
                        _tmpRestUrl = _cursor.getString(_cursorIndexOfRestUrl);
                        _item = new PushRegistrationEntity(_tmpRegistrationId,_tmpAccountId,_tmpDirty,_tmpToken,_tmpRestUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<PushRegistrationEntity>> getAllRegistrations() {
        final String _sql = "SELECT * FROM push_registration";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // `createFlowable` registers `push_registration` with Room's invalidation tracker. It runs
        // the callable on subscribe and again each time a write through this database changes that
        // table, so subscribers get a fresh full list after `save`, marking or deletion.
        return RxRoom.createFlowable(__db, new String[]{"push_registration"}, new Callable<List<PushRegistrationEntity>>() {
            @Override
            public List<PushRegistrationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfRestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "restUrl");
                    // Each emission builds a new list from a fresh query, so a list already
                    // emitted does not change afterwards.
                    final List<PushRegistrationEntity> _result = new ArrayList<PushRegistrationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PushRegistrationEntity _item;
                        final String _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        final boolean _tmpDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDirty);
                        _tmpDirty = _tmp != 0;
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final String _tmpRestUrl;
                        _tmpRestUrl = _cursor.getString(_cursorIndexOfRestUrl);
                        _item = new PushRegistrationEntity(_tmpRegistrationId,_tmpAccountId,_tmpDirty,_tmpToken,_tmpRestUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<PushRegistrationEntity> getRegistration(final String registrationId) {
        // Looks up a single row by registration id; a null id binds NULL, and since
        // `registrationId = NULL` never matches, the Maybe then completes empty.
        final String _sql = "SELECT * FROM push_registration WHERE registrationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (registrationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registrationId);
        }
        return Maybe.fromCallable(new Callable<PushRegistrationEntity>() {
            @Override
            public PushRegistrationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfRestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "restUrl");
                    final PushRegistrationEntity _result;
                    // If no row has this id, `_result` stays null and the Maybe completes empty.
                    // Otherwise the first row is mapped with the same column order the entity
                    // constructor takes.
                    if (_cursor.moveToFirst()) {
                        final String _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        final boolean _tmpDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDirty);
                        _tmpDirty = _tmp != 0;
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final String _tmpRestUrl;
                        _tmpRestUrl = _cursor.getString(_cursorIndexOfRestUrl);
                        _result = new PushRegistrationEntity(_tmpRegistrationId,_tmpAccountId,_tmpDirty,_tmpToken,_tmpRestUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once this callable is collected, just as the other
                // Maybe and Flowable readers above do.
                _statement.release();
            }
        });
    }
}
