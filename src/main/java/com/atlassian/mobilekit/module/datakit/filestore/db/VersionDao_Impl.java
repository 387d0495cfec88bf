/*
 * Reads and writes the version_entries table through the database passed to the constructor.
 * insert writes inside its own transaction and replaces any row with the same id. getVersion reads
 * back only the row whose id is 1, or returns null.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDao_Impl implements VersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VersionEntry> __insertionAdapterOfVersionEntry;

  public VersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionEntry = new EntityInsertionAdapter<VersionEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an existing id overwrites its versionNumber instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `version_entries` (`id`,`versionNumber`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionEntry value) {
        // Statement parameters are 1-based and follow the column order in the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersionNumber());
      }
    };
  }

  @Override
  public void insert(VersionEntry version) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionEntry.insert(version);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VersionEntry getVersion() {
    // Only id 1 is looked up, so a version stored under any other id is never returned here.
    final String _sql = "SELECT * from version_entries WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNumber");
      final VersionEntry _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpVersionNumber;
        _tmpVersionNumber = _cursor.getInt(_cursorIndexOfVersionNumber);
        _result = new VersionEntry(_tmpId,_tmpVersionNumber);
      } else {
        // Returns null when there is no row with id 1, such as on a newly created database.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so neither leaks even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
