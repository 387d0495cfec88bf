/*
 * Stores and reads page-creation metadata rows through Room, with every public method suspending
 * via CoroutinesRoom.execute so the SQL runs off the caller's thread. Writes go through an
 * insertion adapter, an update adapter and a shared DELETE statement, each wrapped in a
 * transaction so a batch either commits whole or rolls back whole. Each of the three lookups
 * selects metadata rows of one context ('GLOBAL', 'SPACE' or 'PAGE') left-joined to Space, then
 * makes two passes over the cursor. The first pass collects space ids and parent-page ids. Two
 * private helpers then load those SpaceEntity and PageEntity rows in batches of at most 999. The
 * second pass builds a single PageCreationMetadataWithSpace from the first row.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.core.common.internal.data.db.TimeConverters;
import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity;
import com.atlassian.android.confluence.shared.data.room.PageEntity;
import com.atlassian.android.confluence.shared.data.room.SpaceEntity;
import com.atlassian.android.confluence.shared.data.room.compound.PageCreationMetadataWithSpace;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.Instant;

/**
 * The class holds one database handle plus statement helpers built once in the constructor, and
 * every DAO call below reuses them, so instances are meant to live as long as the database they
 * wrap.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageCreationMetadataDao_Impl extends PageCreationMetadataDao {
  // Every statement, transaction and cursor in this class runs against this handle, and it is also
  // handed to each adapter so they prepare their SQL on the same database.
  private final RoomDatabase __db;

  // Writes whole entities with the INSERT OR IGNORE statement below; insert() uses it for batch
  // inserts and reads back the resulting row ids.
  private final EntityInsertionAdapter<PageCreationMetadataEntity> __insertionAdapterOfPageCreationMetadataEntity;

  // Rewrites every column of an existing row chosen by its id; update() feeds it the whole list at
  // once.
  private final EntityDeletionOrUpdateAdapter<PageCreationMetadataEntity> __updateAdapterOfPageCreationMetadataEntity;

  // Only the two relationship helpers use this, to turn stored time text from Space and Page into
  // Joda Instant values; the metadata table itself keeps its time as a plain long.
  private final TimeConverters __timeConverters = new TimeConverters();

  // The DELETE statement is acquired before each use and released afterwards, so the compiled
  // statement can be reused across calls instead of being prepared every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only supplies SQL and binding rules to the three helpers; nothing is executed here, and all
  // database work happens later inside the suspending methods.
  public PageCreationMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageCreationMetadataEntity = new EntityInsertionAdapter<PageCreationMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint get skipped instead of throwing, and
        // nullif turns an id of 0 into NULL, so an entity still holding the default zero id is not
        // written with a literal 0 key.
        return "INSERT OR IGNORE INTO `PageCreationMetadata` (`id`,`spaceId`,`context`,`canDelete`,`pageId`,`parentId`,`canEditRestrictions`,`creationTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCreationMetadataEntity value) {
        // Placeholder positions follow the column list in the statement exactly: id 1, spaceId 2,
        // context 3, canDelete 4, pageId 5, parentId 6, canEditRestrictions 7, creationTimeMillis
        // 8.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpaceId());
        // bindString does not take null, so a missing context is bound as SQL NULL explicitly; the
        // lookups below compare context against fixed strings, so a NULL context row is never
        // returned by them.
        if (value.getContext() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContext());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; on the way back any nonzero integer counts as true.
        _tmp = value.getCanDelete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getPageId());
        // parentId is a boxed Long; null means there is no parent page, and the lookups then skip
        // the Page fetch for that row.
        if (value.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getParentId());
        }
        final int _tmp_1;
        _tmp_1 = value.getCanEditRestrictions() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The creation time is written here, but on reading it is restored through
        // setCreationTimeMillis rather than the constructor.
        stmt.bindLong(8, value.getCreationTimeMillis());
      }
    };
    this.__updateAdapterOfPageCreationMetadataEntity = new EntityDeletionOrUpdateAdapter<PageCreationMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception, which also
        // stops the surrounding batch; the WHERE clause matches the row by the entity's id.
        return "UPDATE OR ABORT `PageCreationMetadata` SET `id` = ?,`spaceId` = ?,`context` = ?,`canDelete` = ?,`pageId` = ?,`parentId` = ?,`canEditRestrictions` = ?,`creationTimeMillis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCreationMetadataEntity value) {
        // Positions 1 to 8 bind exactly as in the insertion adapter, so a change to one column's
        // binding has to be made in both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpaceId());
        if (value.getContext() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContext());
        }
        final int _tmp;
        _tmp = value.getCanDelete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getPageId());
        if (value.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getParentId());
        }
        final int _tmp_1;
        _tmp_1 = value.getCanEditRestrictions() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getCreationTimeMillis());
        // The ninth value feeds the WHERE clause; it is the same id as position 1, so the id
        // column is rewritten with its own value and a row can never be moved to a new id this
        // way.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every metadata row is removed; Space and Page tables are untouched.
        final String _query = "DELETE FROM PageCreationMetadata";
        return _query;
      }
    };
  }

  // Returns one row id per input entity, in input order; a row skipped by OR IGNORE yields -1, as
  // SQLite reports no inserted row.
  @Override
  public Object insert(final List<PageCreationMetadataEntity> metadata,
      final Continuation<? super List<Long>> continuation) {
    // The true flag asks CoroutinesRoom to run the callable as a transaction, on the database's
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If any insert throws, setTransactionSuccessful is never reached and endTransaction rolls
        // back every row of the batch, so callers never see a partial list stored.
        __db.beginTransaction();
        try {
          // For example, inserting [A with id 0, B with an id already present] gives [the new row
          // id for A, -1 for B].
          List<Long> _result = __insertionAdapterOfPageCreationMetadataEntity.insertAndReturnIdsList(metadata);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each entity updates the row with its id; an entity with no matching row changes nothing and
  // raises no error, and no count of affected rows is returned.
  @Override
  public Object update(final List<PageCreationMetadataEntity> metadata,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once per entity, all inside the transaction
          // opened just above.
          __updateAdapterOfPageCreationMetadataEntity.handleMultiple(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the metadata table in one statement inside a transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, in the finally block, so it goes back for reuse even when the delete
        // throws.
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

  // Yields the GLOBAL metadata together with its space and parent page, or null when no GLOBAL row
  // exists; if several rows match, only the first one the cursor returns is used.
  @Override
  public Object globalLocation(Continuation<? super PageCreationMetadataWithSpace> continuation) {
    final String _sql = "\n"
        + "        SELECT * FROM PageCreationMetadata \n"
        + "        LEFT JOIN Space ON PageCreationMetadata.spaceId = Space.spaceId\n"
        + "        WHERE PageCreationMetadata.context = 'GLOBAL'\n"
        + "    ";
    // The GLOBAL filter is a literal in the SQL, so the query takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction, so the relationship fetches below run
    // as separate queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PageCreationMetadataWithSpace>() {
      @Override
      public PageCreationMetadataWithSpace call() throws Exception {
        // The cursor is closed and the pooled query object released in the finally block on every
        // exit from the try, including exceptions.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCanEditRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditRestrictions");
          final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
          final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          // Both maps start with keys only and null values; the helpers later overwrite each value
          // with the loaded entity, so a key whose row is never found stays null.
          final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
          final LongSparseArray<PageEntity> _collectionPage = new LongSparseArray<PageEntity>();
          // The first pass walks every row, not just the first, collecting each space id and each
          // non-null parent id; a repeated id just rewrites the same key, so each entity is
          // fetched once.
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfSpaceId);
            _collectionSpace.put(_tmpKey, null);
            final long _tmpKey_1;
            // A NULL parentId means the row has no parent page, so no Page key is added for it.
            if (!_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentId);
              _collectionPage.put(_tmpKey_1, null);
            }
          }
          // Rewinds to before the first row, because the first pass left the cursor past the end
          // and the result is read from the start.
          _cursor.moveToPosition(-1);
          // Both fetches must finish before the second pass, since the lookups that follow read
          // entities out of these maps.
          __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
          __fetchRelationshipPageAscomAtlassianAndroidConfluenceSharedDataRoomPageEntity(_collectionPage);
          final PageCreationMetadataWithSpace _result;
          // Only the first row becomes the result; an empty cursor yields null.
          if(_cursor.moveToFirst()) {
            final PageCreationMetadataEntity _tmpLocation;
            // The metadata part is set to null only when every column read for it is NULL in this
            // row; any non-null column makes the entity get built.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfContext) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfCanEditRestrictions) && _cursor.isNull(_cursorIndexOfCreationTimeMillis) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpSpaceId;
              _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
              final String _tmpContext;
              if (_cursor.isNull(_cursorIndexOfContext)) {
                _tmpContext = null;
              } else {
                _tmpContext = _cursor.getString(_cursorIndexOfContext);
              }
              final boolean _tmpCanDelete;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
              // Any nonzero stored value reads as true, matching the 1/0 written on insert.
              _tmpCanDelete = _tmp != 0;
              final long _tmpPageId;
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              final Long _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              }
              final boolean _tmpCanEditRestrictions;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanEditRestrictions);
              _tmpCanEditRestrictions = _tmp_1 != 0;
              final long _tmpSpaceId_1;
              _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
              // The constructor takes seven values; the creation time is applied afterwards
              // through its setter.
              _tmpLocation = new PageCreationMetadataEntity(_tmpId,_tmpSpaceId,_tmpContext,_tmpCanDelete,_tmpPageId,_tmpParentId,_tmpCanEditRestrictions);
              _tmpLocation.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
            }  else  {
              _tmpLocation = null;
            }
            final SpaceEntity _tmpSpace;
            final long _tmpKey_2;
            // The space comes from the map the helper filled; it is null when no Space row had
            // this id.
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfSpaceId);
            _tmpSpace = _collectionSpace.get(_tmpKey_2);
            final PageEntity _tmpPage;
            // The page attached to the result is the one whose id equals parentId; when parentId
            // is NULL the page is null without any map lookup.
            if (!_cursor.isNull(_cursorIndexOfParentId)) {
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfParentId);
              _tmpPage = _collectionPage.get(_tmpKey_3);
            } else {
              _tmpPage = null;
            }
            // Bundles the metadata row, its space and its parent page into the single value handed
            // back to the coroutine.
            _result = new PageCreationMetadataWithSpace(_tmpLocation,_tmpSpace,_tmpPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds SPACE metadata for the space whose key equals the argument, returning null when none
  // matches; a null key is bound as NULL, and since key = NULL is never true in SQL, that call
  // always yields null.
  @Override
  public Object locationForSpace(final String key,
      Continuation<? super PageCreationMetadataWithSpace> continuation) {
    final String _sql = "\n"
        + "        SELECT * FROM PageCreationMetadata \n"
        + "        LEFT JOIN Space ON PageCreationMetadata.spaceId = Space.spaceId\n"
        + "        WHERE PageCreationMetadata.context = 'SPACE'\n"
        + "        AND Space.`key` = ?\n"
        + "    ";
    // One placeholder, for the space key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a plain read with a cancellation signal, as globalLocation does.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PageCreationMetadataWithSpace>() {
      @Override
      public PageCreationMetadataWithSpace call() throws Exception {
        // The cursor is freed and the query object released in the finally block, whatever happens
        // in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCanEditRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditRestrictions");
          final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
          final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
          final LongSparseArray<PageEntity> _collectionPage = new LongSparseArray<PageEntity>();
          // Keys from every matching row are collected, even though only the first row is turned
          // into the result further down.
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfSpaceId);
            _collectionSpace.put(_tmpKey, null);
            final long _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentId);
              _collectionPage.put(_tmpKey_1, null);
            }
          }
          // Rewinding is needed before the second pass because the loop above left the cursor
          // after the last row.
          _cursor.moveToPosition(-1);
          // The Space and Page maps are filled in place here; missing rows leave null values.
          __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
          __fetchRelationshipPageAscomAtlassianAndroidConfluenceSharedDataRoomPageEntity(_collectionPage);
          final PageCreationMetadataWithSpace _result;
          // No matching row means the method yields null instead of a result object.
          if(_cursor.moveToFirst()) {
            final PageCreationMetadataEntity _tmpLocation;
            // The metadata is left null only if every column read for it is NULL in the first row.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfContext) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfCanEditRestrictions) && _cursor.isNull(_cursorIndexOfCreationTimeMillis) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpSpaceId;
              _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
              final String _tmpContext;
              if (_cursor.isNull(_cursorIndexOfContext)) {
                _tmpContext = null;
              } else {
                _tmpContext = _cursor.getString(_cursorIndexOfContext);
              }
              final boolean _tmpCanDelete;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
              _tmpCanDelete = _tmp != 0;
              final long _tmpPageId;
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              final Long _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              }
              final boolean _tmpCanEditRestrictions;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanEditRestrictions);
              _tmpCanEditRestrictions = _tmp_1 != 0;
              final long _tmpSpaceId_1;
              _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
              // Creation time is applied after construction, as in the other lookups.
              _tmpLocation = new PageCreationMetadataEntity(_tmpId,_tmpSpaceId,_tmpContext,_tmpCanDelete,_tmpPageId,_tmpParentId,_tmpCanEditRestrictions);
              _tmpLocation.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
            }  else  {
              _tmpLocation = null;
            }
            final SpaceEntity _tmpSpace;
            final long _tmpKey_2;
            // The filter on Space.key drops rows with no joined space, so in practice the space id
            // read here points at a space that exists.
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfSpaceId);
            _tmpSpace = _collectionSpace.get(_tmpKey_2);
            final PageEntity _tmpPage;
            // The attached page is found through parentId, not through the metadata's own pageId.
            if (!_cursor.isNull(_cursorIndexOfParentId)) {
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfParentId);
              _tmpPage = _collectionPage.get(_tmpKey_3);
            } else {
              _tmpPage = null;
            }
            // Bundles the first row's metadata with its space and parent page.
            _result = new PageCreationMetadataWithSpace(_tmpLocation,_tmpSpace,_tmpPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds PAGE metadata whose pageId equals the argument; the PageEntity in the result is the
  // parent page found through parentId, not the page passed in.
  @Override
  public Object locationForPage(final long page,
      Continuation<? super PageCreationMetadataWithSpace> continuation) {
    final String _sql = "\n"
        + "        SELECT * FROM PageCreationMetadata \n"
        + "        LEFT JOIN Space ON PageCreationMetadata.spaceId = Space.spaceId\n"
        + "        WHERE PageCreationMetadata.context = 'PAGE'\n"
        + "        AND PageCreationMetadata.pageId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long has no null case, so the value is bound directly.
    _statement.bindLong(_argIndex, page);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only call with cancellation support; no transaction is opened by this call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PageCreationMetadataWithSpace>() {
      @Override
      public PageCreationMetadataWithSpace call() throws Exception {
        // The cursor and the query object are freed in the finally block, as in the other two
        // lookups.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCanEditRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditRestrictions");
          final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
          final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
          final LongSparseArray<PageEntity> _collectionPage = new LongSparseArray<PageEntity>();
          // Gathers related ids from all rows before any entity is loaded, so each relationship is
          // fetched with one batched query rather than one query per row.
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfSpaceId);
            _collectionSpace.put(_tmpKey, null);
            final long _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfParentId);
              _collectionPage.put(_tmpKey_1, null);
            }
          }
          // Rewinds to before the first row so moveToFirst below reads from a clean position.
          _cursor.moveToPosition(-1);
          // After these calls each map value holds the loaded entity, or null when no row had that
          // id.
          __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
          __fetchRelationshipPageAscomAtlassianAndroidConfluenceSharedDataRoomPageEntity(_collectionPage);
          final PageCreationMetadataWithSpace _result;
          // An empty result set yields null.
          if(_cursor.moveToFirst()) {
            final PageCreationMetadataEntity _tmpLocation;
            // The entity is built unless every column read for it is NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfContext) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfCanEditRestrictions) && _cursor.isNull(_cursorIndexOfCreationTimeMillis) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpSpaceId;
              _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
              final String _tmpContext;
              if (_cursor.isNull(_cursorIndexOfContext)) {
                _tmpContext = null;
              } else {
                _tmpContext = _cursor.getString(_cursorIndexOfContext);
              }
              final boolean _tmpCanDelete;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
              _tmpCanDelete = _tmp != 0;
              final long _tmpPageId;
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              final Long _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              }
              final boolean _tmpCanEditRestrictions;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanEditRestrictions);
              _tmpCanEditRestrictions = _tmp_1 != 0;
              final long _tmpSpaceId_1;
              _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
              // Creation time is set afterwards because the constructor does not take it.
              _tmpLocation = new PageCreationMetadataEntity(_tmpId,_tmpSpaceId,_tmpContext,_tmpCanDelete,_tmpPageId,_tmpParentId,_tmpCanEditRestrictions);
              _tmpLocation.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
            }  else  {
              _tmpLocation = null;
            }
            final SpaceEntity _tmpSpace;
            final long _tmpKey_2;
            // The space comes from the map filled above.
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfSpaceId);
            _tmpSpace = _collectionSpace.get(_tmpKey_2);
            final PageEntity _tmpPage;
            // A NULL parentId leaves the page null without a lookup.
            if (!_cursor.isNull(_cursorIndexOfParentId)) {
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfParentId);
              _tmpPage = _collectionPage.get(_tmpKey_3);
            } else {
              _tmpPage = null;
            }
            // Combines the first matching row's metadata, its space and its parent page.
            _result = new PageCreationMetadataWithSpace(_tmpLocation,_tmpSpace,_tmpPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports no type converters that must be supplied from outside; the TimeConverters this class
  // uses is created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in the map with the SpaceEntity whose spaceId equals its key, working
  // in place; an empty map returns at once without running any query.
  private void __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(
      final LongSparseArray<SpaceEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so larger maps are split; for example
    // 2500 keys run as batches of 999, 999 and 502.
    if (_map.size() > 999) {
      LongSparseArray<SpaceEntity> _tmpInnerMap = new LongSparseArray<SpaceEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch copies only the keys; values are filled by the recursive call on that batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_tmpInnerMap);
          // Copies the batch's filled values back over the matching null entries of the full map.
          _map.putAll(_tmpInnerMap);
          // A fresh batch map is started so the next 999 keys do not repeat ones already fetched.
          _tmpInnerMap = new LongSparseArray<SpaceEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the leftover keys after the last full batch, such as the final 502 in the 2500
      // example.
      if (_tmpIndex > 0) {
        __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returning here skips the single-query path below, which is only for maps of 999 keys or
      // fewer.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `spaceId`,`key`,`name`,`type`,`logoUrl`,`homepageId`,`isFavorite`,`isWatched`,`isDirty`,`lastVisitedDate`,`totalCurrentPages`,`createdDate`,`containsExternalCollaborators` FROM `Space` WHERE `spaceId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, such as "?,?,?" for three keys, to match the bindings that
    // follow.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened for this secondary query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the method returns and leaves every value
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "spaceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfHomepageId = CursorUtil.getColumnIndexOrThrow(_cursor, "homepageId");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatched");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
      final int _cursorIndexOfLastVisitedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedDate");
      final int _cursorIndexOfTotalCurrentPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCurrentPages");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfContainsExternalCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "containsExternalCollaborators");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were asked for are stored; any other row is ignored.
        if (_map.containsKey(_tmpKey)) {
          final SpaceEntity _item_1;
          final long _tmpSpaceId;
          _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          final Long _tmpHomepageId;
          if (_cursor.isNull(_cursorIndexOfHomepageId)) {
            _tmpHomepageId = null;
          } else {
            _tmpHomepageId = _cursor.getLong(_cursorIndexOfHomepageId);
          }
          final Boolean _tmpIsFavorite;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          }
          // Nullable flags keep three states: NULL stays null, and any stored integer maps to
          // nonzero means true.
          _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpIsWatched;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsWatched)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
          }
          _tmpIsWatched = _tmp_1 == null ? null : _tmp_1 != 0;
          final boolean _tmpIsDirty;
          final int _tmp_2;
          // isDirty is read as a non-null int, unlike the nullable flags around it.
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDirty);
          _tmpIsDirty = _tmp_2 != 0;
          final Instant _tmpLastVisitedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastVisitedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLastVisitedDate);
          }
          // The stored text, possibly null, is passed to the shared converter to get an Instant.
          _tmpLastVisitedDate = __timeConverters.fromTime(_tmp_3);
          final Integer _tmpTotalCurrentPages;
          if (_cursor.isNull(_cursorIndexOfTotalCurrentPages)) {
            _tmpTotalCurrentPages = null;
          } else {
            _tmpTotalCurrentPages = _cursor.getInt(_cursorIndexOfTotalCurrentPages);
          }
          final Instant _tmpCreatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = __timeConverters.fromTime(_tmp_4);
          final Boolean _tmpContainsExternalCollaborators;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfContainsExternalCollaborators)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfContainsExternalCollaborators);
          }
          _tmpContainsExternalCollaborators = _tmp_5 == null ? null : _tmp_5 != 0;
          _item_1 = new SpaceEntity(_tmpSpaceId,_tmpKey_1,_tmpName,_tmpType,_tmpLogoUrl,_tmpHomepageId,_tmpIsFavorite,_tmpIsWatched,_tmpIsDirty,_tmpLastVisitedDate,_tmpTotalCurrentPages,_tmpCreatedDate,_tmpContainsExternalCollaborators);
          // Overwrites the null placeholder for this id with the loaded space.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even if building an entity throws.
      _cursor.close();
    }
  }

  // Fills the map with PageEntity rows keyed by pageDataId, using the same batching and in-place
  // filling as the space helper.
  private void __fetchRelationshipPageAscomAtlassianAndroidConfluenceSharedDataRoomPageEntity(
      final LongSparseArray<PageEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as for spaces: more than 999 keys are split, so 1500 keys run as 999 and then
    // 501.
    if (_map.size() > 999) {
      LongSparseArray<PageEntity> _tmpInnerMap = new LongSparseArray<PageEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPageAscomAtlassianAndroidConfluenceSharedDataRoomPageEntity(_tmpInnerMap);
          // Filled values from the batch replace the matching null entries of the caller's map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<PageEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches whatever keys remain after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipPageAscomAtlassianAndroidConfluenceSharedDataRoomPageEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pageDataId`,`title`,`authorId`,`lastSeen`,`parentId`,`spaceId`,`hasChildren`,`isSpaceHomepage`,`contentType`,`contentStatus`,`contentLastContributedStatus`,`collabService`,`titleEmoji`,`isStarred`,`starredDate`,`isPublic` FROM `Page` WHERE `pageDataId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per requested page id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each requested page id in map order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column ends the method with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pageDataId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPageDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageDataId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChildren");
      final int _cursorIndexOfIsSpaceHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpaceHomepage");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStatus");
      final int _cursorIndexOfContentLastContributedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLastContributedStatus");
      final int _cursorIndexOfCollabService = CursorUtil.getColumnIndexOrThrow(_cursor, "collabService");
      final int _cursorIndexOfTitleEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEmoji");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfStarredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "starredDate");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      while (_cursor.moveToNext()) {
        // Rows with a NULL pageDataId are skipped before the key is read, so they can never match
        // a requested id.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final PageEntity _item_1;
            final long _tmpPageDataId;
            _tmpPageDataId = _cursor.getLong(_cursorIndexOfPageDataId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpAuthorId;
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpAuthorId = null;
            } else {
              _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            final Instant _tmpLastSeen;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSeen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastSeen);
            }
            // lastSeen text, possibly null, becomes an Instant through the shared converter.
            _tmpLastSeen = __timeConverters.fromTime(_tmp);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final Long _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
            }
            final Boolean _tmpHasChildren;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasChildren)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasChildren);
            }
            // A NULL hasChildren stays null, and any nonzero stored value reads as true.
            _tmpHasChildren = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsSpaceHomepage;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSpaceHomepage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSpaceHomepage);
            }
            _tmpIsSpaceHomepage = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpContentStatus;
            if (_cursor.isNull(_cursorIndexOfContentStatus)) {
              _tmpContentStatus = null;
            } else {
              _tmpContentStatus = _cursor.getString(_cursorIndexOfContentStatus);
            }
            final String _tmpContentLastContributedStatus;
            if (_cursor.isNull(_cursorIndexOfContentLastContributedStatus)) {
              _tmpContentLastContributedStatus = null;
            } else {
              _tmpContentLastContributedStatus = _cursor.getString(_cursorIndexOfContentLastContributedStatus);
            }
            final String _tmpCollabService;
            if (_cursor.isNull(_cursorIndexOfCollabService)) {
              _tmpCollabService = null;
            } else {
              _tmpCollabService = _cursor.getString(_cursorIndexOfCollabService);
            }
            final String _tmpTitleEmoji;
            if (_cursor.isNull(_cursorIndexOfTitleEmoji)) {
              _tmpTitleEmoji = null;
            } else {
              _tmpTitleEmoji = _cursor.getString(_cursorIndexOfTitleEmoji);
            }
            final Boolean _tmpIsStarred;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsStarred)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            }
            _tmpIsStarred = _tmp_3 == null ? null : _tmp_3 != 0;
            final Instant _tmpStarredDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStarredDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStarredDate);
            }
            // starredDate is converted from its stored text in the same way as lastSeen.
            _tmpStarredDate = __timeConverters.fromTime(_tmp_4);
            final Boolean _tmpIsPublic;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            _tmpIsPublic = _tmp_5 == null ? null : _tmp_5 != 0;
            _item_1 = new PageEntity(_tmpPageDataId,_tmpTitle,_tmpAuthorId,_tmpLastSeen,_tmpParentId,_tmpSpaceId,_tmpHasChildren,_tmpIsSpaceHomepage,_tmpContentType,_tmpContentStatus,_tmpContentLastContributedStatus,_tmpCollabService,_tmpTitleEmoji,_tmpIsStarred,_tmpStarredDate,_tmpIsPublic);
            // Overwrites the null placeholder for this page id with the loaded entity.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every exit from the read loop.
      _cursor.close();
    }
  }
}
