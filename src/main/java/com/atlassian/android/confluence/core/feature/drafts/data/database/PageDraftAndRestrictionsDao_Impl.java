/*
 * Stores and loads page drafts in SQLite through Room: one page_draft row per draft, plus three
 * child tables (user restrictions, group restrictions, ancestors) linked to it by localDraftId.
 * The constructor prepares reusable insertion, update and delete statements bound to one
 * RoomDatabase. The public methods wrap those statements in transactions and run them in one of
 * three ways: at once on the caller's thread, deferred inside an RxJava Single or Maybe, or as a
 * Kotlin suspend call. A whole-draft read first runs the page_draft query and collects its keys.
 * It then fills each child list with one batched IN query per child table, and finally assembles a
 * PageDraftAndRestrictions from the first row. write and upsert run the interface's default bodies
 * inside a single transaction, so their steps commit or roll back together.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every statement, adapter and query in this class runs against the one RoomDatabase handed to the
 * constructor. The adapters and shared statements are created once per instance and reused on
 * every call, so all methods of an instance share them.
 */
public final class PageDraftAndRestrictionsDao_Impl implements PageDraftAndRestrictionsDao {

  /**
   * The database all transactions here are opened on. begin and end calls on it pair up inside
   * each method, and endTransaction in a finally block closes every transaction even when a
   * statement throws.
   */
  private final @NonNull RoomDatabase __db;

  /**
   * Writes complete page_draft rows with INSERT OR REPLACE. Inserting a draft whose key conflicts
   * with a stored row replaces that row instead of failing.
   */
  private final @NonNull EntityInsertionAdapter<PageDraftEntity> __insertionAdapterOfPageDraftEntity;

  /**
   * Writes page_draft_group_restriction rows. Its SQL passes the id through nullif, so an entity
   * whose id is 0 is written with a NULL id rather than 0.
   */
  private final @NonNull EntityInsertionAdapter<PageDraftGroupRestrictionEntity> __insertionAdapterOfPageDraftGroupRestrictionEntity;

  /**
   * Writes page_draft_user_restriction rows, with the same nullif handling of an id of 0 as the
   * group restriction adapter.
   */
  private final @NonNull EntityInsertionAdapter<PageDraftUserRestrictionEntity> __insertionAdapterOfPageDraftUserRestrictionEntity;

  /**
   * Writes page_draft_ancestor rows. Unlike the restriction adapters, it has no id column and no
   * nullif: localDraftId and pageId are written exactly as given.
   */
  private final @NonNull EntityInsertionAdapter<PageDraftAncestorEntity> __insertionAdapterOfPageDraftAncestorEntity;

  /**
   * Rewrites every column of an existing page_draft row, matching the row by localDraftId. update
   * uses it and returns how many rows were changed.
   */
  private final @NonNull EntityDeletionOrUpdateAdapter<PageDraftEntity> __updateAdapterOfPageDraftEntity;

  /**
   * Holds one reusable DELETE statement. Callers must acquire it before use and release it
   * afterwards so the cached statement can be handed out again.
   */
  private final @NonNull SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable delete for the group restrictions of one draft. Its single placeholder is rebound
   * with the draft key on every call.
   */
  private final @NonNull SharedSQLiteStatement __preparedStmtOfDeleteGroupRestrictions;

  /**
   * Reusable delete for the user restrictions of one draft. It is bound and released the same way
   * as the group restriction delete.
   */
  private final @NonNull SharedSQLiteStatement __preparedStmtOfDeleteUserRestrictions;

  /**
   * Reusable delete for the ancestor rows of one draft, keyed by localDraftId like the other
   * per-draft deletes.
   */
  private final @NonNull SharedSQLiteStatement __preparedStmtOfDeleteDraftPageAncestors;

