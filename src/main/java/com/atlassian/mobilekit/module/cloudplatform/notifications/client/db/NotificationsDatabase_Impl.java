/*
 * Builds the Room open helper for schema version 1. It supplies the create, drop, open and
 * validation steps that Room calls, and registers the notifications table with the invalidation
 * tracker. clearAllTables empties the table and compacts the file. notificationsDao hands out one
 * DAO shared by all callers.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation with one table, `notifications`, whose columns are those that
 * NotificationsDao_Impl writes and reads (Grouping and Metadata flattened). The DAO is created
 * lazily, once per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDatabase_Impl extends NotificationsDatabase {
  // volatile, so a DAO built under the lock is seen fully by threads that read the field without
  // locking.
  private volatile NotificationsDao _notificationsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash string passed below equals the one
    // createAllTables stores, and RoomOpenHelper compares the stored hash with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL and primary key choices here must match the Column flags in
        // onValidateSchema, or validation fails. IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `template` TEXT NOT NULL, `objectAri` TEXT, `objectId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `avatars` TEXT, `creationTimeMillis` INTEGER NOT NULL, `grouping_content_id` TEXT, `grouping_content_title` TEXT, `grouping_content_url` TEXT, `grouping_obj_id` TEXT, `grouping_obj_title` TEXT, `grouping_obj_url` TEXT, `metadata_data` TEXT, `metadata_content_id` TEXT, `metadata_content_title` TEXT, `metadata_content_url` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so running this again replaces the
        // hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3c6f0a1d2e4958d7c1f20a4e6b8d9c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks learn of the destructive migration only after the table is gone.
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
        // mDatabase is set before the tracker and the callbacks run, so they all see the opened
        // database.
        mDatabase = _db;
        // The tracker is set up on each open, before any user callback can trigger a query.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step touches the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 21 columns: 11 entity fields, 6 grouping_ columns and 4 metadata_ columns.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(21);
        // true marks NOT NULL, and 1 is id's position in the primary key. Every other column has
        // 0, so id is the only key column.
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("template", new TableInfo.Column("template", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks objectAri nullable, matching its column in createAllTables, which has no NOT
        // NULL.
        _columnsNotifications.put("objectAri", new TableInfo.Column("objectAri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("direct", new TableInfo.Column("direct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("avatars", new TableInfo.Column("avatars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("creationTimeMillis", new TableInfo.Column("creationTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_content_id", new TableInfo.Column("grouping_content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_content_title", new TableInfo.Column("grouping_content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_content_url", new TableInfo.Column("grouping_content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_obj_id", new TableInfo.Column("grouping_obj_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_obj_title", new TableInfo.Column("grouping_obj_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_obj_url", new TableInfo.Column("grouping_obj_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_data", new TableInfo.Column("metadata_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_content_id", new TableInfo.Column("metadata_content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_content_title", new TableInfo.Column("metadata_content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_content_url", new TableInfo.Column("metadata_content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the file must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        // TableInfo.read describes the table as it exists in the database file, in the same form
        // as the expected one.
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        // Any difference in columns, types, nullability or key positions fails validation. The
        // message holds both descriptions for comparison.
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3c6f0a1d2e4958d7c1f20a4e6b8d9c1", "5e2d8a7c4b1f3e6a9d0c2b4f6e8a1c3d");
    // configuration.name selects the database file, and the callback above drives creation,
    // migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only notifications is observed. There are no FTS shadow tables or views, so both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the delete doesn't throw, so a failed delete
      // is rolled back by endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is closed first, so the checkpoint and VACUUM see the committed state.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file and frees the pages left by the deleted rows.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationsDao notificationsDao() {
    // Fast path with no lock once the DAO exists.
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both pass the first check still build
        // only one DAO.
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }
}
