/*
 * Caches pages in a SQLite database through Room and reads them back, each paired with its author
 * and its space. Write methods run one bound statement inside a transaction on Room's coroutine
 * executor and return Unit. Read methods either run once as suspend calls or return Flows that run
 * again whenever the Person, Space or Page table changes. Every read takes the same path: the main
 * cursor is scanned once to collect distinct author and space keys, the two private fetch helpers
 * fill those keys with batched IN queries, and the cursor is rewound and scanned again to build
 * one PageWithSpace per row. The database handle, shared statements and converters are created
 * once in the constructor and reused by every call.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.core.common.internal.data.db.TimeConverters;
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType;
import com.atlassian.android.confluence.shared.data.room.PageEntity;
import com.atlassian.android.confluence.shared.data.room.PersonEntity;
import com.atlassian.android.confluence.shared.data.room.SpaceEntity;
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace;
import com.atlassian.android.confluence.shared.data.room.converter.ConfluenceSitePermissionTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.Instant;

/**
 * Unchecked warnings are suppressed for the whole class. The casts from ArrayMap to Map inside the
 * person fetch helper, used before putAll copies a filled batch back, are where such warnings
 * arise.
 */
@SuppressWarnings("unchecked")
public final class PageEntityDao_Impl extends PageEntityDao {
  /**
   * Single database handle used by every method. Statements are compiled against it, transactions
   * are opened and closed on it, and the Flows register their table observers with it, so all
   * reads and writes in this class see the same database.
   */
  private final RoomDatabase __db;

  /**
   * Each SharedSQLiteStatement field holds one write statement for reuse across calls. acquire
   * hands out the cached compiled statement, or a new one while the cached one is in use, and each
   * caller must hand it back with release in a finally block so the next caller can have it.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetStarredPages;

  /**
   * Changes only isStarred and leaves starredDate as it is. This matters because observeStarred
   * needs both isStarred = 1 and a non-null starredDate, so setting the flag alone does not bring
   * a page with a null starredDate into that list.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStarred;

  /**
   * Empties the Page table with no filter. Person and Space rows are left alone, so authors and
   * spaces stay cached after every page is gone.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePage;

  /**
   * The timestamp comes from SQLite itself, not from a Java value, so callers pass only the page
   * id and can never choose the time that gets stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSeen;

  /**
   * Removes a page only while its contentStatus is 'draft'. A row with the same id but any other
   * status is kept.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnpublishedPage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnpublishedPages;

  /**
   * Sets hasChildren for a single row by id. Neighbouring rows are not touched, so the flag is not
   * recomputed from the parentId values of other pages.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHasChildrenFor;

  private final SharedSQLiteStatement __preparedStmtOfMarkPageContentStatusAsCurrent;

  /**
   * Rewrites parentId for one page. The recursive ancestor queries follow parentId, so this change
   * moves the page to another place in the chain that those queries return.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePageParent;

  /**
   * Converts between Instant and the text held in the date columns. toTime is used once, for the
   * observeRecent parameter, and fromTime for every lastSeen, starredDate, lastVisitedDate and
   * createdDate value read from a cursor.
   */
  private final TimeConverters __timeConverters = new TimeConverters();

  /**
   * Turns the stored sitePermissionType text of a Person row into ConfluenceSitePermissionType.
   * Only the person fetch helper uses this converter.
   */
  private final ConfluenceSitePermissionTypeConverters __confluenceSitePermissionTypeConverters = new ConfluenceSitePermissionTypeConverters();