  /**
   * Only builds the adapters and statement holders and stores the database. No query runs here, so
   * constructing the class does not touch the tables.
   */
  public PageDraftAndRestrictionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL in createQuery and a bind method that
    // fills its 28 placeholders from one PageDraftEntity. The bind indexes are 1-based and must
    // follow the column list in createQuery one for one; shifting either side would write values
    // into the wrong columns.
    this.__insertionAdapterOfPageDraftEntity = new EntityInsertionAdapter<PageDraftEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PageDraftEntity value) {
        // localDraftId is a primitive, so it is always bound as a number, never NULL. It is the
        // value that the update's WHERE clause and both draft reads match on.
        statement.bindLong(1, value.getLocalDraftId());
        // Each nullable text field is bound as SQL NULL when absent, because the binder does not
        // accept a Java null string. The readers turn NULL back into null.
        if (value.getDraftType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDraftType());
        }
        // remotePageId is a boxed Long. It is null-checked first and only then unboxed for
        // bindLong, which avoids a NullPointerException on drafts that have no remote page.
        if (value.getRemotePageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getRemotePageId());
        }
        if (value.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContentType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getTitleEmoji() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitleEmoji());
        }
        if (value.getContentStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getContentStatus());
        }
        if (value.getHtmlBody() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHtmlBody());
        }
        if (value.getAdfBody() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAdfBody());
        }
        // version is a primitive int, widened to long for binding. It therefore never stores NULL
        // and reads back with getInt.
        statement.bindLong(10, value.getVersion());
        final int _tmp;
        // Booleans are stored as 1 or 0. On the way back, any non-zero integer reads as true, so
        // the mapping round-trips for values written here.
        _tmp = value.getNotifyWatchers() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getLocationParentId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLocationParentId());
        }
        // locationAncestorCount is a nullable Integer. Absent counts stay NULL instead of becoming
        // 0, and the reader restores null for them.
        if (value.getLocationAncestorCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getLocationAncestorCount());
        }
        if (value.getLocationTitle() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getLocationTitle());
        }
        if (value.getLocationContext() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLocationContext());
        }
        // canDelete and canEditRestrictions use the same 1/0 encoding as notifyWatchers, at
        // positions 16 and 17.
        final int _tmp_1;
        _tmp_1 = value.getCanDelete() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCanEditRestrictions() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (value.getSpaceId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getSpaceId());
        }
        if (value.getSpaceKey() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSpaceKey());
        }
        if (value.getSpaceName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getSpaceName());
        }
        if (value.getSpaceType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSpaceType());
        }
        if (value.getSpaceLogoUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSpaceLogoUrl());
        }
        // spaceHomepageId is nullable like spaceId and is bound as a long only when present.
        if (value.getSpaceHomepageId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getSpaceHomepageId());
        }
        // The two dirty flags and the collab flag, at positions 24, 25 and 28, are always written
        // as integers, so these columns hold 0 or 1 for every row inserted here.
        final int _tmp_3;
        _tmp_3 = value.isDirty() ? 1 : 0;
        statement.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDirtyRestrictions() ? 1 : 0;
        statement.bindLong(25, _tmp_4);
        if (value.getPageUploadStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getPageUploadStatus());
        }
        if (value.getCollabService() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getCollabService());
        }
        final int _tmp_5;
        _tmp_5 = value.isCollabEditEnabledAndSupported() ? 1 : 0;
        statement.bindLong(28, _tmp_5);
      }

      @Override
      public @NonNull String createQuery() {
        // OR REPLACE resolves a key or uniqueness conflict by removing the clashing row and
        // inserting this one. The stored row therefore holds exactly the values bound above, with
        // no merge of old and new columns.
        return "INSERT OR REPLACE INTO `page_draft` (`localDraftId`,`draftType`,`remotePageId`,`contentType`,`title`,`titleEmoji`,`contentStatus`,`htmlBody`,`adfBody`,`version`,`notifyWatchers`,`locationParentId`,`locationAncestorCount`,`locationTitle`,`locationContext`,`canDelete`,`canEditRestrictions`,`spaceId`,`spaceKey`,`spaceName`,`spaceType`,`spaceLogoUrl`,`spaceHomepageId`,`isDirty`,`isDirtyRestrictions`,`pageUploadStatus`,`collabService`,`isCollabEditEnabledAndSupported`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfPageDraftGroupRestrictionEntity = new EntityInsertionAdapter<PageDraftGroupRestrictionEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PageDraftGroupRestrictionEntity value) {
        // The id is bound even when it is 0. The SQL then converts that 0 to NULL, so callers can
        // pass 0 for a restriction that has no id yet.
        statement.bindLong(1, value.getId());
        // localDraftId links the restriction to its page_draft row. The relation loaders below
        // group restrictions by this value.
        statement.bindLong(2, value.getLocalDraftId());
        if (value.getRestrictionType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRestrictionType());
        }
        if (value.getGroupName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getGroupName());
        }
      }

      @Override
      public @NonNull String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. For
        // example, id 0 is written as NULL, while id 7 is written as 7 and, under OR REPLACE,
        // overwrites any existing row with id 7.
        return "INSERT OR REPLACE INTO `page_draft_group_restriction` (`id`,`localDraftId`,`restrictionType`,`groupName`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__insertionAdapterOfPageDraftUserRestrictionEntity = new EntityInsertionAdapter<PageDraftUserRestrictionEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PageDraftUserRestrictionEntity value) {
        // Same id handling as the group restriction adapter: 0 reaches the statement and becomes
        // NULL through nullif in the SQL below.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getLocalDraftId());
        if (value.getRestrictionType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRestrictionType());
        }
        // userAccountId, userDisplayName and userProfilePicture are each optional and bound as
        // NULL when absent, matching how the user restriction readers restore them.
        if (value.getUserAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserAccountId());
        }
        if (value.getUserDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserDisplayName());
        }
        if (value.getUserProfilePicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUserProfilePicture());
        }
      }

      @Override
      public @NonNull String createQuery() {
        // Six placeholders, in this order: id (through nullif), localDraftId, restrictionType,
        // userAccountId, userDisplayName, userProfilePicture. The bind method above must fill them
        // in the same order.
        return "INSERT OR REPLACE INTO `page_draft_user_restriction` (`id`,`localDraftId`,`restrictionType`,`userAccountId`,`userDisplayName`,`userProfilePicture`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfPageDraftAncestorEntity = new EntityInsertionAdapter<PageDraftAncestorEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PageDraftAncestorEntity value) {
        // Both ids are primitives and always bound. Only the title can be NULL in an ancestor row.
        statement.bindLong(1, value.getLocalDraftId());
        statement.bindLong(2, value.getPageId());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        // ordering is stored as given. The ancestor loader below carries it into each entity but
        // does not sort by it.
        statement.bindLong(4, value.getOrdering());
      }

      @Override
      public @NonNull String createQuery() {
        // With OR REPLACE, an ancestor row that conflicts with an existing one on a key or unique
        // column replaces it rather than raising an error.
        return "INSERT OR REPLACE INTO `page_draft_ancestor` (`localDraftId`,`pageId`,`title`,`ordering`) VALUES (?,?,?,?)";
      }
    };
    // The update adapter binds the same 28 columns as the insertion adapter, in the same order,
    // then one extra value for the WHERE clause. Any column added to one binder must be added to
    // the other at the same position.
    this.__updateAdapterOfPageDraftEntity = new EntityDeletionOrUpdateAdapter<PageDraftEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PageDraftEntity value) {
        // Column 1 is set to the draft's own localDraftId, the same value bound to the WHERE
        // clause at position 29. The key therefore never changes through this path.
        statement.bindLong(1, value.getLocalDraftId());
        if (value.getDraftType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDraftType());
        }
        if (value.getRemotePageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getRemotePageId());
        }
        if (value.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContentType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getTitleEmoji() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitleEmoji());
        }
        if (value.getContentStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getContentStatus());
        }
        if (value.getHtmlBody() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHtmlBody());
        }
        if (value.getAdfBody() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAdfBody());
        }
        statement.bindLong(10, value.getVersion());
        final int _tmp;
        _tmp = value.getNotifyWatchers() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getLocationParentId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLocationParentId());
        }
        if (value.getLocationAncestorCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getLocationAncestorCount());
        }
        if (value.getLocationTitle() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getLocationTitle());
        }
        if (value.getLocationContext() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLocationContext());
        }
        final int _tmp_1;
        _tmp_1 = value.getCanDelete() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCanEditRestrictions() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (value.getSpaceId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getSpaceId());
        }
        if (value.getSpaceKey() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSpaceKey());
        }
        if (value.getSpaceName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getSpaceName());
        }
        if (value.getSpaceType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSpaceType());
        }
        if (value.getSpaceLogoUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSpaceLogoUrl());
        }
        if (value.getSpaceHomepageId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getSpaceHomepageId());
        }
        final int _tmp_3;
        _tmp_3 = value.isDirty() ? 1 : 0;
        statement.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDirtyRestrictions() ? 1 : 0;
        statement.bindLong(25, _tmp_4);
        if (value.getPageUploadStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getPageUploadStatus());
        }
        if (value.getCollabService() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getCollabService());
        }
        final int _tmp_5;
        _tmp_5 = value.isCollabEditEnabledAndSupported() ? 1 : 0;
        statement.bindLong(28, _tmp_5);
        // The 29th placeholder is the WHERE key. If no row has this localDraftId, the statement
        // changes nothing and handle reports 0 rows.
        statement.bindLong(29, value.getLocalDraftId());
      }

      @Override
      public @NonNull String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. That exception escapes update's
        // callable, skips setTransactionSuccessful and so rolls the transaction back.
        return "UPDATE OR ABORT `page_draft` SET `localDraftId` = ?,`draftType` = ?,`remotePageId` = ?,`contentType` = ?,`title` = ?,`titleEmoji` = ?,`contentStatus` = ?,`htmlBody` = ?,`adfBody` = ?,`version` = ?,`notifyWatchers` = ?,`locationParentId` = ?,`locationAncestorCount` = ?,`locationTitle` = ?,`locationContext` = ?,`canDelete` = ?,`canEditRestrictions` = ?,`spaceId` = ?,`spaceKey` = ?,`spaceName` = ?,`spaceType` = ?,`spaceLogoUrl` = ?,`spaceHomepageId` = ?,`isDirty` = ?,`isDirtyRestrictions` = ?,`pageUploadStatus` = ?,`collabService` = ?,`isCollabEditEnabledAndSupported` = ? WHERE `localDraftId` = ?";
      }
    };
    // Shared statement for deleteAll. It has no parameters and no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Removes every row of page_draft. The three child tables are not named in this statement.
        final String _query = "DELETE FROM page_draft";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupRestrictions = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // The single placeholder receives the draft key. Restriction rows of other drafts are
        // untouched.
        final String _query = "DELETE FROM page_draft_group_restriction WHERE localDraftId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserRestrictions = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Deletes only the user restriction rows whose localDraftId equals the bound key. A key
        // with no rows deletes nothing and does not fail.
        final String _query = "DELETE FROM page_draft_user_restriction WHERE localDraftId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftPageAncestors = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Deletes the ancestor rows of the bound draft. The rest of page_draft_ancestor is
        // untouched.
        final String _query = "DELETE FROM page_draft_ancestor WHERE localDraftId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs immediately on the calling thread, so it blocks until SQLite finishes.
   */
  @Override
  public void insert(@NonNull final PageDraftEntity draft) {
    // assertNotSuspendingTransaction throws when this blocking call is made from a coroutine
    // context that carries a suspending Room transaction while not running inside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only when setTransactionSuccessful is reached. If insert throws,
    // endTransaction in the finally block rolls the write back instead.
    __db.beginTransaction();
    try {
      // Binds the draft through the adapter and executes the OR REPLACE insert. The row id it
      // yields is not used here.
      __insertionAdapterOfPageDraftEntity.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one group restriction row at once on the caller's thread. An id of 0 is written as
   * NULL by the adapter's SQL.
   */
  @Override
  public void insert(@NonNull final PageDraftGroupRestrictionEntity restriction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only this one row is written. Removing the old restrictions of the same draft is a
      // separate call, deleteGroupRestrictions.
      __insertionAdapterOfPageDraftGroupRestrictionEntity.insert(restriction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one user restriction row synchronously, inside its own transaction.
   */
  @Override
  public void insert(@NonNull final PageDraftUserRestrictionEntity restriction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPageDraftUserRestrictionEntity.insert(restriction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one ancestor row synchronously. A conflicting ancestor row is replaced, not
   * duplicated.
   */
  @Override
  public void insert(@NonNull final PageDraftAncestorEntity ancestor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPageDraftAncestorEntity.insert(ancestor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a deferred Single: nothing runs until it is subscribed, and the work runs on the
   * subscribing thread or scheduler. Every subscription repeats the update, and the emitted count
   * is the number of rows changed, 0 when no row has the draft's localDraftId.
   */
  @Override
  public @NonNull Single<Integer> update(@NonNull final PageDraftEntity pageDraftEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This path does not call assertNotSuspendingTransaction, unlike the synchronous inserts;
        // it goes straight into the transaction.
        __db.beginTransaction();
        try {
          // handle binds all 29 values, executes the UPDATE and returns the number of affected
          // rows. That count is emitted only after the transaction is marked successful.
          final int _total = __updateAdapterOfPageDraftEntity.handle(pageDraftEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the interface's default write body inside one transaction, on the calling thread. If that
   * body throws, setTransactionSuccessful is skipped and endTransaction discards everything it
   * wrote, so no partial mix of rows is committed.
   */
  @Override
  public void write(@NonNull final PageDraftAndRestrictions draftAndRestrictions) {
    __db.beginTransaction();
    try {
      // DefaultImpls holds the interface's default method body as a static method. It receives
      // this instance, so any DAO method it calls goes back through this class while the
      // transaction opened above is still active.
      PageDraftAndRestrictionsDao.DefaultImpls.write(PageDraftAndRestrictionsDao_Impl.this, draftAndRestrictions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the interface's default upsert body in a transaction in the same way as write. Whatever
   * steps it performs commit together or not at all.
   */
  @Override
  public void upsert(@NonNull final PageDraftEntity draft) {
    __db.beginTransaction();
    try {
      // This instance is passed on so the default body's own DAO calls run through the adapters
      // and statements here, inside the open transaction.
      PageDraftAndRestrictionsDao.DefaultImpls.upsert(PageDraftAndRestrictionsDao_Impl.this, draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A Kotlin suspend function as seen from Java. It returns either the result or the suspension
   * marker, and the outcome is delivered through $completion. Passing true to
   * CoroutinesRoom.execute runs the callable in Room's transaction context, off the caller's
   * thread.
   */
  @Override
  public @Nullable Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens and released in the
        // finally block. It is returned to the holder whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, but the method discards it and
          // always completes with Unit.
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
   * Runs synchronously. A draft with no group restrictions, or a key with no page_draft row,
   * deletes nothing and raises no error.
   */
  @Override
  public void deleteGroupRestrictions(final long localDraftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupRestrictions.acquire();
    int _argIndex = 1;
    // The key is bound before the transaction starts. Placeholder 1 is the only parameter of this
    // statement.
    _stmt.bindLong(_argIndex, localDraftId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, inside the same finally block, so the shared statement
      // is handed back even when the delete throws.
      __preparedStmtOfDeleteGroupRestrictions.release(_stmt);
    }
  }

  /**
   * Same shape as deleteGroupRestrictions, applied to page_draft_user_restriction, including the
   * blocking call and the guard against suspending transactions.
   */
  @Override
  public void deleteUserRestrictions(final long localDraftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserRestrictions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localDraftId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserRestrictions.release(_stmt);
    }
  }

  /**
   * Clears the ancestor rows of one draft synchronously, in a single transaction.
   */
  @Override
  public void deleteDraftPageAncestors(final long localDraftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftPageAncestors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localDraftId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftPageAncestors.release(_stmt);
    }
  }

  /**
   * Loads the page_draft row whose localDraftId is 1, together with its user restrictions, group
   * restrictions and ancestors. Nothing runs until the Maybe is subscribed. Returning null from
   * fromCallable makes an RxJava 2 Maybe complete empty, so a missing row produces no value and no
   * error.
   */
  @Override
  public @Nullable Maybe<PageDraftAndRestrictions> getActiveDraft() {
    // The key 1 is fixed in the SQL, so the query has no parameters; hence the 0 passed as the
    // argument count.
    final String _sql = "SELECT * FROM page_draft WHERE localDraftId = 1";
    // The query object comes from Room's shared pool. It is released in finalize below rather than
    // after each run, so the same Maybe can be subscribed again and reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PageDraftAndRestrictions>() {
      @Override
      public PageDraftAndRestrictions call() throws Exception {
        // The draft row and its three child tables are read by four separate SELECTs. The
        // transaction makes them all see the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved by name once, before any row is read.
            // getColumnIndexOrThrow fails at once if the table lacks any expected column.
            final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
            final int _cursorIndexOfDraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "draftType");
            final int _cursorIndexOfRemotePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePageId");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEmoji");
            final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStatus");
            final int _cursorIndexOfHtmlBody = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlBody");
            final int _cursorIndexOfAdfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "adfBody");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfNotifyWatchers = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyWatchers");
            final int _cursorIndexOfLocationParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationParentId");
            final int _cursorIndexOfLocationAncestorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAncestorCount");
            final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
            final int _cursorIndexOfLocationContext = CursorUtil.getColumnIndexOrThrow(_cursor, "locationContext");
            final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
            final int _cursorIndexOfCanEditRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditRestrictions");
            final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
            final int _cursorIndexOfSpaceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceKey");
            final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
            final int _cursorIndexOfSpaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceType");
            final int _cursorIndexOfSpaceLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceLogoUrl");
            final int _cursorIndexOfSpaceHomepageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceHomepageId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfIsDirtyRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirtyRestrictions");
            final int _cursorIndexOfPageUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUploadStatus");
            final int _cursorIndexOfCollabService = CursorUtil.getColumnIndexOrThrow(_cursor, "collabService");
            final int _cursorIndexOfIsCollabEditEnabledAndSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollabEditEnabledAndSupported");
            // Each map holds one list per draft key. The three fetch helpers below fill these
            // lists in place, so the lists created here are the ones placed into the result.
            final LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>> _collectionUserRestrictions = new LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>>();
            final LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>> _collectionGroupRestrictions = new LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>>();
            final LongSparseArray<ArrayList<PageDraftAncestorEntity>> _collectionAncestors = new LongSparseArray<ArrayList<PageDraftAncestorEntity>>();
            // The first pass only collects keys and performs no mapping. A key already in a map
            // keeps its existing list, so a repeated key does not reset the children gathered for
            // it.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfLocalDraftId);
              if (_collectionUserRestrictions.get(_tmpKey) == null) {
                _collectionUserRestrictions.put(_tmpKey, new ArrayList<PageDraftUserRestrictionEntity>());
              }
              // The same key column is read again for each map. All three maps therefore end up
              // with identical key sets.
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfLocalDraftId);
              if (_collectionGroupRestrictions.get(_tmpKey_1) == null) {
                _collectionGroupRestrictions.put(_tmpKey_1, new ArrayList<PageDraftGroupRestrictionEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfLocalDraftId);
              if (_collectionAncestors.get(_tmpKey_2) == null) {
                _collectionAncestors.put(_tmpKey_2, new ArrayList<PageDraftAncestorEntity>());
              }
            }
            // Rewinds the cursor to before the first row after the key pass. The moveToFirst call
            // below then positions it explicitly for mapping.
            _cursor.moveToPosition(-1);
            // The three child queries run while the draft cursor is still open, inside the
            // transaction opened above. Each fills the empty lists registered for the keys it
            // finds.
            __fetchRelationshippageDraftUserRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftUserRestrictionEntity(_collectionUserRestrictions);
            __fetchRelationshippageDraftGroupRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftGroupRestrictionEntity(_collectionGroupRestrictions);
            __fetchRelationshippageDraftAncestorAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftAncestorEntity(_collectionAncestors);
            final PageDraftAndRestrictions _result;
            // Only the first row becomes the result. For an empty result, moveToFirst is false, so
            // _result stays null and the Maybe completes empty.
            if (_cursor.moveToFirst()) {
              final PageDraftEntity _tmpDraft;
              // The draft entity is null only when all 28 columns of the row are NULL. A row with
              // any non-NULL column is mapped in full, and each nullable field that is NULL
              // becomes null.
              if (! (_cursor.isNull(_cursorIndexOfLocalDraftId) && _cursor.isNull(_cursorIndexOfDraftType) && _cursor.isNull(_cursorIndexOfRemotePageId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfHtmlBody) && _cursor.isNull(_cursorIndexOfAdfBody) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfNotifyWatchers) && _cursor.isNull(_cursorIndexOfLocationParentId) && _cursor.isNull(_cursorIndexOfLocationAncestorCount) && _cursor.isNull(_cursorIndexOfLocationTitle) && _cursor.isNull(_cursorIndexOfLocationContext) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfCanEditRestrictions) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfSpaceKey) && _cursor.isNull(_cursorIndexOfSpaceName) && _cursor.isNull(_cursorIndexOfSpaceType) && _cursor.isNull(_cursorIndexOfSpaceLogoUrl) && _cursor.isNull(_cursorIndexOfSpaceHomepageId) && _cursor.isNull(_cursorIndexOfIsDirty) && _cursor.isNull(_cursorIndexOfIsDirtyRestrictions) && _cursor.isNull(_cursorIndexOfPageUploadStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfIsCollabEditEnabledAndSupported))) {
                final long _tmpLocalDraftId;
                // localDraftId is read with getLong and no NULL check, matching the primitive long
                // the entity takes.
                _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
                final String _tmpDraftType;
                if (_cursor.isNull(_cursorIndexOfDraftType)) {
                  _tmpDraftType = null;
                } else {
                  _tmpDraftType = _cursor.getString(_cursorIndexOfDraftType);
                }
                final Long _tmpRemotePageId;
                if (_cursor.isNull(_cursorIndexOfRemotePageId)) {
                  _tmpRemotePageId = null;
                } else {
                  _tmpRemotePageId = _cursor.getLong(_cursorIndexOfRemotePageId);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTitleEmoji;
                if (_cursor.isNull(_cursorIndexOfTitleEmoji)) {
                  _tmpTitleEmoji = null;
                } else {
                  _tmpTitleEmoji = _cursor.getString(_cursorIndexOfTitleEmoji);
                }
                final String _tmpContentStatus;
                if (_cursor.isNull(_cursorIndexOfContentStatus)) {
                  _tmpContentStatus = null;
                } else {
                  _tmpContentStatus = _cursor.getString(_cursorIndexOfContentStatus);
                }
                final String _tmpHtmlBody;
                if (_cursor.isNull(_cursorIndexOfHtmlBody)) {
                  _tmpHtmlBody = null;
                } else {
                  _tmpHtmlBody = _cursor.getString(_cursorIndexOfHtmlBody);
                }
                final String _tmpAdfBody;
                if (_cursor.isNull(_cursorIndexOfAdfBody)) {
                  _tmpAdfBody = null;
                } else {
                  _tmpAdfBody = _cursor.getString(_cursorIndexOfAdfBody);
                }
                final int _tmpVersion;
                // version is read with plain getInt, mirroring the primitive int that the insert
                // binds.
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final boolean _tmpNotifyWatchers;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotifyWatchers);
                // notifyWatchers is true for any non-zero stored value, the reverse of the 1/0
                // encoding in the binders.
                _tmpNotifyWatchers = _tmp != 0;
                final Long _tmpLocationParentId;
                if (_cursor.isNull(_cursorIndexOfLocationParentId)) {
                  _tmpLocationParentId = null;
                } else {
                  _tmpLocationParentId = _cursor.getLong(_cursorIndexOfLocationParentId);
                }
                final Integer _tmpLocationAncestorCount;
                if (_cursor.isNull(_cursorIndexOfLocationAncestorCount)) {
                  _tmpLocationAncestorCount = null;
                } else {
                  // The count is read as an int and boxed, so the entity gets either null or the
                  // stored value.
                  _tmpLocationAncestorCount = _cursor.getInt(_cursorIndexOfLocationAncestorCount);
                }
                final String _tmpLocationTitle;
                if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
                  _tmpLocationTitle = null;
                } else {
                  _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
                }
                final String _tmpLocationContext;
                if (_cursor.isNull(_cursorIndexOfLocationContext)) {
                  _tmpLocationContext = null;
                } else {
                  _tmpLocationContext = _cursor.getString(_cursorIndexOfLocationContext);
                }
                final boolean _tmpCanDelete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCanDelete);
                _tmpCanDelete = _tmp_1 != 0;
                final boolean _tmpCanEditRestrictions;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanEditRestrictions);
                _tmpCanEditRestrictions = _tmp_2 != 0;
                final Long _tmpSpaceId;
                if (_cursor.isNull(_cursorIndexOfSpaceId)) {
                  _tmpSpaceId = null;
                } else {
                  _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
                }
                final String _tmpSpaceKey;
                if (_cursor.isNull(_cursorIndexOfSpaceKey)) {
                  _tmpSpaceKey = null;
                } else {
                  _tmpSpaceKey = _cursor.getString(_cursorIndexOfSpaceKey);
                }
                final String _tmpSpaceName;
                if (_cursor.isNull(_cursorIndexOfSpaceName)) {
                  _tmpSpaceName = null;
                } else {
                  _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
                }
                final String _tmpSpaceType;
                if (_cursor.isNull(_cursorIndexOfSpaceType)) {
                  _tmpSpaceType = null;
                } else {
                  _tmpSpaceType = _cursor.getString(_cursorIndexOfSpaceType);
                }
                final String _tmpSpaceLogoUrl;
                if (_cursor.isNull(_cursorIndexOfSpaceLogoUrl)) {
                  _tmpSpaceLogoUrl = null;
                } else {
                  _tmpSpaceLogoUrl = _cursor.getString(_cursorIndexOfSpaceLogoUrl);
                }
                final Long _tmpSpaceHomepageId;
                if (_cursor.isNull(_cursorIndexOfSpaceHomepageId)) {
                  _tmpSpaceHomepageId = null;
                } else {
                  _tmpSpaceHomepageId = _cursor.getLong(_cursorIndexOfSpaceHomepageId);
                }
                final boolean _tmpIsDirty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = _tmp_3 != 0;
                final boolean _tmpIsDirtyRestrictions;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDirtyRestrictions);
                _tmpIsDirtyRestrictions = _tmp_4 != 0;
                final String _tmpPageUploadStatus;
                if (_cursor.isNull(_cursorIndexOfPageUploadStatus)) {
                  _tmpPageUploadStatus = null;
                } else {
                  _tmpPageUploadStatus = _cursor.getString(_cursorIndexOfPageUploadStatus);
                }
                final String _tmpCollabService;
                if (_cursor.isNull(_cursorIndexOfCollabService)) {
                  _tmpCollabService = null;
                } else {
                  _tmpCollabService = _cursor.getString(_cursorIndexOfCollabService);
                }
                final boolean _tmpIsCollabEditEnabledAndSupported;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCollabEditEnabledAndSupported);
                _tmpIsCollabEditEnabledAndSupported = _tmp_5 != 0;
                // The constructor arguments follow the same 28-column order as the binders. A
                // field added to the entity must appear in the reader, the insert and the update
                // at matching positions.
                _tmpDraft = new PageDraftEntity(_tmpLocalDraftId,_tmpDraftType,_tmpRemotePageId,_tmpContentType,_tmpTitle,_tmpTitleEmoji,_tmpContentStatus,_tmpHtmlBody,_tmpAdfBody,_tmpVersion,_tmpNotifyWatchers,_tmpLocationParentId,_tmpLocationAncestorCount,_tmpLocationTitle,_tmpLocationContext,_tmpCanDelete,_tmpCanEditRestrictions,_tmpSpaceId,_tmpSpaceKey,_tmpSpaceName,_tmpSpaceType,_tmpSpaceLogoUrl,_tmpSpaceHomepageId,_tmpIsDirty,_tmpIsDirtyRestrictions,_tmpPageUploadStatus,_tmpCollabService,_tmpIsCollabEditEnabledAndSupported);
              } else  {
                _tmpDraft = null;
              }
              // Child lists are looked up by the row's key. If the key is missing from a map, the
              // code falls back to a new empty list, so the result never holds a null list.
              final ArrayList<PageDraftUserRestrictionEntity> _tmpRestrictionsCollection = _collectionUserRestrictions.get(_cursor.getLong(_cursorIndexOfLocalDraftId));
              final ArrayList<PageDraftUserRestrictionEntity> _tmprestrictionsCollection;
              if (_tmpRestrictionsCollection != null) {
                _tmprestrictionsCollection = _tmpRestrictionsCollection;
              } else {
                _tmprestrictionsCollection = new ArrayList<PageDraftUserRestrictionEntity>();
              }
              final ArrayList<PageDraftGroupRestrictionEntity> _tmpRestrictionsCollection_1 = _collectionGroupRestrictions.get(_cursor.getLong(_cursorIndexOfLocalDraftId));
              final ArrayList<PageDraftGroupRestrictionEntity> _tmprestrictionsCollection_1;
              if (_tmpRestrictionsCollection_1 != null) {
                _tmprestrictionsCollection_1 = _tmpRestrictionsCollection_1;
              } else {
                _tmprestrictionsCollection_1 = new ArrayList<PageDraftGroupRestrictionEntity>();
              }
              final ArrayList<PageDraftAncestorEntity> _tmpAncestorsCollection = _collectionAncestors.get(_cursor.getLong(_cursorIndexOfLocalDraftId));
              final ArrayList<PageDraftAncestorEntity> _tmpancestorsCollection;
              if (_tmpAncestorsCollection != null) {
                _tmpancestorsCollection = _tmpAncestorsCollection;
              } else {
                _tmpancestorsCollection = new ArrayList<PageDraftAncestorEntity>();
              }
              // The result's argument order is: draft, user restrictions, group restrictions,
              // ancestors. The draft may be null here even though the row exists.
              _result = new PageDraftAndRestrictions(_tmpDraft,_tmprestrictionsCollection,_tmprestrictionsCollection_1,_tmpancestorsCollection);
            } else {
              _result = null;
            }
            // The transaction is marked successful even though nothing was written. endTransaction
            // then ends it normally instead of rolling back, and _result is unaffected either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The draft cursor closes before the transaction ends. Its own finally block
            // guarantees this even when mapping throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // finalize runs when the callable is garbage-collected, not when a subscription finishes.
      // The pooled query is held for as long as the Maybe is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getActiveDraft, but for any key. draftId is bound once when this method is called, so
   * every subscription to the returned Maybe reads the same draft.
   */
  @Override
  public @Nullable Maybe<PageDraftAndRestrictions> getDraft(final long draftId) {
    final String _sql = "SELECT * FROM page_draft WHERE localDraftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens outside the callable. Later subscriptions reuse this binding rather than
    // taking a new key.
    _statement.bindLong(_argIndex, draftId);
    return Maybe.fromCallable(new Callable<PageDraftAndRestrictions>() {
      @Override
      public PageDraftAndRestrictions call() throws Exception {
        // Groups the page_draft query and the three relation queries into one consistent read,
        // exactly as in getActiveDraft.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
            final int _cursorIndexOfDraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "draftType");
            final int _cursorIndexOfRemotePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePageId");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEmoji");
            final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStatus");
            final int _cursorIndexOfHtmlBody = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlBody");
            final int _cursorIndexOfAdfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "adfBody");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfNotifyWatchers = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyWatchers");
            final int _cursorIndexOfLocationParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationParentId");
            final int _cursorIndexOfLocationAncestorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAncestorCount");
            final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
            final int _cursorIndexOfLocationContext = CursorUtil.getColumnIndexOrThrow(_cursor, "locationContext");
            final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
            final int _cursorIndexOfCanEditRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditRestrictions");
            final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
            final int _cursorIndexOfSpaceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceKey");
            final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
            final int _cursorIndexOfSpaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceType");
            final int _cursorIndexOfSpaceLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceLogoUrl");
            final int _cursorIndexOfSpaceHomepageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceHomepageId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfIsDirtyRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirtyRestrictions");
            final int _cursorIndexOfPageUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUploadStatus");
            final int _cursorIndexOfCollabService = CursorUtil.getColumnIndexOrThrow(_cursor, "collabService");
            final int _cursorIndexOfIsCollabEditEnabledAndSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollabEditEnabledAndSupported");
            final LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>> _collectionUserRestrictions = new LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>>();
            final LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>> _collectionGroupRestrictions = new LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>>();
            final LongSparseArray<ArrayList<PageDraftAncestorEntity>> _collectionAncestors = new LongSparseArray<ArrayList<PageDraftAncestorEntity>>();
            // Key pass: every row's localDraftId gets an empty list in each of the three maps
            // before any child row is fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfLocalDraftId);
              if (_collectionUserRestrictions.get(_tmpKey) == null) {
                _collectionUserRestrictions.put(_tmpKey, new ArrayList<PageDraftUserRestrictionEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfLocalDraftId);
              if (_collectionGroupRestrictions.get(_tmpKey_1) == null) {
                _collectionGroupRestrictions.put(_tmpKey_1, new ArrayList<PageDraftGroupRestrictionEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfLocalDraftId);
              if (_collectionAncestors.get(_tmpKey_2) == null) {
                _collectionAncestors.put(_tmpKey_2, new ArrayList<PageDraftAncestorEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Each helper issues at most one IN query per batch of keys, so a single draft costs
            // three extra SELECTs.
            __fetchRelationshippageDraftUserRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftUserRestrictionEntity(_collectionUserRestrictions);
            __fetchRelationshippageDraftGroupRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftGroupRestrictionEntity(_collectionGroupRestrictions);
            __fetchRelationshippageDraftAncestorAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftAncestorEntity(_collectionAncestors);
            final PageDraftAndRestrictions _result;
            // An unknown draftId leaves the cursor empty. The Maybe then completes with no value
            // instead of signalling an error.
            if (_cursor.moveToFirst()) {
              final PageDraftEntity _tmpDraft;
              // A draft entity is built unless every column of the row is NULL, the same rule used
              // by getActiveDraft.
              if (! (_cursor.isNull(_cursorIndexOfLocalDraftId) && _cursor.isNull(_cursorIndexOfDraftType) && _cursor.isNull(_cursorIndexOfRemotePageId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTitleEmoji) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfHtmlBody) && _cursor.isNull(_cursorIndexOfAdfBody) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfNotifyWatchers) && _cursor.isNull(_cursorIndexOfLocationParentId) && _cursor.isNull(_cursorIndexOfLocationAncestorCount) && _cursor.isNull(_cursorIndexOfLocationTitle) && _cursor.isNull(_cursorIndexOfLocationContext) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfCanEditRestrictions) && _cursor.isNull(_cursorIndexOfSpaceId) && _cursor.isNull(_cursorIndexOfSpaceKey) && _cursor.isNull(_cursorIndexOfSpaceName) && _cursor.isNull(_cursorIndexOfSpaceType) && _cursor.isNull(_cursorIndexOfSpaceLogoUrl) && _cursor.isNull(_cursorIndexOfSpaceHomepageId) && _cursor.isNull(_cursorIndexOfIsDirty) && _cursor.isNull(_cursorIndexOfIsDirtyRestrictions) && _cursor.isNull(_cursorIndexOfPageUploadStatus) && _cursor.isNull(_cursorIndexOfCollabService) && _cursor.isNull(_cursorIndexOfIsCollabEditEnabledAndSupported))) {
                final long _tmpLocalDraftId;
                _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
                final String _tmpDraftType;
                if (_cursor.isNull(_cursorIndexOfDraftType)) {
                  _tmpDraftType = null;
                } else {
                  _tmpDraftType = _cursor.getString(_cursorIndexOfDraftType);
                }
                final Long _tmpRemotePageId;
                if (_cursor.isNull(_cursorIndexOfRemotePageId)) {
                  _tmpRemotePageId = null;
                } else {
                  _tmpRemotePageId = _cursor.getLong(_cursorIndexOfRemotePageId);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTitleEmoji;
                if (_cursor.isNull(_cursorIndexOfTitleEmoji)) {
                  _tmpTitleEmoji = null;
                } else {
                  _tmpTitleEmoji = _cursor.getString(_cursorIndexOfTitleEmoji);
                }
                final String _tmpContentStatus;
                if (_cursor.isNull(_cursorIndexOfContentStatus)) {
                  _tmpContentStatus = null;
                } else {
                  _tmpContentStatus = _cursor.getString(_cursorIndexOfContentStatus);
                }
                final String _tmpHtmlBody;
                if (_cursor.isNull(_cursorIndexOfHtmlBody)) {
                  _tmpHtmlBody = null;
                } else {
                  _tmpHtmlBody = _cursor.getString(_cursorIndexOfHtmlBody);
                }
                final String _tmpAdfBody;
                if (_cursor.isNull(_cursorIndexOfAdfBody)) {
                  _tmpAdfBody = null;
                } else {
                  _tmpAdfBody = _cursor.getString(_cursorIndexOfAdfBody);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final boolean _tmpNotifyWatchers;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotifyWatchers);
                _tmpNotifyWatchers = _tmp != 0;
                final Long _tmpLocationParentId;
                if (_cursor.isNull(_cursorIndexOfLocationParentId)) {
                  _tmpLocationParentId = null;
                } else {
                  _tmpLocationParentId = _cursor.getLong(_cursorIndexOfLocationParentId);
                }
                final Integer _tmpLocationAncestorCount;
                if (_cursor.isNull(_cursorIndexOfLocationAncestorCount)) {
                  _tmpLocationAncestorCount = null;
                } else {
                  _tmpLocationAncestorCount = _cursor.getInt(_cursorIndexOfLocationAncestorCount);
                }
                final String _tmpLocationTitle;
                if (_cursor.isNull(_cursorIndexOfLocationTitle)) {
                  _tmpLocationTitle = null;
                } else {
                  _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
                }
                final String _tmpLocationContext;
                if (_cursor.isNull(_cursorIndexOfLocationContext)) {
                  _tmpLocationContext = null;
                } else {
                  _tmpLocationContext = _cursor.getString(_cursorIndexOfLocationContext);
                }
                final boolean _tmpCanDelete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCanDelete);
                _tmpCanDelete = _tmp_1 != 0;
                final boolean _tmpCanEditRestrictions;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanEditRestrictions);
                _tmpCanEditRestrictions = _tmp_2 != 0;
                final Long _tmpSpaceId;
                if (_cursor.isNull(_cursorIndexOfSpaceId)) {
                  _tmpSpaceId = null;
                } else {
                  _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
                }
                final String _tmpSpaceKey;
                if (_cursor.isNull(_cursorIndexOfSpaceKey)) {
                  _tmpSpaceKey = null;
                } else {
                  _tmpSpaceKey = _cursor.getString(_cursorIndexOfSpaceKey);
                }
                final String _tmpSpaceName;
                if (_cursor.isNull(_cursorIndexOfSpaceName)) {
                  _tmpSpaceName = null;
                } else {
                  _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
                }
                final String _tmpSpaceType;
                if (_cursor.isNull(_cursorIndexOfSpaceType)) {
                  _tmpSpaceType = null;
                } else {
                  _tmpSpaceType = _cursor.getString(_cursorIndexOfSpaceType);
                }
                final String _tmpSpaceLogoUrl;
                if (_cursor.isNull(_cursorIndexOfSpaceLogoUrl)) {
                  _tmpSpaceLogoUrl = null;
                } else {
                  _tmpSpaceLogoUrl = _cursor.getString(_cursorIndexOfSpaceLogoUrl);
                }
                final Long _tmpSpaceHomepageId;
                if (_cursor.isNull(_cursorIndexOfSpaceHomepageId)) {
                  _tmpSpaceHomepageId = null;
                } else {
                  _tmpSpaceHomepageId = _cursor.getLong(_cursorIndexOfSpaceHomepageId);
                }
                final boolean _tmpIsDirty;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = _tmp_3 != 0;
                final boolean _tmpIsDirtyRestrictions;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDirtyRestrictions);
                _tmpIsDirtyRestrictions = _tmp_4 != 0;
                final String _tmpPageUploadStatus;
                if (_cursor.isNull(_cursorIndexOfPageUploadStatus)) {
                  _tmpPageUploadStatus = null;
                } else {
                  _tmpPageUploadStatus = _cursor.getString(_cursorIndexOfPageUploadStatus);
                }
                final String _tmpCollabService;
                if (_cursor.isNull(_cursorIndexOfCollabService)) {
                  _tmpCollabService = null;
                } else {
                  _tmpCollabService = _cursor.getString(_cursorIndexOfCollabService);
                }
                final boolean _tmpIsCollabEditEnabledAndSupported;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCollabEditEnabledAndSupported);
                _tmpIsCollabEditEnabledAndSupported = _tmp_5 != 0;
                // Assembles the entity from the locals read above, in the binders' column order.
                _tmpDraft = new PageDraftEntity(_tmpLocalDraftId,_tmpDraftType,_tmpRemotePageId,_tmpContentType,_tmpTitle,_tmpTitleEmoji,_tmpContentStatus,_tmpHtmlBody,_tmpAdfBody,_tmpVersion,_tmpNotifyWatchers,_tmpLocationParentId,_tmpLocationAncestorCount,_tmpLocationTitle,_tmpLocationContext,_tmpCanDelete,_tmpCanEditRestrictions,_tmpSpaceId,_tmpSpaceKey,_tmpSpaceName,_tmpSpaceType,_tmpSpaceLogoUrl,_tmpSpaceHomepageId,_tmpIsDirty,_tmpIsDirtyRestrictions,_tmpPageUploadStatus,_tmpCollabService,_tmpIsCollabEditEnabledAndSupported);
              } else  {
                _tmpDraft = null;
              }
              // The fallback empty list covers a key absent from a map, so callers can iterate the
              // result's lists without null checks.
              final ArrayList<PageDraftUserRestrictionEntity> _tmpRestrictionsCollection = _collectionUserRestrictions.get(_cursor.getLong(_cursorIndexOfLocalDraftId));
              final ArrayList<PageDraftUserRestrictionEntity> _tmprestrictionsCollection;
              if (_tmpRestrictionsCollection != null) {
                _tmprestrictionsCollection = _tmpRestrictionsCollection;
              } else {
                _tmprestrictionsCollection = new ArrayList<PageDraftUserRestrictionEntity>();
              }
              final ArrayList<PageDraftGroupRestrictionEntity> _tmpRestrictionsCollection_1 = _collectionGroupRestrictions.get(_cursor.getLong(_cursorIndexOfLocalDraftId));
              final ArrayList<PageDraftGroupRestrictionEntity> _tmprestrictionsCollection_1;
              if (_tmpRestrictionsCollection_1 != null) {
                _tmprestrictionsCollection_1 = _tmpRestrictionsCollection_1;
              } else {
                _tmprestrictionsCollection_1 = new ArrayList<PageDraftGroupRestrictionEntity>();
              }
              final ArrayList<PageDraftAncestorEntity> _tmpAncestorsCollection = _collectionAncestors.get(_cursor.getLong(_cursorIndexOfLocalDraftId));
              final ArrayList<PageDraftAncestorEntity> _tmpancestorsCollection;
              if (_tmpAncestorsCollection != null) {
                _tmpancestorsCollection = _tmpAncestorsCollection;
              } else {
                _tmpancestorsCollection = new ArrayList<PageDraftAncestorEntity>();
              }
              // Same four-part result as getActiveDraft, with the children loaded for this draft's
              // key.
              _result = new PageDraftAndRestrictions(_tmpDraft,_tmprestrictionsCollection,_tmprestrictionsCollection_1,_tmpancestorsCollection);
            } else {
              _result = null;
            }
            // The read is committed, not rolled back. Nothing was changed, so this only closes the
            // transaction cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound query to Room's pool once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Despite the plural name, it emits at most one entity: the first row whose localDraftId equals
   * draftId. Any further matching rows are never read. It completes empty when the draft has no
   * group restrictions.
   */
  @Override
  public @Nullable Maybe<PageDraftGroupRestrictionEntity> getGroupRestrictions(
      final long draftId) {
    final String _sql = "SELECT * FROM page_draft_group_restriction WHERE localDraftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    return Maybe.fromCallable(new Callable<PageDraftGroupRestrictionEntity>() {
      @Override
      public PageDraftGroupRestrictionEntity call() throws Exception {
        // A single SELECT, so no transaction is opened here, unlike the whole-draft reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
          final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionType");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final PageDraftGroupRestrictionEntity _result;
          // moveToFirst decides the outcome: with no matching row, _result stays null and the
          // Maybe completes without a value.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and localDraftId are read as primitives. Only restrictionType and groupName are
            // treated as nullable.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLocalDraftId;
            _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
            final String _tmpRestrictionType;
            if (_cursor.isNull(_cursorIndexOfRestrictionType)) {
              _tmpRestrictionType = null;
            } else {
              _tmpRestrictionType = _cursor.getString(_cursorIndexOfRestrictionType);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result = new PageDraftGroupRestrictionEntity(_tmpId,_tmpLocalDraftId,_tmpRestrictionType,_tmpGroupName);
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

  /**
   * Emits only the first user restriction row for draftId, or completes empty when there is none.
   * Like the group version, it runs without a transaction.
   */
  @Override
  public @Nullable Maybe<PageDraftUserRestrictionEntity> getUserRestrictions(final long draftId) {
    final String _sql = "SELECT * FROM page_draft_user_restriction WHERE localDraftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    return Maybe.fromCallable(new Callable<PageDraftUserRestrictionEntity>() {
      @Override
      public PageDraftUserRestrictionEntity call() throws Exception {
        // A single read, so no transaction or relation loading is needed. The cursor is closed in
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
          final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionType");
          final int _cursorIndexOfUserAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountId");
          final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
          final int _cursorIndexOfUserProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfilePicture");
          final PageDraftUserRestrictionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLocalDraftId;
            _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
            final String _tmpRestrictionType;
            if (_cursor.isNull(_cursorIndexOfRestrictionType)) {
              _tmpRestrictionType = null;
            } else {
              _tmpRestrictionType = _cursor.getString(_cursorIndexOfRestrictionType);
            }
            final String _tmpUserAccountId;
            if (_cursor.isNull(_cursorIndexOfUserAccountId)) {
              _tmpUserAccountId = null;
            } else {
              _tmpUserAccountId = _cursor.getString(_cursorIndexOfUserAccountId);
            }
            final String _tmpUserDisplayName;
            if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
              _tmpUserDisplayName = null;
            } else {
              _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            }
            final String _tmpUserProfilePicture;
            if (_cursor.isNull(_cursorIndexOfUserProfilePicture)) {
              _tmpUserProfilePicture = null;
            } else {
              _tmpUserProfilePicture = _cursor.getString(_cursorIndexOfUserProfilePicture);
            }
            // Argument order matches the adapter's column order: id, localDraftId,
            // restrictionType, userAccountId, userDisplayName, userProfilePicture.
            _result = new PageDraftUserRestrictionEntity(_tmpId,_tmpLocalDraftId,_tmpRestrictionType,_tmpUserAccountId,_tmpUserDisplayName,_tmpUserProfilePicture);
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

  /**
   * EXISTS always returns exactly one row holding 0 or 1. The Single emits true when a page_draft
   * row with localDraftId 1 is present and false otherwise.
   */
  @Override
  public @NonNull Single<Boolean> hasActiveDrafts() {
    final String _sql = "SELECT EXISTS(SELECT * FROM page_draft WHERE localDraftId = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the EXISTS value. It is read as a nullable Integer so that a NULL can be
            // told apart from 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Any non-zero value maps to true. A NULL column leaves _result null, which the next
            // check turns into an error.
            _result = _tmp == null ? null : _tmp.intValue() != 0;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty or NULL result is reported through onError as
          // an EmptyResultSetException carrying the query text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Returns an empty list: every column here maps directly to a string, a number, or a boolean
   * stored as an integer, so no custom converter classes are needed.
   */
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the user restriction rows whose localDraftId equals that list's
   * key. It returns nothing because it mutates the caller's lists in place. It runs on the current
   * thread, inside whatever transaction the caller holds.
   */
  private void __fetchRelationshippageDraftUserRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftUserRestrictionEntity(
      @NonNull final LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>> _map) {
    // With no keys there is nothing to fill, so the method returns before building or running any
    // query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in batches of at most the bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied into sub-maps of at most MAX_BIND_PARAMETER_CNT, which is 999 in Room. For
      // example, 2500 keys make three recursive calls with 999, 999 and 502 keys. Each of those
      // takes the single-query path below, because none exceeds the limit.
      LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The sub-map receives the caller's own list reference, not a copy. Rows fetched for a
        // batch therefore land in the lists the caller reads afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once, and a fresh sub-map is started for the next keys, so
        // earlier batches are never queried twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippageDraftUserRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftUserRestrictionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PageDraftUserRestrictionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch. If the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra empty query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshippageDraftUserRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftUserRestrictionEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds one placeholder per key. For example, three keys produce "... WHERE `localDraftId` IN
    // (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`localDraftId`,`restrictionType`,`userAccountId`,`userDisplayName`,`userProfilePicture` FROM `page_draft_user_restriction` WHERE `localDraftId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at parameter 1, so each placeholder gets
    // exactly one key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs the IN query on the shared database. When called from the draft reads, it executes
    // within their open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If the key column is absent, the method
      // returns with every list left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "localDraftId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
      final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionType");
      final int _cursorIndexOfUserAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountId");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
      final int _cursorIndexOfUserProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfilePicture");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the row's key is not among this call's keys, and the row is skipped
        // rather than mapped.
        final ArrayList<PageDraftUserRestrictionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PageDraftUserRestrictionEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpLocalDraftId;
          _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
          final String _tmpRestrictionType;
          if (_cursor.isNull(_cursorIndexOfRestrictionType)) {
            _tmpRestrictionType = null;
          } else {
            _tmpRestrictionType = _cursor.getString(_cursorIndexOfRestrictionType);
          }
          final String _tmpUserAccountId;
          if (_cursor.isNull(_cursorIndexOfUserAccountId)) {
            _tmpUserAccountId = null;
          } else {
            _tmpUserAccountId = _cursor.getString(_cursorIndexOfUserAccountId);
          }
          final String _tmpUserDisplayName;
          if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
            _tmpUserDisplayName = null;
          } else {
            _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
          }
          final String _tmpUserProfilePicture;
          if (_cursor.isNull(_cursorIndexOfUserProfilePicture)) {
            _tmpUserProfilePicture = null;
          } else {
            _tmpUserProfilePicture = _cursor.getString(_cursorIndexOfUserProfilePicture);
          }
          _item_1 = new PageDraftUserRestrictionEntity(_tmpId,_tmpLocalDraftId,_tmpRestrictionType,_tmpUserAccountId,_tmpUserDisplayName,_tmpUserProfilePicture);
          // Rows are appended in cursor order. The query has no ORDER BY, so list order is
          // whatever order SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Group restriction counterpart of the user restriction loader: it fills each key's list in
   * place with the matching page_draft_group_restriction rows, batching above the bind limit.
   */
  private void __fetchRelationshippageDraftGroupRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftGroupRestrictionEntity(
      @NonNull final LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>> _map) {
    // Returns early on an empty map, so no IN query with zero placeholders is built.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in batches of at most the bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches hold at most MAX_BIND_PARAMETER_CNT keys. The recursion goes only one level deep,
      // because every batch falls under the limit.
      LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Copies both the key and the caller's list reference into the batch, so results fill the
        // original lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippageDraftGroupRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftGroupRestrictionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PageDraftGroupRestrictionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the remaining keys. For example, 1000 keys end with one leftover key fetched in
      // its own query.
      if (_tmpIndex > 0) {
        __fetchRelationshippageDraftGroupRestrictionAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftGroupRestrictionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the four group restriction columns explicitly instead of using *, matching the
    // entity's constructor.
    _stringBuilder.append("SELECT `id`,`localDraftId`,`restrictionType`,`groupName` FROM `page_draft_group_restriction` WHERE `localDraftId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key to its placeholder in order. The argument count above equals the key count
    // because the query has no other parameters.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a localDraftId column, rows could not be matched to keys, so the lists stay
      // untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "localDraftId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
      final int _cursorIndexOfRestrictionType = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionType");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key exists in this map are mapped and added. Rows for any other key are
        // ignored.
        final ArrayList<PageDraftGroupRestrictionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PageDraftGroupRestrictionEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpLocalDraftId;
          _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
          final String _tmpRestrictionType;
          if (_cursor.isNull(_cursorIndexOfRestrictionType)) {
            _tmpRestrictionType = null;
          } else {
            _tmpRestrictionType = _cursor.getString(_cursorIndexOfRestrictionType);
          }
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          _item_1 = new PageDraftGroupRestrictionEntity(_tmpId,_tmpLocalDraftId,_tmpRestrictionType,_tmpGroupName);
          // Appended in the order the cursor yields rows. The query imposes no ordering.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key's list in place with the draft's ancestor rows. Batching, binding and key
   * matching work exactly as in the two restriction loaders.
   */
  private void __fetchRelationshippageDraftAncestorAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftAncestorEntity(
      @NonNull final LongSparseArray<ArrayList<PageDraftAncestorEntity>> _map) {
    // No keys means nothing to load, so the method returns before querying.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in batches of at most the bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits oversized key sets into batches no larger than Room's bind parameter limit and
      // recurses on each.
      LongSparseArray<ArrayList<PageDraftAncestorEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<PageDraftAncestorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The list reference is shared with the caller's map, so ancestors fetched per batch end
        // up in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippageDraftAncestorAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftAncestorEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PageDraftAncestorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover keys that did not fill a complete batch.
      if (_tmpIndex > 0) {
        __fetchRelationshippageDraftAncestorAscomAtlassianAndroidConfluenceCoreFeatureDraftsDataDatabasePageDraftAncestorEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ancestor rows have no id column; each row carries its draft key, page id, title and
    // ordering.
    _stringBuilder.append("SELECT `localDraftId`,`pageId`,`title`,`ordering` FROM `page_draft_ancestor` WHERE `localDraftId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column makes the method return without filling any ancestor list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "localDraftId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLocalDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "localDraftId");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      // Each cursor row is routed to its draft's list by the localDraftId value.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<PageDraftAncestorEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PageDraftAncestorEntity _item_1;
          final long _tmpLocalDraftId;
          _tmpLocalDraftId = _cursor.getLong(_cursorIndexOfLocalDraftId);
          final long _tmpPageId;
          _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmpOrdering;
          // ordering is read as an int and stored on the entity. The list itself is not sorted by
          // it, so any ordering by this value must be applied by the caller.
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
          _item_1 = new PageDraftAncestorEntity(_tmpLocalDraftId,_tmpPageId,_tmpTitle,_tmpOrdering);
          // Adds the ancestor to its draft's list in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
