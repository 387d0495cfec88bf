/*
 * Reads and writes the user_context table through a Room database, offering each access in RxJava
 * form (Completable, Maybe, Observable) or as Kotlin suspend calls driven by a Continuation.
 * Writes either upsert entities, replacing any row with the same id, or empty the table. Every
 * read selects the row with id 0 and maps it the same way: id as a long, a NULL tenantEdition back
 * to null, and no row to a null result. A context is therefore visible to get, streamGet and
 * getUserContext only if it was written with id 0.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserContextEntityDao_Impl implements UserContextEntityDao {
  // Shared database that every statement, transaction and change notification below runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserContextEntity> __insertionAdapterOfUserContextEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserContextEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields in column order, id to placeholder 1 and tenantEdition to 2. Because of OR
    // REPLACE, upserting two entities with id 0 leaves one row holding the second one's
    // tenantEdition.
    this.__insertionAdapterOfUserContextEntity = new EntityInsertionAdapter<UserContextEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_context` (`id`,`tenantEdition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserContextEntity value) {
        stmt.bindLong(1, value.getId());
        // A null tenantEdition is stored as SQL NULL, which the read methods map back to null.
        if (value.getTenantEdition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTenantEdition());
        }
      }
    };
    // Compiled once and reused across calls, so each acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_context";
        return _query;
      }
    };
  }

  @Override
  public Completable upsert(final UserContextEntity... userContextEntity) {
    // Nothing touches the database until the Completable is subscribed, and the work runs on the
    // subscribing thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction around the whole varargs batch makes it all-or-nothing: if the third of
        // three entities fails, the first two are rolled back as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserContextEntity.insert(userContextEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor. The result is the suspend
    // marker or Unit, which is why the return type is Object.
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
          // Released in finally, after the transaction ends, so the shared statement is returned
          // even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Maybe<UserContextEntity> get() {
    // The id is fixed at 0, so rows written under any other id are never returned here.
    final String _sql = "SELECT * FROM user_context WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty instead of emitting when the callable returns null, so a
    // missing row reaches the subscriber as plain completion. The query runs again on each
    // subscription.
    return Maybe.fromCallable(new Callable<UserContextEntity>() {
      @Override
      public UserContextEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantEdition");
          final UserContextEntity _result;
          // Only the first row is read. When there is no row, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTenantEdition;
            if (_cursor.isNull(_cursorIndexOfTenantEdition)) {
              _tmpTenantEdition = null;
            } else {
              _tmpTenantEdition = _cursor.getString(_cursorIndexOfTenantEdition);
            }
            _result = new UserContextEntity(_tmpId,_tmpTenantEdition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept until this callable is garbage collected, which lets repeated
      // subscriptions reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<UserContextEntity> streamGet() {
    final String _sql = "SELECT * FROM user_context WHERE id = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable again whenever user_context is reported changed, so each upsert or
    // deleteAll triggers a fresh read for every subscriber.
    return RxRoom.createObservable(__db, new String[]{"user_context"}, new Callable<UserContextEntity>() {
      @Override
      public UserContextEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantEdition");
          final UserContextEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTenantEdition;
            if (_cursor.isNull(_cursorIndexOfTenantEdition)) {
              _tmpTenantEdition = null;
            } else {
              _tmpTenantEdition = _cursor.getString(_cursorIndexOfTenantEdition);
            }
            _result = new UserContextEntity(_tmpId,_tmpTenantEdition);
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
  public Object getUserContext(Continuation<? super UserContextEntity> continuation) {
    final String _sql = "SELECT * FROM user_context WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserContextEntity>() {
      @Override
      public UserContextEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantEdition");
          final UserContextEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTenantEdition;
            if (_cursor.isNull(_cursorIndexOfTenantEdition)) {
              _tmpTenantEdition = null;
            } else {
              _tmpTenantEdition = _cursor.getString(_cursorIndexOfTenantEdition);
            }
            _result = new UserContextEntity(_tmpId,_tmpTenantEdition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike get and streamGet, the query is released after its first run, because each
          // getUserContext call acquires its own.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because the entity's columns are only a long and a String, which need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
