/*
 * Maps file store entries to and from the file_store_entries table through Room. Writes go through
 * an insertion adapter or one of two shared delete statements, and each write runs in its own
 * transaction on the shared database. Reads build a query, walk the cursor and rebuild each entry
 * column by column. The converter field turns timestamps and entry types into longs and ints on
 * the way in and back on the way out, and the two expiration columns are always written and read
 * as a pair.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.mobilekit.module.datakit.Expiration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FileStoreDao_Impl implements FileStoreDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds each entry's fields into it.
   */
  private final EntityInsertionAdapter<FileStoreEntry> __insertionAdapterOfFileStoreEntry;

  /**
   * Shared statements are compiled once and handed out by acquire, so each caller must release
   * them when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Used by both the insert binding and the readers, so any change to its conversions must stay
   * symmetric or stored rows will read back differently.
   */
  private final FileStoreTypeConverters __fileStoreTypeConverters = new FileStoreTypeConverters();

  public FileStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileStoreEntry = new EntityInsertionAdapter<FileStoreEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entry whose id already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `file_store_entries` (`id`,`fileName`,`timestamp`,`entryType`,`expiration_soft`,`expiration_hard`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileStoreEntry value) {
        // Bind indexes start at 1 and follow the column order in the query above, so columns and
        // binds must be kept in step.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        // The timestamp and entry type have no null branch, so the converter must produce a value
        // for every entry.
        stmt.bindLong(3, __fileStoreTypeConverters.dateToTimestamp(value.getTimestamp()));
        stmt.bindLong(4, __fileStoreTypeConverters.fromEntryType(value.getEntryType()));

        // A missing expiration stores null in both columns; the readers turn two nulls back into a
        // null Expiration.
        final Expiration expiration = value.getExpiration();
        if (expiration != null) {
          stmt.bindLong(5, expiration.getSoft());
          stmt.bindLong(6, expiration.getHard());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from file_store_entries";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from file_store_entries where id = ?";
      }
    };
  }

  /**
   * Returns the row id from SQLite for the inserted or replaced row; if insertAndReturnId throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public long insert(final FileStoreEntry fileStoreEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFileStoreEntry.insertAndReturnId(fileStoreEntry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were removed, 0 when no id matches. A null id binds NULL, and in SQL "id
   * = NULL" is never true, so it deletes nothing.
   */
  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Clears the whole table in one transaction and discards the affected-row count.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FileStoreEntry> getAll() {
    // Sorting by timestamp DESC puts the newest entries first; for example, rows stamped 300, 100
    // and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * from file_store_entries ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow fails fast if the
      // table lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
      final int _cursorIndexOfExpirationSoft = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_soft");
      final int _cursorIndexOfExpirationHard = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_hard");
      // Presized to the row count so the list never grows while the loop runs.
      final List<FileStoreEntry> _result = new ArrayList<FileStoreEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileStoreEntry _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Date _tmpTimestamp;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        _tmpTimestamp = __fileStoreTypeConverters.fromTimestamp(_tmp);
        final EntryType _tmpEntryType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEntryType);
        _tmpEntryType = __fileStoreTypeConverters.toEntryType(_tmp_1);
        final Expiration _tmpExpiration;
        // An Expiration is built whenever at least one of the two columns holds a value; only two
        // nulls give null.
        if (_cursor.isNull(_cursorIndexOfExpirationSoft) && _cursor.isNull(_cursorIndexOfExpirationHard)) {
          _tmpExpiration = null;
        } else {
          final long _tmpSoft;
          _tmpSoft = _cursor.getLong(_cursorIndexOfExpirationSoft);
          final long _tmpHard;
          _tmpHard = _cursor.getLong(_cursorIndexOfExpirationHard);
          _tmpExpiration = new Expiration(_tmpSoft,_tmpHard);;
        }
        _item = new FileStoreEntry(_tmpId,_tmpFileName,_tmpTimestamp,_tmpEntryType,_tmpExpiration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileStoreIdExpiration> getAllIdExpiration() {
    // Reads only the id and expiration columns, with no ORDER BY, so row order is whatever SQLite
    // returns.
    final String _sql = "SELECT id, expiration_soft, expiration_hard from file_store_entries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpirationSoft = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_soft");
      final int _cursorIndexOfExpirationHard = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_hard");
      final List<FileStoreIdExpiration> _result = new ArrayList<FileStoreIdExpiration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileStoreIdExpiration _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Expiration _tmpExpiration;
        if (_cursor.isNull(_cursorIndexOfExpirationSoft) && _cursor.isNull(_cursorIndexOfExpirationHard)) {
          _tmpExpiration = null;
        } else {
          final long _tmpSoft;
          _tmpSoft = _cursor.getLong(_cursorIndexOfExpirationSoft);
          final long _tmpHard;
          _tmpHard = _cursor.getLong(_cursorIndexOfExpirationHard);
          _tmpExpiration = new Expiration(_tmpSoft,_tmpHard);;
        }
        _item = new FileStoreIdExpiration(_tmpId,_tmpExpiration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FileStoreEntry getById(final String id) {
    final String _sql = "SELECT * from file_store_entries where id = ?";
    // The 1 is the number of bind arguments the query takes, matching its single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
      final int _cursorIndexOfExpirationSoft = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_soft");
      final int _cursorIndexOfExpirationHard = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_hard");
      final FileStoreEntry _result;
      // Only the first matching row is read, and no match gives null, so callers must check for
      // it.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Date _tmpTimestamp;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        _tmpTimestamp = __fileStoreTypeConverters.fromTimestamp(_tmp);
        final EntryType _tmpEntryType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEntryType);
        _tmpEntryType = __fileStoreTypeConverters.toEntryType(_tmp_1);
        final Expiration _tmpExpiration;
        if (_cursor.isNull(_cursorIndexOfExpirationSoft) && _cursor.isNull(_cursorIndexOfExpirationHard)) {
          _tmpExpiration = null;
        } else {
          final long _tmpSoft;
          _tmpSoft = _cursor.getLong(_cursorIndexOfExpirationSoft);
          final long _tmpHard;
          _tmpHard = _cursor.getLong(_cursorIndexOfExpirationHard);
          _tmpExpiration = new Expiration(_tmpSoft,_tmpHard);;
        }
        _result = new FileStoreEntry(_tmpId,_tmpFileName,_tmpTimestamp,_tmpEntryType,_tmpExpiration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the converter is created directly as a field and not supplied
   * from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
