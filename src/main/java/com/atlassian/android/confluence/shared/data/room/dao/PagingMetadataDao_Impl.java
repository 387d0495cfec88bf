/*
 * Keeps one row of paging state per list id in the PagingMetadata table: a first and a last flag,
 * a start cursor and an end cursor, and a creation time. Writes come in three forms. insert skips
 * ids already present, update rewrites rows already present, and insertOrReplace overwrites whole
 * rows. delete removes a row by id, and reads come either once through query or continuously
 * through observe. Every write and the one-shot read run through Room's coroutine support. observe
 * returns a Flow that reruns its query whenever the PagingMetadata table changes.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes and reads the paging state of lists in the PagingMetadata table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PagingMetadataDao_Impl extends PagingMetadataDao {
    // The database every statement, query and transaction in this class uses.
    private final RoomDatabase __db;

    // INSERT OR IGNORE adapter used by insert; a row whose id already exists is left exactly as
    // stored.
    private final EntityInsertionAdapter<PagingMetadataEntity> __insertionAdapterOfPagingMetadataEntity;

    // UPDATE OR ABORT adapter used by update; it rewrites all six columns of the row matched on
    // the id.
    private final EntityDeletionOrUpdateAdapter<PagingMetadataEntity> __updateAdapterOfPagingMetadataEntity;

    // Second insertion adapter, used only by insertOrReplace; it differs from the first only in
    // its conflict rule.
    private final EntityInsertionAdapter<PagingMetadataEntity> __insertionAdapterOfPagingMetadataEntity_1;

    // A reusable prepared DELETE; acquire hands out the statement and release must follow each use
    // so it can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public PagingMetadataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPagingMetadataEntity = new EntityInsertionAdapter<PagingMetadataEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `PagingMetadata` (`pagingMetadataId`,`isLast`,`endCursor`,`startCursor`,`isFirst`,`creationTimeMillis`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PagingMetadataEntity value) {
                // The id is a nullable string key; a null is bound as SQL NULL because bindString
                // does not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // Flags become integers for SQLite; for example isLast true and isFirst false bind
                // 1 at position 2 and 0 at position 5.
                final int _tmp2 = value.isLast() ? 1 : 0;
                stmt.bindLong(2, _tmp2);
                if (value.getEndCursor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndCursor());
                }
                if (value.getStartCursor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStartCursor());
                }
                final int _tmp5 = value.isFirst() ? 1 : 0;
                stmt.bindLong(5, _tmp5);
                // creationTimeMillis is a primitive long and is always bound, with no null case.
                stmt.bindLong(6, value.getCreationTimeMillis());
            }
        };
        this.__updateAdapterOfPagingMetadataEntity = new EntityDeletionOrUpdateAdapter<PagingMetadataEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PagingMetadata` SET `pagingMetadataId` = ?,`isLast` = ?,`endCursor` = ?,`startCursor` = ?,`isFirst` = ?,`creationTimeMillis` = ? WHERE `pagingMetadataId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PagingMetadataEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp2 = value.isLast() ? 1 : 0;
                stmt.bindLong(2, _tmp2);
                if (value.getEndCursor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndCursor());
                }
                if (value.getStartCursor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStartCursor());
                }
                final int _tmp5 = value.isFirst() ? 1 : 0;
                stmt.bindLong(5, _tmp5);
                stmt.bindLong(6, value.getCreationTimeMillis());
                // Position 7 is the WHERE key and repeats the id from position 1, so a row keeps
                // its key; a null id matches no row because NULL never equals anything in SQL.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getId());
                }
            }
        };
        this.__insertionAdapterOfPagingMetadataEntity_1 = new EntityInsertionAdapter<PagingMetadataEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row with the same id and inserts this one, so all six
                // columns take the new values and none survive from the old row.
                return "INSERT OR REPLACE INTO `PagingMetadata` (`pagingMetadataId`,`isLast`,`endCursor`,`startCursor`,`isFirst`,`creationTimeMillis`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PagingMetadataEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp2 = value.isLast() ? 1 : 0;
                stmt.bindLong(2, _tmp2);
                if (value.getEndCursor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndCursor());
                }
                if (value.getStartCursor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStartCursor());
                }
                final int _tmp5 = value.isFirst() ? 1 : 0;
                stmt.bindLong(5, _tmp5);
                stmt.bindLong(6, value.getCreationTimeMillis());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes at most the one row whose pagingMetadataId equals the bound list id; a
                // null id deletes nothing because NULL never compares equal.
                return "DELETE FROM PagingMetadata WHERE pagingMetadataId = ?";
            }
        };
    }

    @Override
    public Object insert(final List<PagingMetadataEntity> entities, Continuation<? super List<Long>> continuation) {
        // true runs the callable on Room's transaction executor, and the explicit transaction
        // makes the whole list one unit.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One row id per entity in input order, with -1 for an entity skipped because
                    // its id already existed.
                    List<Long> _result = __insertionAdapterOfPagingMetadataEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Commits only if setTransactionSuccessful was reached; otherwise the inserts
                    // of this call are undone.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<PagingMetadataEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A constraint failure throws and rolls the batch back; ids with no row change
                    // nothing, and the returned count is ignored.
                    __updateAdapterOfPagingMetadataEntity.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final String listId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts; the finally
                // block below returns it even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                if (listId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, listId);
                }
                __db.beginTransaction();
                try {
                    // The number of deleted rows is discarded, so deleting an id that is not
                    // stored still completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release follows endTransaction so the shared statement goes back to the pool
                    // only after the transaction has closed.
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrReplace(final PagingMetadataEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Writes a single entity through the OR REPLACE adapter, so the call succeeds
                    // whether or not the id already exists.
                    __insertionAdapterOfPagingMetadataEntity_1.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object query(final String listId, Continuation<? super PagingMetadataEntity> continuation) {
        // The statement is prepared and bound eagerly on the calling thread, while the read itself
        // runs later inside the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PagingMetadata WHERE pagingMetadataId = ?", 1);
        if (listId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, listId);
        }
        // The cancellation signal lets cancelling the calling coroutine interrupt the running
        // SQLite query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened, since this is a single read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PagingMetadataEntity>() {
            @Override
            public PagingMetadataEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, not by position, because SELECT * leaves their
                    // order to the table definition; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pagingMetadataId");
                    final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
                    final int _cursorIndexOfEndCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "endCursor");
                    final int _cursorIndexOfStartCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "startCursor");
                    final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
                    final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
                    final PagingMetadataEntity _result;
                    // Only the first row is read, which is at most one row if pagingMetadataId is
                    // the key; when nothing matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // Integers read back as booleans: any non-zero value is true, so a stored
                        // 1 gives true and 0 gives false.
                        final boolean _tmpIsLast = _cursor.getInt(_cursorIndexOfIsLast) != 0;
                        final String _tmpEndCursor = _cursor.isNull(_cursorIndexOfEndCursor) ? null : _cursor.getString(_cursorIndexOfEndCursor);
                        final String _tmpStartCursor = _cursor.isNull(_cursorIndexOfStartCursor) ? null : _cursor.getString(_cursorIndexOfStartCursor);
                        final boolean _tmpIsFirst = _cursor.getInt(_cursorIndexOfIsFirst) != 0;
                        _result = new PagingMetadataEntity(_tmpId, _tmpIsLast, _tmpEndCursor, _tmpStartCursor, _tmpIsFirst);
                        // creationTimeMillis is not a constructor argument, so it is set after
                        // construction; a stored value such as 5000 overwrites whatever the
                        // constructor put in that field.
                        _result.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This statement serves one read only, so it is released together with the
                    // cursor as soon as the read ends.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<PagingMetadataEntity> observe(final String listId) {
        // Bound once here and reused for every emission of the returned Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PagingMetadata WHERE pagingMetadataId = ?", 1);
        if (listId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, listId);
        }
        // The Flow runs the callable on collection and again each time PagingMetadata is
        // invalidated by a write, emitting null while no row matches the id.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"PagingMetadata"}, new Callable<PagingMetadataEntity>() {
            @Override
            public PagingMetadataEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pagingMetadataId");
                    final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
                    final int _cursorIndexOfEndCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "endCursor");
                    final int _cursorIndexOfStartCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "startCursor");
                    final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
                    final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
                    final PagingMetadataEntity _result;
                    // Same mapping as query: the first row becomes an entity with its creation
                    // time set afterwards, or null when the table has no such id.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        final boolean _tmpIsLast = _cursor.getInt(_cursorIndexOfIsLast) != 0;
                        final String _tmpEndCursor = _cursor.isNull(_cursorIndexOfEndCursor) ? null : _cursor.getString(_cursorIndexOfEndCursor);
                        final String _tmpStartCursor = _cursor.isNull(_cursorIndexOfStartCursor) ? null : _cursor.getString(_cursorIndexOfStartCursor);
                        final boolean _tmpIsFirst = _cursor.getInt(_cursorIndexOfIsFirst) != 0;
                        _result = new PagingMetadataEntity(_tmpId, _tmpIsLast, _tmpEndCursor, _tmpStartCursor, _tmpIsFirst);
                        _result.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Each emission closes its cursor, but the statement stays alive because later
                    // emissions reuse it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the callable is finalized, because the Flow
                // may rerun the query any number of times before then.
                _statement.release();
            }
        });
    }

    // Empty because this DAO reads and binds only strings, longs and integer-stored flags.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
