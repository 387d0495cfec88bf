/*
 * Sets up the SQLite store behind the file store, with one table of file entries and one of
 * version entries, using the Room library. createOpenHelper hands Room a delegate for schema
 * version 4 that it calls to create, drop, open and check the tables. createInvalidationTracker
 * registers both tables so that change observers hear about writes to either one. The two DAO
 * getters each lazily build a single instance bound to this database, and clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileStoreDatabase_Impl extends FileStoreDatabase {
  // Built on first use; volatile so the unlocked first read in fileStoreDao sees a fully
  // constructed instance.
  private volatile FileStoreDao _fileStoreDao;

  private volatile VersionDao _versionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version, and the two hash strings after the delegate are what
    // RoomOpenHelper compares against the identity stored in room_master_table when it opens the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the text primary key; only the two expiration columns may hold NULL. Any change
        // here must also be made in onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_store_entries` (`id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `entryType` INTEGER NOT NULL, `expiration_soft` INTEGER, `expiration_hard` INTEGER, PRIMARY KEY(`id`))");
        // The index name and column must match what onValidateSchema expects for timestamp.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_store_entries_timestamp` ON `file_store_entries` (`timestamp`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `version_entries` (`id` INTEGER NOT NULL, `versionNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity that later opens compare against; INSERT OR REPLACE keeps a
        // single row instead of adding one per creation.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa895774d1cde96bcd1944d952f61d7b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, so room_master_table survives; registered
        // callbacks are then told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `file_store_entries`");
        _db.execSQL("DROP TABLE IF EXISTS `version_entries`");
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
        // The handle is stored before change tracking starts and before callbacks run, so both
        // work against the database that is now open.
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
        // Clears any full-text-search sync triggers before migrations alter the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of file_store_entries: true means NOT NULL, and the 1 on id is its
        // position in the primary key (0 means not part of it). This is compared with what
        // TableInfo.read finds in the actual file.
        final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(6);
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("entryType", new TableInfo.Column("entryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("expiration_soft", new TableInfo.Column("expiration_soft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("expiration_hard", new TableInfo.Column("expiration_hard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(1);
        indices.add(new TableInfo.Index("index_file_store_entries_timestamp", false, Arrays.asList("timestamp")));
        final TableInfo _infoFileStore = new TableInfo("file_store_entries", columns, foreignKeys, indices);
        final TableInfo _existingFileStore = TableInfo.read(_db, "file_store_entries");
        // On any difference the open fails with both descriptions, for example if a column became
        // nullable without a migration.
        if (! _infoFileStore.equals(_existingFileStore)) {
          return new RoomOpenHelper.ValidationResult(false, "file_store_entries(com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry).\n"
                  + " Expected:\n" + _infoFileStore + "\n"
                  + " Found:\n" + _existingFileStore);
        }
        final HashMap<String, TableInfo.Column> _columnsVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersion = new TableInfo("version_entries", _columnsVersion, _foreignKeysVersion, _indicesVersion);
        final TableInfo _existingVersion = TableInfo.read(_db, "version_entries");
        // version_entries is checked only once file_store_entries has passed, so a failure reports
        // the first table that differs.
        if (! _infoVersion.equals(_existingVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "version_entries(com.atlassian.mobilekit.module.datakit.filestore.db.VersionEntry).\n"
                  + " Expected:\n" + _infoVersion + "\n"
                  + " Found:\n" + _existingVersion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa895774d1cde96bcd1944d952f61d7b", "f4a57dc18ffc5a7a681561a28a36b2eb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed so a write to either one invalidates observers; there are no shadow
    // tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_store_entries","version_entries");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread, because it does blocking deletes and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `file_store_entries`");
      _db.execSQL("DELETE FROM `version_entries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes deleted pages back so VACUUM can
      // shrink the file. VACUUM is skipped while an outer transaction is still open, since SQLite
      // refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileStoreDao fileStoreDao() {
    // Double-checked locking: the unlocked fast path returns the instance, and the check repeated
    // under the lock stops two threads from each building one.
    if (_fileStoreDao != null) {
      return _fileStoreDao;
    } else {
      synchronized(this) {
        if(_fileStoreDao == null) {
          _fileStoreDao = new FileStoreDao_Impl(this);
        }
        return _fileStoreDao;
      }
    }
  }

  @Override
  public VersionDao versionDao() {
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }
}
