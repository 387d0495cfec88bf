/*
 * Room database implementation with one table, push_registration, keyed by registrationId.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema at version 3, then hands the resulting configuration to the SQLite open-helper factory
 * supplied in the caller's configuration. When the file opens, onOpen stores the handle and starts
 * the invalidation tracker built by createInvalidationTracker, which watches push_registration so
 * that observers of it are notified after writes. The DAO is built lazily, at most once per
 * database instance, and receives this database object.
 */
package com.atlassian.android.confluence.core.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UnauthenticatedRoomDatabase_Impl extends UnauthenticatedRoomDatabase {
  /**
   * Volatile so that the unlocked first read in pushRegistrationDao sees a fully constructed DAO
   * written under the lock by another thread.
   */
  private volatile PushRegistrationEntityDao _pushRegistrationEntityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's hooks are invoked by RoomOpenHelper while it creates, migrates and opens the
    // file at schema version 3.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_registration` (`registrationId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `token` TEXT NOT NULL, `restUrl` TEXT NOT NULL, PRIMARY KEY(`registrationId`))");
        // Room's bookkeeping table holds a single row with id 42 carrying the schema hash, which
        // RoomOpenHelper compares on each open with the first hash string passed below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c202b29b8c3445922dfd4528a90e05f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `push_registration`");
        // Registered callbacks are told of a destructive migration only after the table is
        // dropped, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and the tracker are set before any callback runs, so callback code that
        // queries or observes tables finds a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers in the file before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: all five columns are NOT NULL with no default, registrationId sits at
        // primary-key position 1 and the rest at 0, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPushRegistration = new HashMap<String, TableInfo.Column>(5);
        _columnsPushRegistration.put("registrationId", new TableInfo.Column("registrationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRegistration.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRegistration.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRegistration.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushRegistration.put("restUrl", new TableInfo.Column("restUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushRegistration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushRegistration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushRegistration = new TableInfo("push_registration", _columnsPushRegistration, _foreignKeysPushRegistration, _indicesPushRegistration);
        final TableInfo _existingPushRegistration = TableInfo.read(_db, "push_registration");
        // Any difference between the expected layout and the one read from the file, such as a
        // nullable token column, fails the open with both layouts in the message.
        if (! _infoPushRegistration.equals(_existingPushRegistration)) {
          return new RoomOpenHelper.ValidationResult(false, "push_registration(com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity).\n"
                  + " Expected:\n" + _infoPushRegistration + "\n"
                  + " Found:\n" + _existingPushRegistration);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c202b29b8c3445922dfd4528a90e05f", "3b13a9cc5d04b9841228abbe5d44996d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so invalidation
    // maps directly onto the one table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_registration");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `push_registration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the log back into the main
      // file before VACUUM reclaims freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call ran within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PushRegistrationEntityDao pushRegistrationDao() {
    // Double-checked locking: the common path returns without locking, and the second null check
    // under the lock stops two racing threads from each creating a DAO.
    if (_pushRegistrationEntityDao != null) {
      return _pushRegistrationEntityDao;
    } else {
      synchronized(this) {
        if(_pushRegistrationEntityDao == null) {
          _pushRegistrationEntityDao = new PushRegistrationEntityDao_Impl(this);
        }
        return _pushRegistrationEntityDao;
      }
    }
  }
}