  /**
   * Builds the holders but compiles no SQL. SharedSQLiteStatement calls createQuery only when a
   * statement is first acquired, so creating this DAO does not touch the database and does not
   * fail if a table is missing.
   */
  public PageEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfResetStarredPages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clearing both columns at once means no row can pass observeStarred's filter afterwards.
        // The statement has no placeholders, so resetStarredPages binds nothing before running it.
        final String _query = "UPDATE Page SET isStarred = 0, starredDate = null";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStarred = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newlines and spaces around the SQL are just whitespace to SQLite. Placeholder 1
        // takes the starred flag and placeholder 2 the page id, the same order updateStarred binds
        // them in.
        final String _query = "\n"
            + "            UPDATE Page SET isStarred = ? WHERE `pageDataId` = ?\n"
            + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Page";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes any row whose pageDataId matches the bound id, whatever its contentStatus,
        // unlike the two draft-only deletes further down.
        final String _query = "DELETE FROM Page WHERE Page.pageDataId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // CURRENT_TIMESTAMP is filled in by SQLite as its current UTC date and time in text form
        // when the statement runs, so two calls made a second apart store different values.
        final String _query = "UPDATE Page SET lastSeen=CURRENT_TIMESTAMP WHERE Page.pageDataId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnpublishedPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. For example, if page 42 has status 'current',
        // deleteUnpublishedPage(42) matches nothing and the row stays.
        final String _query = "DELETE FROM Page WHERE Page.contentStatus='draft' AND Page.pageDataId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUnpublishedPages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every draft row in one statement. Rows whose status is 'current' or null are
        // kept, because a NULL contentStatus never equals 'draft'.
        final String _query = "DELETE FROM Page WHERE Page.contentStatus='draft'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasChildrenFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes hasChildren as 1 or 0 and placeholder 2 the page id, matching the
        // bind order in updateHasChildrenFor.
        final String _query = "UPDATE Page SET hasChildren = ? WHERE pageDataId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPageContentStatusAsCurrent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal status 'current' takes a row outside the 'draft' filter, so after this runs,
        // deleteUnpublishedPage, deleteAllUnpublishedPages and deleteUnpublishedPagesNotIn no
        // longer remove it.
        final String _query = "UPDATE Page SET contentStatus = 'current' WHERE pageDataId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePageParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL can be bound to placeholder 1. That leaves the page with no parent, and the
        // ancestor queries then stop their walk at this page.
        final String _query = "UPDATE Page SET parentId = ? WHERE pageDataId = ?";
        return _query;
      }
    };
  }

  /**
   * Every write method follows the same steps: acquire the shared statement, bind its arguments,
   * open a transaction, run the update or delete, mark the transaction successful, then end it and
   * release the statement. Passing true to CoroutinesRoom.execute tells Room that the callable
   * runs in a transaction, and the method returns Unit once the row changes are committed.
   */
  @Override
  public Object resetStarredPages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetStarredPages.acquire();
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped, so endTransaction in the finally
          // block rolls the change back and the exception reaches the suspending caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction must run before release so that the statement goes back to the shared
          // holder only once its transaction is finished, whether it committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfResetStarredPages.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Marks one page as starred or not starred by its id. The id arrives here as a String, while
   * every other method in this class binds pageDataId as a long.
   */
  @Override
  public Object updateStarred(final String pageId, final boolean starred,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStarred.acquire();
        // SQLite placeholder indexes start at 1, so the first ? in the statement is index 1, not
        // 0.
        int _argIndex = 1;
        // The boolean is stored as an integer: true binds 1 and false binds 0, the same values the
        // read paths later turn back into Boolean.
        _stmt.bindLong(_argIndex, starred ? 1 : 0);
        _argIndex = 2;
        // A null pageId binds SQL NULL. Since pageDataId = NULL is never true in SQL, the update
        // then changes no row and raises no error.
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pageId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStarred.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every cached page. Each Flow from this class observes Page, so they all run their
   * queries again after this commits and emit lists without the removed pages.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  /**
   * Deletes one page by its numeric id, drafts included. Author and space rows the page pointed to
   * stay in their tables.
   */
  @Override
  public Object deletePage(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePage.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Marks a page as seen just now. observeRecent watches Page, so a live recent list runs again
   * and the page moves to the top if the new timestamp passes that Flow's bound minimum.
   */
  @Override
  public Object updateLastSeen(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSeen.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastSeen.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the page only if it is still a draft. For a published page this commits a transaction
   * that changes nothing.
   */
  @Override
  public Object deleteUnpublishedPage(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnpublishedPage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUnpublishedPage.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears all drafts in one transaction, so observers see every draft disappear in a single
   * emission rather than one at a time.
   */
  @Override
  public Object deleteAllUnpublishedPages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnpublishedPages.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUnpublishedPages.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Stores hasChildren for a single page by id. Binding order is hasChildren first and id second,
   * to match the statement text.
   */
  @Override
  public Object updateHasChildrenFor(final long pageId, final boolean hasChildren,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasChildrenFor.acquire();
        int _argIndex = 1;
        // True becomes 1 and false becomes 0. The read paths turn any non-zero value back into
        // true.
        _stmt.bindLong(_argIndex, hasChildren ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateHasChildrenFor.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Promotes one page from any status to 'current'. This protects it from the draft-only deletes
   * that follow.
   */
  @Override
  public Object markPageContentStatusAsCurrent(final long pageId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPageContentStatusAsCurrent.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkPageContentStatusAsCurrent.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Moves a page under a new parent, or makes it a root page when newParentId is null.
   */
  @Override
  public Object updatePageParent(final long pageId, final Long newParentId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageParent.acquire();
        int _argIndex = 1;
        // newParentId is a boxed Long, so null must go through bindNull. Unboxing it for bindLong
        // would throw a NullPointerException.
        if (newParentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, newParentId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePageParent.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow of pages seen at or after minimumSeenTime, newest first, each with its author
   * and space. Room runs the callable when the Flow is collected and again after any committed
   * write to Person, Space or Page, so the list stays current with the cache.
   */
  @Override
  public Flow<List<PageWithSpace>> observeRecent(final Instant minimumSeenTime) {
    // The LEFT JOINs keep pages that have no matching space or person, with those joined columns
    // NULL. The Person and Space entities are not built from these joined columns, though; they
    // come from the fetch helpers.
    final String _sql = "\n"
        + "            SELECT * FROM Page \n"
        + "            LEFT JOIN Space ON Page.spaceId = Space.spaceId \n"
        + "            LEFT JOIN Person ON Page.authorId = Person.personId\n"
        + "            WHERE Page.lastSeen IS NOT NULL AND Page.lastSeen >= ?\n"
        + "            ORDER BY lastSeen DESC\n"
        + "            ";
    // The statement is acquired and bound once, when observeRecent is called, and then reused on
    // every re-query. The time window is therefore fixed for the life of the Flow and does not
    // slide forward as time passes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // toTime turns the Instant into the stored text form. If it yields null, NULL is bound, and
    // lastSeen >= NULL is never true in SQL, so the Flow then emits empty lists.
    _tmp = __timeConverters.toTime(minimumSeenTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // These three table names decide which writes trigger a new emission. A write to any other
    // table does not re-run the query even if it would change the result.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Person","Space","Page"}, new Callable<List<PageWithSpace>>() {
      @Override
      public List<PageWithSpace> call() throws Exception {
        // The main query and both relationship queries run inside one transaction so that all
        // three read the same state of the database. Without it, a write landing between them
        // could pair a page with an author or space that had already changed.
        __db.beginTransaction();
        try {
          // The third argument, true, is Room's maybeCopy flag for the returned cursor. The fetch
          // helpers pass false for their own cursors.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once per run rather than once per row.
            // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a
            // Page column without changing this code fails at the first query.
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
            // spaceId is looked up a second time. The joined result holds a spaceId column from
            // both Page and Space, and both lookups use the same name.
            final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
            // Keys only: each distinct author id and space id is put with a null value so the
            // fetch helpers know which rows to load. Keys with no matching Person or Space row
            // stay mapped to null.
            final ArrayMap<String, PersonEntity> _collectionAuthor = new ArrayMap<String, PersonEntity>();
            final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
            // First pass over the cursor. Rows with a NULL authorId or spaceId add no key, and a
            // repeated key is stored once, so ten pages by the same author give a single Person
            // key.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                  final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                  _collectionAuthor.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                  final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSpaceId);
                  _collectionSpace.put(_tmpKey_1, null);
              }
            }
            // Rewinds to the position before the first row. The next moveToNext then lands on row
            // 0, so the second pass sees every row the first pass saw.
            _cursor.moveToPosition(-1);
            // Each helper runs its own SELECT ... IN query and writes the found entities back into
            // the map passed in. This must happen after the first pass and before the second,
            // because the second pass only reads these maps.
            __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_collectionAuthor);
            __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
            // Sized to the row count, so the list needs no growing when every row is added.
            final List<PageWithSpace> _result = new ArrayList<PageWithSpace>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PageEntity _tmpPage;
              // The PageEntity is set to null only when every listed column is null. If even one
              // column has a value, an entity is built and the null columns become null fields.
              if (! (_cursor.isNull(_cursorIndexOfPageDataId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfLastSeen) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfHasChildren) && _cursor.isNull(_cursorIndexOfIsSpaceHomepage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfContentLastContributedStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfIsStarred) && _cursor.isNull(_cursorIndexOfStarredDate) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
                final long _tmpPageDataId;
                // pageDataId is read as a primitive long with no null check, unlike the other
                // columns, which are first tested with isNull.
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
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastSeen)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfLastSeen);
                }
                // The stored text is handed to fromTime whether or not it is null, so what a NULL
                // lastSeen becomes is decided by TimeConverters.
                _tmpLastSeen = __timeConverters.fromTime(_tmp_1);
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
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildren)) {
                  _tmp_2 = null;
                } else {
                  // Nullable booleans are read as integers and kept as Boolean: NULL stays null, 0
                  // becomes false and any other value is true. For example, a stored 2 reads as
                  // true.
                  _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildren);
                }
                if (_tmp_2 == null) {
                  _tmpHasChildren = null;
                } else {
                  _tmpHasChildren = _tmp_2 != 0;
                }
                final Boolean _tmpIsSpaceHomepage;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsSpaceHomepage)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsSpaceHomepage);
                }
                if (_tmp_3 == null) {
                  _tmpIsSpaceHomepage = null;
                } else {
                  _tmpIsSpaceHomepage = _tmp_3 != 0;
                }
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
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsStarred)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfIsStarred);
                }
                if (_tmp_4 == null) {
                  _tmpIsStarred = null;
                } else {
                  _tmpIsStarred = _tmp_4 != 0;
                }
                final Instant _tmpStarredDate;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfStarredDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfStarredDate);
                }
                _tmpStarredDate = __timeConverters.fromTime(_tmp_5);
                final Boolean _tmpIsPublic;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsPublic);
                }
                if (_tmp_6 == null) {
                  _tmpIsPublic = null;
                } else {
                  _tmpIsPublic = _tmp_6 != 0;
                }
                final Long _tmpSpaceId_1;
                if (_cursor.isNull(_cursorIndexOfSpaceId_1)) {
                  _tmpSpaceId_1 = null;
                } else {
                  _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
                }
                // The constructor gets sixteen values in Page column order. The second spaceId
                // value read just above is not among them.
                _tmpPage = new PageEntity(_tmpPageDataId,_tmpTitle,_tmpAuthorId,_tmpLastSeen,_tmpParentId,_tmpSpaceId,_tmpHasChildren,_tmpIsSpaceHomepage,_tmpContentType,_tmpContentStatus,_tmpContentLastContributedStatus,_tmpCollabService,_tmpTitleEmoji,_tmpIsStarred,_tmpStarredDate,_tmpIsPublic);
              }  else  {
                _tmpPage = null;
              }
              final PersonEntity _tmpAuthor;
              // The author is looked up by the same authorId used as a key in the first pass. A
              // missing Person row gives a null author while the page is still kept.
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAuthorId);
                _tmpAuthor = _collectionAuthor.get(_tmpKey_2);
              } else {
                _tmpAuthor = null;
              }
              final SpaceEntity _tmpSpace;
              // The space lookup uses the first spaceId index, the same one used to build the
              // keys, so the key built for a row and the key read back for it always match.
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSpaceId);
                _tmpSpace = _collectionSpace.get(_tmpKey_3);
              } else {
                _tmpSpace = null;
              }
              // Each cursor row gives exactly one PageWithSpace, in the ORDER BY sequence, so the
              // emitted list keeps the newest-first order of the query.
              _result.add(new PageWithSpace(_tmpPage,_tmpAuthor,_tmpSpace));
            }
            // The transaction only read data. Marking it successful lets endTransaction commit
            // instead of rolling back, so nothing is reported as a failed transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is needed for every re-run of the Flow, so it cannot be released after
      // a single call. It is handed back only when this callable is finalized by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of starred pages, most recently starred first, with authors and spaces. A page
   * shows up only when isStarred is 1 and starredDate is not null, and it re-emits after writes to
   * Person, Space or Page.
   */
  @Override
  public Flow<List<PageWithSpace>> observeStarred() {
    final String _sql = "\n"
        + "            SELECT * FROM Page \n"
        + "            LEFT JOIN Space ON Page.spaceId = Space.spaceId \n"
        + "            LEFT JOIN Person ON Page.authorId = Person.personId\n"
        + "            WHERE Page.starredDate IS NOT NULL AND Page.isStarred = 1\n"
        + "            ORDER BY starredDate DESC\n"
        + "            ";
    // No parameters are bound, so the same statement is reused unchanged on every re-query, unlike
    // observeRecent, whose window is bound once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Person","Space","Page"}, new Callable<List<PageWithSpace>>() {
      @Override
      public List<PageWithSpace> call() throws Exception {
        // One transaction per emission keeps the starred rows and their author and space lookups
        // consistent with each other.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
            final ArrayMap<String, PersonEntity> _collectionAuthor = new ArrayMap<String, PersonEntity>();
            final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
            // Key collection works as in observeRecent: distinct non-null author and space keys
            // with null values waiting to be filled.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                  final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                  _collectionAuthor.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                  final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSpaceId);
                  _collectionSpace.put(_tmpKey_1, null);
              }
            }
            // The rewind is required here too. Without it the second loop would start after the
            // last row and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_collectionAuthor);
            __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
            final List<PageWithSpace> _result = new ArrayList<PageWithSpace>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PageEntity _tmpPage;
              if (! (_cursor.isNull(_cursorIndexOfPageDataId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfLastSeen) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfHasChildren) && _cursor.isNull(_cursorIndexOfIsSpaceHomepage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfContentLastContributedStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfIsStarred) && _cursor.isNull(_cursorIndexOfStarredDate) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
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
                if (_tmp_1 == null) {
                  _tmpHasChildren = null;
                } else {
                  _tmpHasChildren = _tmp_1 != 0;
                }
                final Boolean _tmpIsSpaceHomepage;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsSpaceHomepage)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsSpaceHomepage);
                }
                if (_tmp_2 == null) {
                  _tmpIsSpaceHomepage = null;
                } else {
                  _tmpIsSpaceHomepage = _tmp_2 != 0;
                }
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
                if (_tmp_3 == null) {
                  _tmpIsStarred = null;
                } else {
                  _tmpIsStarred = _tmp_3 != 0;
                }
                final Instant _tmpStarredDate;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStarredDate)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfStarredDate);
                }
                _tmpStarredDate = __timeConverters.fromTime(_tmp_4);
                final Boolean _tmpIsPublic;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfIsPublic);
                }
                if (_tmp_5 == null) {
                  _tmpIsPublic = null;
                } else {
                  _tmpIsPublic = _tmp_5 != 0;
                }
                final Long _tmpSpaceId_1;
                if (_cursor.isNull(_cursorIndexOfSpaceId_1)) {
                  _tmpSpaceId_1 = null;
                } else {
                  _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
                }
                _tmpPage = new PageEntity(_tmpPageDataId,_tmpTitle,_tmpAuthorId,_tmpLastSeen,_tmpParentId,_tmpSpaceId,_tmpHasChildren,_tmpIsSpaceHomepage,_tmpContentType,_tmpContentStatus,_tmpContentLastContributedStatus,_tmpCollabService,_tmpTitleEmoji,_tmpIsStarred,_tmpStarredDate,_tmpIsPublic);
              }  else  {
                _tmpPage = null;
              }
              final PersonEntity _tmpAuthor;
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAuthorId);
                _tmpAuthor = _collectionAuthor.get(_tmpKey_2);
              } else {
                _tmpAuthor = null;
              }
              final SpaceEntity _tmpSpace;
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSpaceId);
                _tmpSpace = _collectionSpace.get(_tmpKey_3);
              } else {
                _tmpSpace = null;
              }
              // Order follows starredDate descending because rows are appended in cursor order.
              _result.add(new PageWithSpace(_tmpPage,_tmpAuthor,_tmpSpace));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Released on finalization for the same reason as in observeRecent: the Flow reuses this
      // statement for as long as it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends once and returns the chain from the top-most ancestor down to the page itself. If no
   * Page row has the given id, the recursive query starts from nothing and the list is empty.
   */
  @Override
  public Object getAncestors(final long pageId,
      final Continuation<? super List<PageWithSpace>> $completion) {
    // Level 0 is the page itself. Each recursive step joins the Page whose pageDataId equals the
    // last row's parentId and adds 1 to levelsAway. For page 30 with parent 20, whose parent is
    // 10, whose parent is null, the CTE yields (30,20,0), (20,10,1), (10,NULL,2). No row has
    // pageDataId = NULL, so it stops, and ORDER BY levelsAway DESC returns 10, 20, 30.
    final String _sql = "\n"
        + "            WITH RECURSIVE ancestor(tempPageDataId, tempParentId, levelsAway) AS (\n"
        + "            SELECT pageDataId, parentId, levelsAway FROM Page, (SELECT 0 AS levelsAway) WHERE pageDataId = ?\n"
        + "            UNION ALL\n"
        + "            SELECT pageDataId, parentId, levelsAway + 1 FROM Page , ancestor WHERE ancestor.tempParentId = pageDataId \n"
        + "            LIMIT 50 )\n"
        + "            SELECT * FROM Page, ancestor \n"
        + "            LEFT JOIN Space ON Page.spaceId = Space.spaceId  \n"
        + "            WHERE Page.pageDataId = ancestor.tempPageDataId \n"
        + "            ORDER BY levelsAway DESC\n"
        + "            ";
    // LIMIT 50 inside the CTE caps the rows it can produce at 50, the start page included. If
    // parentId values form a loop, the walk therefore still ends, returning at most 50 rows with
    // pages repeated.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the start id is bound. All ancestor ids are found inside SQLite by the recursion, not
    // by separate calls.
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PageWithSpace>>() {
      @Override
      public List<PageWithSpace> call() throws Exception {
        // The recursive query and the author and space fetches share one transaction, so the chain
        // and its entities are read from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
            final ArrayMap<String, PersonEntity> _collectionAuthor = new ArrayMap<String, PersonEntity>();
            final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
            // Pages in one chain often share a space, so the space map usually ends up with a
            // single key for the whole result.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                  final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                  _collectionAuthor.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                  final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSpaceId);
                  _collectionSpace.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_collectionAuthor);
            __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
            // Rows arrive farthest ancestor first, and the list keeps that order for
            // breadcrumb-style display from the root down.
            final List<PageWithSpace> _result = new ArrayList<PageWithSpace>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PageEntity _tmpPage;
              if (! (_cursor.isNull(_cursorIndexOfPageDataId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfLastSeen) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfHasChildren) && _cursor.isNull(_cursorIndexOfIsSpaceHomepage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfContentLastContributedStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfIsStarred) && _cursor.isNull(_cursorIndexOfStarredDate) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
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
                if (_tmp_1 == null) {
                  _tmpHasChildren = null;
                } else {
                  _tmpHasChildren = _tmp_1 != 0;
                }
                final Boolean _tmpIsSpaceHomepage;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsSpaceHomepage)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsSpaceHomepage);
                }
                if (_tmp_2 == null) {
                  _tmpIsSpaceHomepage = null;
                } else {
                  _tmpIsSpaceHomepage = _tmp_2 != 0;
                }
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
                if (_tmp_3 == null) {
                  _tmpIsStarred = null;
                } else {
                  _tmpIsStarred = _tmp_3 != 0;
                }
                final Instant _tmpStarredDate;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStarredDate)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfStarredDate);
                }
                _tmpStarredDate = __timeConverters.fromTime(_tmp_4);
                final Boolean _tmpIsPublic;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfIsPublic);
                }
                if (_tmp_5 == null) {
                  _tmpIsPublic = null;
                } else {
                  _tmpIsPublic = _tmp_5 != 0;
                }
                final Long _tmpSpaceId_1;
                if (_cursor.isNull(_cursorIndexOfSpaceId_1)) {
                  _tmpSpaceId_1 = null;
                } else {
                  _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
                }
                _tmpPage = new PageEntity(_tmpPageDataId,_tmpTitle,_tmpAuthorId,_tmpLastSeen,_tmpParentId,_tmpSpaceId,_tmpHasChildren,_tmpIsSpaceHomepage,_tmpContentType,_tmpContentStatus,_tmpContentLastContributedStatus,_tmpCollabService,_tmpTitleEmoji,_tmpIsStarred,_tmpStarredDate,_tmpIsPublic);
              }  else  {
                _tmpPage = null;
              }
              final PersonEntity _tmpAuthor;
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAuthorId);
                _tmpAuthor = _collectionAuthor.get(_tmpKey_2);
              } else {
                _tmpAuthor = null;
              }
              final SpaceEntity _tmpSpace;
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSpaceId);
                _tmpSpace = _collectionSpace.get(_tmpKey_3);
              } else {
                _tmpSpace = null;
              }
              _result.add(new PageWithSpace(_tmpPage,_tmpAuthor,_tmpSpace));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This call runs only once, so its statement is released as soon as the cursor is
            // closed, unlike the Flow variants, which keep theirs until finalization.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Flow form of getAncestors with the same recursive query. It re-emits after writes to Person,
   * Space or Page, so moving a page with updatePageParent or deleting an ancestor changes the
   * emitted chain.
   */
  @Override
  public Flow<List<PageWithSpace>> observeAncestors(final long pageId) {
    final String _sql = "\n"
        + "            WITH RECURSIVE ancestor(tempPageDataId, tempParentId, levelsAway) AS (\n"
        + "            SELECT pageDataId, parentId, levelsAway FROM Page, (SELECT 0 AS levelsAway) WHERE pageDataId = ?\n"
        + "            UNION ALL\n"
        + "            SELECT pageDataId, parentId, levelsAway + 1 FROM Page , ancestor WHERE ancestor.tempParentId = pageDataId \n"
        + "            LIMIT 50 )\n"
        + "            SELECT * FROM Page, ancestor \n"
        + "            LEFT JOIN Space ON Page.spaceId = Space.spaceId  \n"
        + "            WHERE Page.pageDataId = ancestor.tempPageDataId \n"
        + "            ORDER BY levelsAway DESC\n"
        + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The page id is bound once for the life of the Flow, so a collector follows one fixed page
    // even as its parents change.
    _statement.bindLong(_argIndex, pageId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Person","Space","Page"}, new Callable<List<PageWithSpace>>() {
      @Override
      public List<PageWithSpace> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
            final ArrayMap<String, PersonEntity> _collectionAuthor = new ArrayMap<String, PersonEntity>();
            final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
            // Keys are collected across every row of the chain, so one batched query fetches all
            // distinct authors of the ancestors rather than one query per page.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                  final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                  _collectionAuthor.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                  final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSpaceId);
                  _collectionSpace.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_collectionAuthor);
            __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
            final List<PageWithSpace> _result = new ArrayList<PageWithSpace>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PageEntity _tmpPage;
              if (! (_cursor.isNull(_cursorIndexOfPageDataId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfLastSeen) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfHasChildren) && _cursor.isNull(_cursorIndexOfIsSpaceHomepage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfContentLastContributedStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfIsStarred) && _cursor.isNull(_cursorIndexOfStarredDate) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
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
                if (_tmp_1 == null) {
                  _tmpHasChildren = null;
                } else {
                  _tmpHasChildren = _tmp_1 != 0;
                }
                final Boolean _tmpIsSpaceHomepage;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsSpaceHomepage)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsSpaceHomepage);
                }
                if (_tmp_2 == null) {
                  _tmpIsSpaceHomepage = null;
                } else {
                  _tmpIsSpaceHomepage = _tmp_2 != 0;
                }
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
                if (_tmp_3 == null) {
                  _tmpIsStarred = null;
                } else {
                  _tmpIsStarred = _tmp_3 != 0;
                }
                final Instant _tmpStarredDate;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStarredDate)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfStarredDate);
                }
                _tmpStarredDate = __timeConverters.fromTime(_tmp_4);
                final Boolean _tmpIsPublic;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfIsPublic);
                }
                if (_tmp_5 == null) {
                  _tmpIsPublic = null;
                } else {
                  _tmpIsPublic = _tmp_5 != 0;
                }
                final Long _tmpSpaceId_1;
                if (_cursor.isNull(_cursorIndexOfSpaceId_1)) {
                  _tmpSpaceId_1 = null;
                } else {
                  _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
                }
                _tmpPage = new PageEntity(_tmpPageDataId,_tmpTitle,_tmpAuthorId,_tmpLastSeen,_tmpParentId,_tmpSpaceId,_tmpHasChildren,_tmpIsSpaceHomepage,_tmpContentType,_tmpContentStatus,_tmpContentLastContributedStatus,_tmpCollabService,_tmpTitleEmoji,_tmpIsStarred,_tmpStarredDate,_tmpIsPublic);
              }  else  {
                _tmpPage = null;
              }
              final PersonEntity _tmpAuthor;
              if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAuthorId);
                _tmpAuthor = _collectionAuthor.get(_tmpKey_2);
              } else {
                _tmpAuthor = null;
              }
              final SpaceEntity _tmpSpace;
              if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSpaceId);
                _tmpSpace = _collectionSpace.get(_tmpKey_3);
              } else {
                _tmpSpace = null;
              }
              _result.add(new PageWithSpace(_tmpPage,_tmpAuthor,_tmpSpace));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement must live as long as the Flow can re-query, so it is released only
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one page with its author and space, or returns null when no row has the id. Passing
   * false to execute means the read is not wrapped in a transaction, and no beginTransaction
   * appears below.
   */
  @Override
  public Object getPage(final long pageId,
      final Continuation<? super PageWithSpace> $completion) {
    // SQLite treats identifier names case-insensitively, so SPACE names the same table as Space.
    // Person is not joined here, but the author still comes from the person fetch helper using the
    // Page's authorId.
    final String _sql = " SELECT * FROM Page LEFT JOIN SPACE ON Page.spaceId = Space.spaceId WHERE Page.pageDataId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PageWithSpace>() {
      @Override
      public PageWithSpace call() throws Exception {
        // With no transaction around it, this query and the two fetch queries run as separate
        // reads, and a write committed between them can show up in one and not the other.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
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
          final int _cursorIndexOfSpaceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          final ArrayMap<String, PersonEntity> _collectionAuthor = new ArrayMap<String, PersonEntity>();
          final LongSparseArray<SpaceEntity> _collectionSpace = new LongSparseArray<SpaceEntity>();
          // All rows are scanned for keys even though only the first row is turned into a result
          // below.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                _collectionAuthor.put(_tmpKey, null);
            }
            if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSpaceId);
                _collectionSpace.put(_tmpKey_1, null);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_collectionAuthor);
          __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_collectionSpace);
          final PageWithSpace _result;
          // moveToFirst returns false on an empty cursor, which is how a missing page becomes a
          // null result instead of an exception.
          if(_cursor.moveToFirst()) {
            final PageEntity _tmpPage;
            if (! (_cursor.isNull(_cursorIndexOfPageDataId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfLastSeen) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfHasChildren) && _cursor.isNull(_cursorIndexOfIsSpaceHomepage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfContentLastContributedStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfIsStarred) && _cursor.isNull(_cursorIndexOfStarredDate) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfSpaceId_1))) {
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
              if (_tmp_1 == null) {
                _tmpHasChildren = null;
              } else {
                _tmpHasChildren = _tmp_1 != 0;
              }
              final Boolean _tmpIsSpaceHomepage;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsSpaceHomepage)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSpaceHomepage);
              }
              if (_tmp_2 == null) {
                _tmpIsSpaceHomepage = null;
              } else {
                _tmpIsSpaceHomepage = _tmp_2 != 0;
              }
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
              if (_tmp_3 == null) {
                _tmpIsStarred = null;
              } else {
                _tmpIsStarred = _tmp_3 != 0;
              }
              final Instant _tmpStarredDate;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStarredDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfStarredDate);
              }
              _tmpStarredDate = __timeConverters.fromTime(_tmp_4);
              final Boolean _tmpIsPublic;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPublic);
              }
              if (_tmp_5 == null) {
                _tmpIsPublic = null;
              } else {
                _tmpIsPublic = _tmp_5 != 0;
              }
              final Long _tmpSpaceId_1;
              if (_cursor.isNull(_cursorIndexOfSpaceId_1)) {
                _tmpSpaceId_1 = null;
              } else {
                _tmpSpaceId_1 = _cursor.getLong(_cursorIndexOfSpaceId_1);
              }
              _tmpPage = new PageEntity(_tmpPageDataId,_tmpTitle,_tmpAuthorId,_tmpLastSeen,_tmpParentId,_tmpSpaceId,_tmpHasChildren,_tmpIsSpaceHomepage,_tmpContentType,_tmpContentStatus,_tmpContentLastContributedStatus,_tmpCollabService,_tmpTitleEmoji,_tmpIsStarred,_tmpStarredDate,_tmpIsPublic);
            }  else  {
              _tmpPage = null;
            }
            final PersonEntity _tmpAuthor;
            if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfAuthorId);
              _tmpAuthor = _collectionAuthor.get(_tmpKey_2);
            } else {
              _tmpAuthor = null;
            }
            final SpaceEntity _tmpSpace;
            if (!_cursor.isNull(_cursorIndexOfSpaceId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSpaceId);
              _tmpSpace = _collectionSpace.get(_tmpKey_3);
            } else {
              _tmpSpace = null;
            }
            // Only the first row is used. Any later rows with the same pageDataId are ignored.
            _result = new PageWithSpace(_tmpPage,_tmpAuthor,_tmpSpace);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the statement both happen in finally, so they run
          // even when a column lookup or conversion throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every draft whose id is not in pageIds; non-draft rows are never touched. For pageIds
   * [5, 7] the SQL ends in NOT IN (?,?) with 5 and 7 bound, so drafts 5 and 7 stay and every other
   * draft is removed.
   */
  @Override
  public Object deleteUnpublishedPagesNotIn(final List<Long> pageIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size. That is why this method compiles its own statement instead of using a shared one.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Page WHERE Page.contentStatus='draft' AND Page.pageDataId NOT IN (");
        final int _inputSize = pageIds.size();
        // One ? is added per element. An empty list gives NOT IN (), which SQLite accepts and
        // treats as true for every row, so every draft is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : pageIds) {
          // A null element binds NULL. In SQL, x NOT IN (..., NULL) is never true for a value
          // missing from the list, so a single null in pageIds makes the statement delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens. Only the delete itself
        // runs inside it and is rolled back if it fails.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: this DAO needs no type converters supplied from outside, since
   * TimeConverters and the permission converter are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the given map in place: each key that matches a Person row gets a PersonEntity, and keys
   * with no such row keep their null value. Callers pass a map whose keys were collected from a
   * cursor, and they read it only after this returns.
   */
  private void __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(
      final ArrayMap<String, PersonEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up. Returning here avoids running a query with an
    // empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters in one statement, and 999 is the long-standing
    // default, so larger key sets are split. For 2,500 authors the loop makes batches of 999, 999
    // and 502, each loaded by a recursive call on a smaller map.
    if (_map.size() > 999) {
      ArrayMap<String, PersonEntity> _tmpInnerMap = new ArrayMap<String, PersonEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key is copied into the batch, with a null value, so the recursive call sees the
        // same keys-only form as a top-level call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Once a batch reaches 999 keys it is fetched and merged back into the caller's map, and a
        // fresh batch is started for the keys that remain.
        if (_tmpIndex == 999) {
          __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_tmpInnerMap);
          // putAll overwrites the caller's null placeholders with the loaded entities. The keys
          // already exist in the map, so its size and the positions that keyAt walks stay the same
          // during the loop.
          _map.putAll((Map<String, PersonEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, PersonEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch. If the key count is an exact multiple of 999, _tmpIndex is
      // 0 and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipPersonAscomAtlassianAndroidConfluenceSharedDataRoomPersonEntity(_tmpInnerMap);
        _map.putAll((Map<String, PersonEntity>) _tmpInnerMap);
      }
      // The batched path has filled the map through its recursive calls, so the single-query code
      // below must not run as well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the four Person columns the entity needs are selected, and the IN list receives one
    // placeholder per key.
    _stringBuilder.append("SELECT `personId`,`name`,`picUrl`,`sitePermissionType` FROM `Person` WHERE `personId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the IN list, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. The order does not matter for an IN list, because results
    // are matched back to keys by value, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This cursor is not wrapped in its own transaction. When called from the Flows and
    // getAncestors, it runs inside the transaction the caller already opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "personId");
      // If the result somehow lacks a personId column, the method returns without filling
      // anything, leaving every value null rather than throwing.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfSitePermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePermissionType");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows are kept only for keys that were requested. Any other row is skipped, so the map
          // never gains new keys here.
          if (_map.containsKey(_tmpKey)) {
            final String _tmpPersonId;
            if (_cursor.isNull(_cursorIndexOfPersonId)) {
              _tmpPersonId = null;
            } else {
              _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPicUrl;
            if (_cursor.isNull(_cursorIndexOfPicUrl)) {
              _tmpPicUrl = null;
            } else {
              _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
            }
            final String _tmpSitePermissionTypeText;
            if (_cursor.isNull(_cursorIndexOfSitePermissionType)) {
              _tmpSitePermissionTypeText = null;
            } else {
              _tmpSitePermissionTypeText = _cursor.getString(_cursorIndexOfSitePermissionType);
            }
            // The permission text, possibly null, is handed to the converter, which decides what a
            // missing or unknown value becomes.
            final ConfluenceSitePermissionType _tmpSitePermissionType = __confluenceSitePermissionTypeConverters.toConfluenceSitePermissionType(_tmpSitePermissionTypeText);
            final PersonEntity _item_1 = new PersonEntity(_tmpPersonId,_tmpName,_tmpPicUrl,_tmpSitePermissionType);
            // Replaces the placeholder null for this key. If the query returned two rows with the
            // same personId, the later one would win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same algorithm as the person helper, keyed by long space ids in a LongSparseArray. Keys with
   * no Space row keep a null value, which callers turn into a null space.
   */
  private void __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(
      final LongSparseArray<SpaceEntity> _map) {
    // An empty map means no row had a spaceId, so no IN query is built.
    if (_map.isEmpty()) {
      return;
    }
    // The same 999-parameter batching as for persons. For example, 1,000 spaces give a batch of
    // 999 followed by a batch of 1.
    if (_map.size() > 999) {
      LongSparseArray<SpaceEntity> _tmpInnerMap = new LongSparseArray<SpaceEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_tmpInnerMap);
          // LongSparseArray.putAll copies the loaded batch back over the placeholders. The keys
          // are the same, so the number of entries in the outer map does not change.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SpaceEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSpaceAscomAtlassianAndroidConfluenceSharedDataRoomSpaceEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Every Space column the entity constructor takes is selected explicitly, so adding a column
    // to SpaceEntity also needs a change to this list.
    _stringBuilder.append("SELECT `spaceId`,`key`,`name`,`type`,`logoUrl`,`homepageId`,`isFavorite`,`isWatched`,`isDirty`,`lastVisitedDate`,`totalCurrentPages`,`createdDate`,`containsExternalCollaborators` FROM `Space` WHERE `spaceId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Long keys are bound directly with bindLong. A LongSparseArray cannot hold null keys, so
    // unlike the person helper there is no null branch here.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "spaceId");
      // A missing spaceId column ends the method early, leaving every space in the map null.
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
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Keys that were not requested are skipped, so the caller's map gains no extra entries.
          if (_map.containsKey(_tmpKey)) {
            final long _tmpSpaceId;
            // spaceId is read as a primitive long without an isNull check, because it is the key
            // that matched this row.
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
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            final Boolean _tmpIsWatched;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            if (_tmp_1 == null) {
              _tmpIsWatched = null;
            } else {
              _tmpIsWatched = _tmp_1 != 0;
            }
            final boolean _tmpIsDirty;
            final int _tmp_2;
            // isDirty is the only Space flag read as a primitive int with no null check, so it
            // becomes a plain boolean that is true for any non-zero value.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDirty);
            _tmpIsDirty = _tmp_2 != 0;
            final Instant _tmpLastVisitedDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastVisitedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastVisitedDate);
            }
            // lastVisitedDate and createdDate go through the same fromTime conversion as the Page
            // date columns, so they share its handling of null and of the stored text format.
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
            if (_tmp_5 == null) {
              _tmpContainsExternalCollaborators = null;
            } else {
              _tmpContainsExternalCollaborators = _tmp_5 != 0;
            }
            // The constructor gets thirteen values in the same order as the SELECT column list
            // above.
            final SpaceEntity _item_1 = new SpaceEntity(_tmpSpaceId,_tmpKey_1,_tmpName,_tmpType,_tmpLogoUrl,_tmpHomepageId,_tmpIsFavorite,_tmpIsWatched,_tmpIsDirty,_tmpLastVisitedDate,_tmpTotalCurrentPages,_tmpCreatedDate,_tmpContainsExternalCollaborators);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed in finally, so it is closed even after an early return or an
      // exception.
      _cursor.close();
    }
  }
}
