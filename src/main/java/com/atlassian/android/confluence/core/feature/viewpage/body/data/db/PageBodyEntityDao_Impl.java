/*
 * Room data access for the page_body table, whose rows are looked up by pageId and hold the body
 * text, its local and remote formats and a creation time. Writes come in three shapes: Rx
 * Completables that do their work only when subscribed, blocking update and upsert calls, and a
 * suspending deleteAll. Reads are one-shot Maybe or Single queries plus an Observable that reruns
 * its query whenever page_body changes. The body reads share readPageBody, which turns the first
 * cursor row into a PageBodyEntity.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageBodyEntityDao_Impl implements PageBodyEntityDao {
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so a row that conflicts on a unique key is replaced,
  // creation time included, instead of the insert failing.
  private final EntityInsertionAdapter<PageBodyEntity> __insertionAdapterOfPageBodyEntity;

  // Turns a PageBodyFormat into the string stored in a format column. Only the two update
  // statements use it; the insertion adapter binds the entity's format fields, which are already
  // strings.
  private final PageBodyTypeConverters __pageBodyTypeConverters = new PageBodyTypeConverters();

  // Each shared statement is compiled once and reused. acquire() hands it out and release()
  // returns it, so every use below pairs the two with release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePageBody;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemotePageBodyFormat;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PageBodyEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageBodyEntity = new EntityInsertionAdapter<PageBodyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `page_body` (`pageId`,`body`,`localPageBodyFormat`,`remotePageBodyFormat`,`creationTimeMillis`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageBodyEntity value) {
        // pageId and creationTimeMillis are primitives and are bound directly, while each of the
        // three string columns binds SQL NULL when the entity holds null.
        stmt.bindLong(1, value.getPageId());
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        if (value.getLocalPageBodyFormat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPageBodyFormat());
        }
        if (value.getRemotePageBodyFormat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemotePageBodyFormat());
        }
        stmt.bindLong(5, value.getCreationTimeMillis());
      }
    };
    this.__preparedStmtOfUpdatePageBody = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only body and the local format, leaving remotePageBodyFormat and creationTimeMillis
        // as stored; it changes nothing when no row has this pageId.
        final String _query = "\n"
                + "        UPDATE page_body\n"
                + "        SET body = ?, localPageBodyFormat = ?\n"
                + "        WHERE pageId = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemotePageBodyFormat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the remote format column, so the body and the local format stay as stored.
        final String _query = "\n"
                + "        UPDATE page_body\n"
                + "        SET remotePageBodyFormat = ?\n"
                + "        WHERE pageId = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM page_body WHERE pageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from page_body";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final PageBodyEntity... pageBodyEntity) {
    // Nothing runs until the Completable is subscribed. All the varargs are inserted in one
    // transaction, so an exception on any entity leaves setTransactionSuccessful uncalled and
    // rolls back the whole batch.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPageBodyEntity.insert(pageBodyEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertPageBodies(final List<PageBodyEntity> pageBodyEntity) {
    // Same path as insert() but takes a List; an empty list opens and commits a transaction that
    // writes nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPageBodyEntity.insert(pageBodyEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void upsertPageBody(final long pageId, final String pageBody,
      final PageBodyFormat localPageBodyFormat) {
    __db.beginTransaction();
    try {
      // The row logic is the interface's default method. Wrapping it here puts every statement it
      // runs into one transaction, so its steps commit together or, if it throws, roll back
      // together.
      PageBodyEntityDao.super.upsertPageBody(pageId, pageBody, localPageBodyFormat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertRemotePageBodyFormat(final long pageId, final PageBodyFormat pageBodyFormat) {
    __db.beginTransaction();
    try {
      // Same transaction wrapper as upsertPageBody, this time around the interface's default logic
      // for the remote format.
      PageBodyEntityDao.super.upsertRemotePageBodyFormat(pageId, pageBodyFormat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePageBody(final long pageId, final String pageBody,
      final PageBodyFormat localPageBodyFormat) {
    // Fails fast when the caller is inside a suspending Room transaction; this method is for
    // blocking callers only.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageBody.acquire();
    int _argIndex = 1;
    if (pageBody == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pageBody);
    }
    _argIndex = 2;
    // Whatever null the converter returns is stored as SQL NULL, which clears the local format.
    final String _tmp = __pageBodyTypeConverters.fromPageBodyFormat(localPageBodyFormat);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // Placeholders are numbered in query order (body, format, pageId), so the id binds last even
    // though it is the method's first parameter.
    _stmt.bindLong(_argIndex, pageId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; 0 means no row has this pageId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfUpdatePageBody.release(_stmt);
    }
  }

  @Override
  public int updateRemotePageBodyFormat(final long pageId, final PageBodyFormat pageBodyFormat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemotePageBodyFormat.acquire();
    int _argIndex = 1;
    final String _tmp = __pageBodyTypeConverters.fromPageBodyFormat(pageBodyFormat);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemotePageBodyFormat.release(_stmt);
    }
  }

  @Override
  public Completable delete(final long pageId) {
    // Deferred like insert(); deleting an id that has no row completes normally.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Runs the delete as a suspending call. The true argument tells Room to run the callable as a
    // transaction on its transaction executor instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  @Override
  public Maybe<PageBodyEntity> getPageBody(final long pageId) {
    final String _sql = "SELECT * from page_body where pageId = ?";
    // The bound query is built once when this method is called and reused by each subscription. It
    // returns to Room's pool from finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    return Maybe.fromCallable(new Callable<PageBodyEntity>() {
      @Override
      public PageBodyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // readPageBody returns null when no row matches, and Maybe.fromCallable turns that into
          // an empty completion rather than an error.
          return readPageBody(_cursor);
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
  public Maybe<String> getPageBodyFormat(final long pageId) {
    // Reads only the local format column, as a raw string rather than a PageBodyFormat.
    final String _sql = "SELECT localPageBodyFormat from page_body where pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a row with a NULL format both give null here, so both end as an
          // empty Maybe.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  @Override
  public Observable<PageBodyEntity> streamPageBody(final long pageId) {
    final String _sql = "SELECT * from page_body WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    // Reruns the query and emits again whenever page_body is invalidated, including by writes to
    // other pages. A pass that finds no row emits nothing, because Room skips null results on this
    // path.
    return RxRoom.createObservable(__db, new String[]{"page_body"}, new Callable<PageBodyEntity>() {
      @Override
      public PageBodyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readPageBody(_cursor);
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
  public Single<List<Long>> getPageIdsInDB(final List<Long> pageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one ? per requested id, so the SQL text changes with the list size; an
    // empty list gives IN () with no placeholders.
    _stringBuilder.append("SELECT pageId FROM page_body WHERE pageId IN (");
    final int _inputSize = pageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at 1; a null id binds NULL, which matches no row under
    // IN.
    for (Long _item : pageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Returns only the requested ids that have a stored body, in the order the cursor yields
          // them, which need not be the input order. An id repeated in the input is not returned
          // twice for the same row.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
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

  // Used by getPageBody and streamPageBody. It reads only the first cursor row and returns null
  // when there is none. Columns are found by name, so SELECT * works whatever the column order,
  // and a missing column throws.
  private PageBodyEntity readPageBody(final Cursor _cursor) {
    final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
    final int _cursorIndexOfLocalPageBodyFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "localPageBodyFormat");
    final int _cursorIndexOfRemotePageBodyFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePageBodyFormat");
    final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
    final PageBodyEntity _result;
    if(_cursor.moveToFirst()) {
      final long _tmpPageId;
      _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
      final String _tmpBody;
      if (_cursor.isNull(_cursorIndexOfBody)) {
        _tmpBody = null;
      } else {
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
      }
      final String _tmpLocalPageBodyFormat;
      if (_cursor.isNull(_cursorIndexOfLocalPageBodyFormat)) {
        _tmpLocalPageBodyFormat = null;
      } else {
        _tmpLocalPageBodyFormat = _cursor.getString(_cursorIndexOfLocalPageBodyFormat);
      }
      final String _tmpRemotePageBodyFormat;
      if (_cursor.isNull(_cursorIndexOfRemotePageBodyFormat)) {
        _tmpRemotePageBodyFormat = null;
      } else {
        _tmpRemotePageBodyFormat = _cursor.getString(_cursorIndexOfRemotePageBodyFormat);
      }
      // creationTimeMillis is not a constructor argument, so it is set on the built entity and
      // replaces whatever value the constructor gave it.
      _result = new PageBodyEntity(_tmpPageId,_tmpBody,_tmpLocalPageBodyFormat,_tmpRemotePageBodyFormat);
      final long _tmpCreationTimeMillis;
      _tmpCreationTimeMillis = _cursor.getLong(_cursorIndexOfCreationTimeMillis);
      _result.setCreationTimeMillis(_tmpCreationTimeMillis);
    } else {
      _result = null;
    }
    return _result;
  }

  // The format converter is created directly as a field, so none has to be registered with the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
