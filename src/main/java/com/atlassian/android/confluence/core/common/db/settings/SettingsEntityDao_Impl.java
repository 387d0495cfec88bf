/*
 * Room data access for a single settings row whose id is always 0. Writes go through three
 * reusable SharedSQLiteStatements, each acquired, bound, run in a transaction and released;
 * fetchSettings maps the row to a SettingsEntity. Every method returns a lazy Rx type, so no SQL
 * runs until subscription, and each subscription runs it again. The updates change zero rows when
 * no row with id 0 exists, so insertDefaultSettings has to have run first for them to take effect.
 */
package com.atlassian.android.confluence.core.common.db.settings;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsEntityDao_Impl implements SettingsEntityDao {
  private final RoomDatabase __db;

  // Each statement is tied to __db and reused across calls; every use acquires it and releases it
  // in a finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSoundSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVibrate;

  private final SharedSQLiteStatement __preparedStmtOfInsertDefaultSettings;

  public SettingsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateSoundSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET soundType = ?, soundPath = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVibrate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET isVibrate = ? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfInsertDefaultSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves an existing row 0 untouched, so rerunning it keeps saved
        // choices; the positional VALUES rely on the table's column order.
        final String _query = "INSERT OR IGNORE INTO settings VALUES (0, 'DEFAULT', null, 1)";
        return _query;
      }
    };
  }

  @Override
  public Completable updateSoundSettings(final String soundType, final String soundPath) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSoundSettings.acquire();
        // Placeholders are 1-based; a null parameter is bound as SQL NULL because bindString does
        // not accept null.
        int _argIndex = 1;
        if (soundType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, soundType);
        }
        _argIndex = 2;
        if (soundPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, soundPath);
        }
        // The statement is bound before the transaction starts; the finally block ends the
        // transaction, rolling it back if setTransactionSuccessful was not reached, and then
        // releases the statement.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSoundSettings.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateVibrate(final boolean isVibrate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVibrate.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; fetchSettings reads
        // any non-zero value back as true.
        final int _tmp = isVibrate ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateVibrate.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insertDefaultSettings() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDefaultSettings.acquire();
        __db.beginTransaction();
        try {
          // With OR IGNORE, an existing row produces no insert and no error, and the Completable
          // still completes.
          _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfInsertDefaultSettings.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<SettingsEntity> fetchSettings() {
    final String _sql = "SELECT * FROM settings WHERE id = 0";
    // One query is acquired per fetchSettings call and shared by every subscription to the
    // returned Maybe; it is released only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<SettingsEntity>() {
      @Override
      public SettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so a missing column throws instead of reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "soundType");
          final int _cursorIndexOfSoundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "soundPath");
          final int _cursorIndexOfIsVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrate");
          final SettingsEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSoundType;
            if (_cursor.isNull(_cursorIndexOfSoundType)) {
              _tmpSoundType = null;
            } else {
              _tmpSoundType = _cursor.getString(_cursorIndexOfSoundType);
            }
            final String _tmpSoundPath;
            if (_cursor.isNull(_cursorIndexOfSoundPath)) {
              _tmpSoundPath = null;
            } else {
              _tmpSoundPath = _cursor.getString(_cursorIndexOfSoundPath);
            }
            final boolean _tmpIsVibrate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVibrate);
            _tmpIsVibrate = _tmp != 0;
            _result = new SettingsEntity(_tmpId,_tmpSoundType,_tmpSoundPath,_tmpIsVibrate);
          } else {
            // A null result makes Maybe.fromCallable complete empty, so a missing row reaches
            // subscribers as onComplete, not onSuccess or onError.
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

  // No type converters are needed because every column maps to a long, String or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
