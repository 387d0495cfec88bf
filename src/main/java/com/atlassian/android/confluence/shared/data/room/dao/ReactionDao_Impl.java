/*
 * Stores and updates per-emoji reaction rows in the Room `Reaction` table through SQLite, where
 * every update and lookup matches a row by containerAri, objectAri and emojiId. Local add and
 * remove calls flip isReacted, adjust count by one and set hasLocalChanges. The rollback calls
 * undo such a change only while it is still pending. Server results are merged by two protected
 * statements, so a pending local change is kept on top of the server count. Write methods suspend
 * through CoroutinesRoom and run each statement inside a transaction, while the observe methods
 * return Flows that re-run their query whenever the `Reaction` table is invalidated.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.ReactionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class ReactionDao_Impl extends ReactionDao {
  /**
   * Database used for every statement, transaction and Flow; the same instance must back the
   * prepared statements below, which are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ReactionEntity rows, binding the eight columns in the order of the INSERT column
   * list.
   */
  private final EntityInsertionAdapter<ReactionEntity> __insertionAdapterOfReactionEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands out a reusable statement through
   * acquire and release; each method below acquires one and releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFromServerClean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFromServerWithOutstandingChanges;

  private final SharedSQLiteStatement __preparedStmtOfAddLocalReaction;

  private final SharedSQLiteStatement __preparedStmtOfRollbackAdd;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLocalReaction;

  private final SharedSQLiteStatement __preparedStmtOfRollbackRemove;

  private final SharedSQLiteStatement __preparedStmtOfClearAllForResource;

  public ReactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReactionEntity = new EntityInsertionAdapter<ReactionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing conflicting row as it is, so inserting cannot overwrite
        // local isReacted, count or hasLocalChanges state; merging server data must go through
        // updateFromServer instead.
        return "INSERT OR IGNORE INTO `Reaction` (`containerAri`,`objectAri`,`emojiId`,`commentId`,`pageId`,`isReacted`,`count`,`hasLocalChanges`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReactionEntity value) {
        // A null string key is bound as SQL NULL, and because `= NULL` never compares true, such a
        // row can later be matched by none of the WHERE clauses in this class.
        if (value.getContainerAri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerAri());
        }
        if (value.getObjectAri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectAri());
        }
        if (value.getEmojiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmojiId());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentId());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPageId());
        }
        final int _tmp;
        // Booleans are stored as integers 1 and 0, which the reads in observe turn back with `!=
        // 0`.
        _tmp = value.isReacted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getCount());
        final int _tmp_1;
        _tmp_1 = value.getHasLocalChanges() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdateFromServerClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the server count and isReacted and clears hasLocalChanges, but a row with a
        // pending local change is touched only when the server isReacted already equals the local
        // one. For example, a local row with isReacted 1, count 3 and a pending change, merged
        // with server isReacted 1 and count 4, becomes count 4 with no pending change; with server
        // isReacted 0 it is left alone.
        final String _query = "\n        UPDATE Reaction SET count = ?, isReacted = ?, hasLocalChanges = 0\n        WHERE (hasLocalChanges = 0 OR isReacted = ?) AND containerAri = ? AND objectAri = ? AND emojiId = ?; \n    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFromServerWithOutstandingChanges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Covers exactly the pending rows that the clean statement skips: the local isReacted
        // differs from the server one. The count becomes the server count plus the local change,
        // while isReacted and hasLocalChanges stay. For example, with server count 4 and isReacted
        // 0, a local pending add gives 5; with server isReacted 1 and count 4, a pending remove
        // gives 3.
        final String _query = "\n        UPDATE Reaction SET count = CASE WHEN isReacted THEN ? + 1 ELSE ? -1 END\n        WHERE hasLocalChanges = 1 AND isReacted <> ? AND containerAri = ? AND objectAri = ? AND emojiId = ?;\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfAddLocalReaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The `isReacted = 0` guard makes a second add a no-op, so count rises by at most one per
        // user. A missing row is not created, because an UPDATE affects zero rows.
        final String _query = "\n        UPDATE Reaction SET count = count + 1, isReacted = 1, hasLocalChanges = 1\n        WHERE containerAri = ? AND objectAri = ? AND emojiId = ? AND isReacted = 0\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfRollbackAdd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Undoes only a still-pending add. If a clean server update has already cleared
        // hasLocalChanges, the row matches nothing and keeps the server state.
        final String _query = "\n        UPDATE Reaction SET count = count - 1, isReacted = 0, hasLocalChanges = 0\n        WHERE containerAri = ? AND objectAri = ? AND emojiId = ? AND isReacted = 1 AND hasLocalChanges = 1\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveLocalReaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirror of the add statement: the `isReacted = 1` guard stops a double decrement. Count
        // may fall to 0, and observe then drops that row because it requires `count > 0`.
        final String _query = "\n        UPDATE Reaction SET count = count - 1, isReacted = 0, hasLocalChanges = 1\n        WHERE containerAri = ? AND objectAri = ? AND emojiId = ? AND isReacted = 1\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfRollbackRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Restores a pending remove by adding the one back. As with rollbackAdd, it has no effect
        // once a server update has cleared hasLocalChanges.
        final String _query = "\n        UPDATE Reaction SET count = count + 1, isReacted = 1, hasLocalChanges = 0\n        WHERE containerAri = ? AND objectAri = ? AND emojiId = ? AND isReacted = 0 AND hasLocalChanges = 1\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllForResource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every emoji row of one container and object pair, whatever its local state,
        // including pending changes.
        final String _query = "\n        DELETE FROM Reaction WHERE containerAri = ? AND objectAri = ?\n    ";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ReactionEntity reactionEntity, Continuation<? super Long> $completion) {
    // Runs on Room's write path with a transaction. The returned row id comes from the insert
    // adapter, and for a row that OR IGNORE skipped Android reports -1 instead of an id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfReactionEntity.insertAndReturnId(reactionEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * All entities go in within one transaction, so an exception rolls the whole list back. Rows
   * skipped by OR IGNORE do not abort the rest.
   */
  @Override
  public Object insert(final List<ReactionEntity> entities,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids follow the order of the input list, one per entity.
          List<Long> _result = __insertionAdapterOfReactionEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFromServer(final List<ReactionEntity> reactions,
      Continuation<? super Unit> $completion) {
    // Runs the ReactionDao implementation of this method inside withTransaction, so every
    // statement it issues commits together or not at all, and Flow observers are not re-run on a
    // half-merged state.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ReactionDao_Impl.super.updateFromServer(reactions, __cont);
      }
    }, $completion);
  }

  @Override
  public Object updateFromServer(final ReactionEntity reaction,
      Continuation<? super Unit> $completion) {
    // Single-row form of the merge above, wrapped the same way so the superclass logic runs as one
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ReactionDao_Impl.super.updateFromServer(reaction, __cont);
      }
    }, $completion);
  }

  @Override
  protected Object updateFromServerClean(final String containerAri, final String objectAri,
      final String emojiId, final int count, final boolean isReacted,
      Continuation<? super Unit> $completion) {
    // Binds six parameters: count, isReacted for the SET clause, isReacted again for the WHERE
    // test, then the three key columns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFromServerClean.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        final int _tmp;
        _tmp = isReacted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1;
        // The second copy of isReacted fills the `isReacted = ?` test in the WHERE clause; it must
        // equal the SET value, or a pending row could be overwritten with the opposite state.
        _tmp_1 = isReacted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 5;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        _argIndex = 6;
        if (emojiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, emojiId);
        }
        // The number of changed rows is not returned, so callers cannot tell a matched row from a
        // missing or skipped one.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs after endTransaction even when the update throws, so the shared statement
          // always goes back for reuse.
          __preparedStmtOfUpdateFromServerClean.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Object updateFromServerWithOutstandingChanges(final String containerAri,
      final String objectAri, final String emojiId, final int count, final boolean isReacted,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters one and two are both the server count, filling the two branches of the CASE,
        // and parameter three is the server isReacted for the `isReacted <> ?` test.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFromServerWithOutstandingChanges.acquire();
        int _argIndex = 1;
        // In the CASE, isReacted is the row's current local value, not the bound one, so the
        // branch follows the pending local change.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 3;
        final int _tmp;
        _tmp = isReacted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 5;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        _argIndex = 6;
        if (emojiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, emojiId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFromServerWithOutstandingChanges.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object addLocalReaction(final String containerAri, final String objectAri,
      final String emojiId, Continuation<? super Unit> $completion) {
    // Binds only the three key columns. The guards on isReacted live in the SQL, so no read is
    // needed before the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddLocalReaction.acquire();
        int _argIndex = 1;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 2;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        _argIndex = 3;
        if (emojiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, emojiId);
        }
        __db.beginTransaction();
        try {
          // Executes in its own transaction on top of the one CoroutinesRoom.execute opens, so the
          // change commits only after setTransactionSuccessful.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAddLocalReaction.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object rollbackAdd(final String containerAri, final String objectAri,
      final String emojiId, Continuation<? super Unit> $completion) {
    // Same key binding as addLocalReaction; whether a row changes depends only on its isReacted
    // and hasLocalChanges state when the statement runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRollbackAdd.acquire();
        int _argIndex = 1;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 2;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        _argIndex = 3;
        if (emojiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, emojiId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRollbackAdd.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeLocalReaction(final String containerAri, final String objectAri,
      final String emojiId, Continuation<? super Unit> $completion) {
    // Binds the three key columns; a row that is not currently reacted is left unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLocalReaction.acquire();
        int _argIndex = 1;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 2;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        _argIndex = 3;
        if (emojiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, emojiId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveLocalReaction.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object rollbackRemove(final String containerAri, final String objectAri,
      final String emojiId, Continuation<? super Unit> $completion) {
    // Binds the three key columns; only a row with isReacted 0 and a pending change is restored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRollbackRemove.acquire();
        int _argIndex = 1;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 2;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        _argIndex = 3;
        if (emojiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, emojiId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRollbackRemove.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllForResource(final String containerAri, final String objectAri,
      Continuation<? super Unit> $completion) {
    // Binds only containerAri and objectAri, so the delete spans all emoji ids of that pair.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllForResource.acquire();
        int _argIndex = 1;
        if (containerAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, containerAri);
        }
        _argIndex = 2;
        if (objectAri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectAri);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllForResource.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ReactionEntity>> observe(final String containerAri, final String objectAri) {
    // Hides rows whose count is zero or below and orders by count, highest first, with emojiId
    // breaking ties alphabetically so equal counts keep a stable order.
    final String _sql = "\n        SELECT * FROM Reaction WHERE containerAri = ? AND objectAri = ? AND count > 0 ORDER BY count DESC, emojiId ASC\n    ";
    // The query object and its two bound arguments are captured by the Flow callable and reused on
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (containerAri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerAri);
    }
    _argIndex = 2;
    if (objectAri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectAri);
    }
    // Watches the `Reaction` table, so any write through this DAO, including writes to other
    // resources, re-runs the query and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Reaction"}, new Callable<List<ReactionEntity>>() {
      @Override
      public List<ReactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerAri = CursorUtil.getColumnIndexOrThrow(_cursor, "containerAri");
          final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
          final int _cursorIndexOfEmojiId = CursorUtil.getColumnIndexOrThrow(_cursor, "emojiId");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfIsReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "isReacted");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfHasLocalChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLocalChanges");
          // The cursor row count is only the initial list capacity; rows are still read one by one
          // below.
          final List<ReactionEntity> _result = new ArrayList<ReactionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReactionEntity _item;
            final String _tmpContainerAri;
            // getColumnIndexOrThrow above fails if a column is absent from the result; each
            // nullable string column is then read as null or its text.
            if (_cursor.isNull(_cursorIndexOfContainerAri)) {
              _tmpContainerAri = null;
            } else {
              _tmpContainerAri = _cursor.getString(_cursorIndexOfContainerAri);
            }
            final String _tmpObjectAri;
            if (_cursor.isNull(_cursorIndexOfObjectAri)) {
              _tmpObjectAri = null;
            } else {
              _tmpObjectAri = _cursor.getString(_cursorIndexOfObjectAri);
            }
            final String _tmpEmojiId;
            if (_cursor.isNull(_cursorIndexOfEmojiId)) {
              _tmpEmojiId = null;
            } else {
              _tmpEmojiId = _cursor.getString(_cursorIndexOfEmojiId);
            }
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final boolean _tmpIsReacted;
            final int _tmp;
            // Non-null integer columns are read directly, with 0 meaning false and anything else
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfIsReacted);
            _tmpIsReacted = _tmp != 0;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpHasLocalChanges;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasLocalChanges);
            _tmpHasLocalChanges = _tmp_1 != 0;
            // Constructor arguments follow the table's column order, the same order the insert
            // adapter binds.
            _item = new ReactionEntity(_tmpContainerAri,_tmpObjectAri,_tmpEmojiId,_tmpCommentId,_tmpPageId,_tmpIsReacted,_tmpCount,_tmpHasLocalChanges);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when the callable is finalized, since every Flow
        // re-run needs its bound arguments.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Boolean> observeEmojiIsReacted(final String containerAri, final String objectAri,
      final String emojiId) {
    // Emits null when no row matches the three keys, or when isReacted is NULL, and otherwise the
    // stored flag as a Boolean; only the first row is read.
    final String _sql = "\n        SELECT isReacted FROM Reaction WHERE containerAri = ? AND objectAri = ? AND emojiId = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (containerAri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerAri);
    }
    _argIndex = 2;
    if (objectAri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectAri);
    }
    _argIndex = 3;
    if (emojiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emojiId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Reaction"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // An empty cursor gives null rather than false, so callers can tell a missing row from
          // one that is not reacted.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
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
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because this DAO uses no type converters; boolean columns are converted
   * inline as 0 and 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
