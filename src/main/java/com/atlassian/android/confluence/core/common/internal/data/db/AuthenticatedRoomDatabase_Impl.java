/*
 * Defines the SQLite schema behind a Room database: fifteen entity tables for page bodies, user
 * context, settings, drafts with their restrictions and ancestors, spaces, pages, paging cursors,
 * people, comments, reactions and page tree positions, plus Room's own room_master_table.
 * createOpenHelper gives Room a RoomOpenHelper whose delegate creates, drops, opens and validates
 * that schema at version 28. createInvalidationTracker names the same fifteen tables so that
 * observers hear of writes to them. clearAllTables empties every table in one transaction and then
 * compacts the file. Each DAO getter builds its implementation on first use under a lock on this
 * object and caches it in a volatile field, so all callers of one database share one DAO instance.
 */
package com.atlassian.android.confluence.core.common.internal.data.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao;
import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao_Impl;
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao;
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao_Impl;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao_Impl;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.PageRestrictionsUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageRestrictionsUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionCountUpdateEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionCountUpdateEntityDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao_Impl;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies its abstract parent with an open helper, an invalidation
 * tracker, a way to empty all tables, the map of converter requirements, and one lazily built
 * instance of each of the 21 DAO types declared by the parent.
 */
@SuppressWarnings("unchecked")
public final class AuthenticatedRoomDatabase_Impl extends AuthenticatedRoomDatabase {
  /**
   * Each volatile field below caches one DAO and stays null until its getter first runs. Volatile
   * makes a DAO assigned inside the lock by one thread visible to the unlocked null check in
   * another, and double-checked locking depends on that.
   */
  private volatile PageBodyEntityDao _pageBodyEntityDao;

  private volatile PageEntityDao _pageEntityDao;

  private volatile PageDraftAndRestrictionsDao _pageDraftAndRestrictionsDao;

  private volatile PageTitleUpdateDao _pageTitleUpdateDao;

  private volatile PageRestrictionsUpdateDao _pageRestrictionsUpdateDao;

  /**
   * Filled by pagingMetadata(), the only getter here whose name does not end in Dao; the field
   * itself keeps the usual naming.
   */
  private volatile PagingMetadataDao _pagingMetadataDao;

  private volatile PersonDao _personDao;

  private volatile PersonMinimalDao _personMinimalDao;

  private volatile RecentlyViewedPageUpdateDao _recentlyViewedPageUpdateDao;

  private volatile SettingsEntityDao _settingsEntityDao;

  private volatile SpaceEntityDao _spaceEntityDao;

  private volatile SpaceNameUpdateDao _spaceNameUpdateDao;

  private volatile SpaceUpdateForTreeDao _spaceUpdateForTreeDao;

  private volatile UserContextEntityDao _userContextEntityDao;

  private volatile CommentEntityDao _commentEntityDao;

  private volatile CommentLikeUpdateDao _commentLikeUpdateDao;

  private volatile CommentStatusUpdateDao _commentStatusUpdateDao;

  private volatile EditCommentUpdateDao _editCommentUpdateDao;

  private volatile ReactionDao _reactionDao;

  private volatile ReactionCountUpdateEntityDao _reactionCountUpdateEntityDao;

  private volatile ReactedUserDao _reactedUserDao;

  /**
   * Builds the helper that Room opens the database through. The RoomOpenHelper callback wraps the
   * delegate defined inline, and the factory taken from configuration turns it into a concrete
   * SupportSQLiteOpenHelper. Nothing is opened here: the file is created, migrated or validated
   * only when a readable or writable database is first requested from the returned helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 28 goes to RoomOpenHelper, which compares it with the version stored in the file. An
    // equal version leads to schema validation only. A different one runs the migrations from
    // configuration. If none fits and destructive fallback is allowed, it runs dropAllTables and
    // then createAllTables; otherwise the open fails. The two hash strings that close this
    // constructor call are checked against the hash stored in room_master_table, so any table
    // change needs a new version, a migration and new hashes together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      // Runs for a brand new file or after a destructive reset. Every statement uses IF NOT
      // EXISTS, so repeating the method does not fail on objects already present. Some tables are
      // created before the tables their foreign keys name (Space before Page). SQLite accepts this
      // because a reference is resolved when rows are written, not when the table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pageId is the whole primary key, so each page has at most one stored body.
        // creationTimeMillis is NOT NULL and must be supplied on every insert. No foreign key ties
        // this table to Page, so a body row survives deletion of the matching Page row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_body` (`pageId` INTEGER NOT NULL, `body` TEXT, `localPageBodyFormat` TEXT, `remotePageBodyFormat` TEXT, `creationTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`pageId`))");
        // user_context and settings on the next line are each keyed by an integer id and carry no
        // foreign keys. tenantEdition and soundType are required text, while soundPath may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_context` (`id` INTEGER NOT NULL, `tenantEdition` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `soundType` TEXT NOT NULL, `soundPath` TEXT, `isVibrate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // localDraftId is the primary key that the three child tables below point at. remotePageId
        // is nullable and not a foreign key, so a draft can exist with no Page row at all. Space
        // details are copied into plain columns rather than referenced. The NOT NULL flags and
        // pageUploadStatus must be set on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_draft` (`localDraftId` INTEGER NOT NULL, `draftType` TEXT NOT NULL, `remotePageId` INTEGER, `contentType` TEXT NOT NULL, `title` TEXT NOT NULL, `titleEmoji` TEXT, `contentStatus` TEXT, `htmlBody` TEXT, `adfBody` TEXT, `version` INTEGER NOT NULL, `notifyWatchers` INTEGER NOT NULL, `locationParentId` INTEGER, `locationAncestorCount` INTEGER, `locationTitle` TEXT, `locationContext` TEXT, `canDelete` INTEGER NOT NULL, `canEditRestrictions` INTEGER NOT NULL, `spaceId` INTEGER, `spaceKey` TEXT, `spaceName` TEXT, `spaceType` TEXT, `spaceLogoUrl` TEXT, `spaceHomepageId` INTEGER, `isDirty` INTEGER NOT NULL, `isDirtyRestrictions` INTEGER NOT NULL, `pageUploadStatus` TEXT NOT NULL, `collabService` TEXT, `isCollabEditEnabledAndSupported` INTEGER NOT NULL, PRIMARY KEY(`localDraftId`))");
        // ON DELETE CASCADE removes a draft's user restriction rows as soon as its page_draft row
        // is deleted. This key is not deferrable, so with enforcement on the draft row must
        // already exist when a restriction is inserted, unless defer_foreign_keys is active as in
        // clearAllTables. AUTOINCREMENT keeps ids from being handed out again after rows are
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_draft_user_restriction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localDraftId` INTEGER NOT NULL, `restrictionType` TEXT NOT NULL, `userAccountId` TEXT NOT NULL, `userDisplayName` TEXT NOT NULL, `userProfilePicture` TEXT NOT NULL, FOREIGN KEY(`localDraftId`) REFERENCES `page_draft`(`localDraftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_page_draft_user_restriction_id_localDraftId` ON `page_draft_user_restriction` (`id`, `localDraftId`)");
        // The plain index on localDraftId serves lookups by draft and the searches SQLite makes
        // for child rows when a page_draft row is deleted and the cascade runs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_page_draft_user_restriction_localDraftId` ON `page_draft_user_restriction` (`localDraftId`)");
        // Same layout as the user restriction table, but each row holds only a restriction type
        // and a group name. Deleting the draft cascades here too, and the same two indexes follow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_draft_group_restriction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localDraftId` INTEGER NOT NULL, `restrictionType` TEXT NOT NULL, `groupName` TEXT NOT NULL, FOREIGN KEY(`localDraftId`) REFERENCES `page_draft`(`localDraftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_page_draft_group_restriction_id_localDraftId` ON `page_draft_group_restriction` (`id`, `localDraftId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_page_draft_group_restriction_localDraftId` ON `page_draft_group_restriction` (`localDraftId`)");
        // The composite primary key (localDraftId, pageId) lets a page appear at most once in one
        // draft's ancestor list, with ordering giving its position. The unique index lists pageId
        // first, so queries that filter on pageId alone can use an index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_draft_ancestor` (`localDraftId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `ordering` INTEGER NOT NULL, PRIMARY KEY(`localDraftId`, `pageId`), FOREIGN KEY(`localDraftId`) REFERENCES `page_draft`(`localDraftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_page_draft_ancestor_pageId_localDraftId` ON `page_draft_ancestor` (`pageId`, `localDraftId`)");
        // Space and Page reference each other: homepageId points at Page, and Page.spaceId points
        // back here. Both keys are DEFERRABLE INITIALLY DEFERRED, so a space and its homepage can
        // be inserted in either order inside one transaction, and the check waits until commit. ON
        // DELETE CASCADE means that deleting a Page row also deletes any Space whose homepageId
        // equals it. name uses COLLATE NOCASE, so comparisons on it ignore ASCII letter case.
        // createdDate falls back to CURRENT_TIMESTAMP when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Space` (`spaceId` INTEGER NOT NULL, `key` TEXT, `name` TEXT COLLATE NOCASE, `type` TEXT, `logoUrl` TEXT, `homepageId` INTEGER, `isFavorite` INTEGER, `isWatched` INTEGER, `isDirty` INTEGER NOT NULL DEFAULT 0, `lastVisitedDate` TEXT, `totalCurrentPages` INTEGER, `createdDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `containsExternalCollaborators` INTEGER, PRIMARY KEY(`spaceId`), FOREIGN KEY(`homepageId`) REFERENCES `Page`(`pageDataId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // The six single-column indexes on Space serve lookups by homepage, key, name, favourite
        // flag, visit date and dirty flag. The homepageId index also serves the search SQLite
        // makes when a Page row is deleted and the cascade runs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Space_homepageId` ON `Space` (`homepageId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Space_key` ON `Space` (`key`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Space_name` ON `Space` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Space_isFavorite` ON `Space` (`isFavorite`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Space_lastVisitedDate` ON `Space` (`lastVisitedDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Space_isDirty` ON `Space` (`isDirty`)");
        // Page has two deferred SET NULL keys. Deleting a Space clears spaceId on its pages, and
        // deleting a Person clears authorId, instead of deleting the pages. parentId is a plain
        // column with no foreign key, so a page can name a parent that is not stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`pageDataId` INTEGER NOT NULL, `title` TEXT, `authorId` TEXT, `lastSeen` TEXT, `parentId` INTEGER, `spaceId` INTEGER, `hasChildren` INTEGER, `isSpaceHomepage` INTEGER, `contentType` TEXT NOT NULL, `contentStatus` TEXT, `contentLastContributedStatus` TEXT, `collabService` TEXT, `titleEmoji` TEXT, `isStarred` INTEGER, `starredDate` TEXT, `isPublic` INTEGER, PRIMARY KEY(`pageDataId`), FOREIGN KEY(`spaceId`) REFERENCES `Space`(`spaceId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`authorId`) REFERENCES `Person`(`personId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Page_spaceId` ON `Page` (`spaceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Page_authorId` ON `Page` (`authorId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Page_lastSeen` ON `Page` (`lastSeen`)");
        // pagingMetadataId is a text key, so there is one row per id. isFirst and isLast are
        // required flags, either cursor may be null, and creationTimeMillis must be given on every
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PagingMetadata` (`pagingMetadataId` TEXT NOT NULL, `isLast` INTEGER NOT NULL, `endCursor` TEXT, `startCursor` TEXT, `isFirst` INTEGER NOT NULL, `creationTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`pagingMetadataId`))");
        // personId is text and is the target of three foreign keys: Page.authorId,
        // Comment.commentAuthorId and ReactedUser.userId. The default keeps its SQL quotes, so a
        // row inserted without sitePermissionType stores the text UNKNOWN__.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Person` (`personId` TEXT NOT NULL, `name` TEXT, `picUrl` TEXT, `sitePermissionType` TEXT NOT NULL DEFAULT 'UNKNOWN__', PRIMARY KEY(`personId`))");
        // Deleting a Page cascades to the comments whose containerId equals it. Deleting a Person
        // only clears commentAuthorId. Both keys are deferred to commit. ordering is REAL and
        // indexed, and creationTimeMillis is the one NOT NULL column besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`commentId` INTEGER NOT NULL, `ordering` REAL, `ancestorId` INTEGER, `rootAncestorId` INTEGER, `containerId` INTEGER, `createdAt` TEXT, `likeCount` INTEGER, `isLikedByCurrentUser` INTEGER, `type` TEXT, `isEditable` INTEGER, `isRemovable` INTEGER, `isResolvable` INTEGER, `isViewable` INTEGER, `commentAuthorId` TEXT, `body` TEXT, `isResolved` INTEGER, `inlineText` TEXT, `commentStatus` TEXT, `replyCount` INTEGER, `creationTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`commentId`), FOREIGN KEY(`containerId`) REFERENCES `Page`(`pageDataId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`commentAuthorId`) REFERENCES `Person`(`personId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Comment_containerId` ON `Comment` (`containerId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Comment_ordering` ON `Comment` (`ordering`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Comment_commentAuthorId` ON `Comment` (`commentAuthorId`)");
        // The composite key makes a reaction unique per container, object and emoji. commentId and
        // pageId are both nullable foreign keys, and SQLite skips the check for a null value, so a
        // row may hang off a comment, a page or neither. Because ON UPDATE CASCADE is set, a
        // change to the referenced Comment or Page key is copied into these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reaction` (`containerAri` TEXT NOT NULL, `objectAri` TEXT NOT NULL, `emojiId` TEXT NOT NULL, `commentId` TEXT, `pageId` TEXT, `isReacted` INTEGER NOT NULL, `count` INTEGER NOT NULL, `hasLocalChanges` INTEGER NOT NULL, PRIMARY KEY(`containerAri`, `objectAri`, `emojiId`), FOREIGN KEY(`commentId`) REFERENCES `Comment`(`commentId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageDataId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Each column of the composite key gets its own index, alongside the key's own index. A
        // query on objectAri or emojiId alone can therefore use an index, which the key's index,
        // starting with containerAri, does not offer.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reaction_containerAri` ON `Reaction` (`containerAri`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reaction_objectAri` ON `Reaction` (`objectAri`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reaction_emojiId` ON `Reaction` (`emojiId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reaction_commentId` ON `Reaction` (`commentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reaction_pageId` ON `Reaction` (`pageId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reaction_hasLocalChanges` ON `Reaction` (`hasLocalChanges`)");
        // Rows hold the users who reacted, one per reaction and user. The three-column foreign key
        // matches Reaction's composite key in the same order, so deleting or rekeying a reaction
        // removes or follows its users. Deleting a Person removes that person's rows here as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReactedUser` (`containerAri` TEXT NOT NULL, `objectAri` TEXT NOT NULL, `emojiId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`containerAri`, `objectAri`, `emojiId`, `userId`), FOREIGN KEY(`containerAri`, `objectAri`, `emojiId`) REFERENCES `Reaction`(`containerAri`, `objectAri`, `emojiId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`userId`) REFERENCES `Person`(`personId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReactedUser_containerAri` ON `ReactedUser` (`containerAri`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReactedUser_objectAri` ON `ReactedUser` (`objectAri`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReactedUser_emojiId` ON `ReactedUser` (`emojiId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReactedUser_userId` ON `ReactedUser` (`userId`)");
        // pageId is both the primary key and a foreign key to Page, so each page has at most one
        // tree position and loses it when its Page row is deleted. pageIndexWithinTree is REAL and
        // NOT NULL, so every row must hold a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageTree` (`pageId` INTEGER NOT NULL, `pageIndexWithinTree` REAL NOT NULL, PRIMARY KEY(`pageId`), FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageDataId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PageTree_pageId` ON `PageTree` (`pageId`)");
        // Room's bookkeeping table holds the schema hash that RoomOpenHelper reads on each later
        // open to confirm the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite the single row instead of adding another.
        // The hash written here is the same string passed as the first hash to the RoomOpenHelper
        // constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a02b64436be6f3aab5348c51b44c1982')");
      }

      // RoomOpenHelper calls this for a destructive migration. It drops all fifteen tables, and
      // their indexes go with them. With foreign keys enabled, SQLite first performs an implicit
      // delete of a table's rows, so cascades can fire into child tables that are not yet dropped.
      // Registered callbacks then get onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `page_body`");
        _db.execSQL("DROP TABLE IF EXISTS `user_context`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        _db.execSQL("DROP TABLE IF EXISTS `page_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `page_draft_user_restriction`");
        _db.execSQL("DROP TABLE IF EXISTS `page_draft_group_restriction`");
        _db.execSQL("DROP TABLE IF EXISTS `page_draft_ancestor`");
        _db.execSQL("DROP TABLE IF EXISTS `Space`");
        _db.execSQL("DROP TABLE IF EXISTS `Page`");
        _db.execSQL("DROP TABLE IF EXISTS `PagingMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `Person`");
        _db.execSQL("DROP TABLE IF EXISTS `Comment`");
        _db.execSQL("DROP TABLE IF EXISTS `Reaction`");
        _db.execSQL("DROP TABLE IF EXISTS `ReactedUser`");
        _db.execSQL("DROP TABLE IF EXISTS `PageTree`");
        // mCallbacks is null when the builder registered none, hence the guard. When present,
        // callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file. It only forwards to
      // registered callbacks, which see tables that exist but hold no rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration, and must set up state that is not
      // stored in the file itself.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before anything else so that the base class and the
        // callbacks below can reach it.
        mDatabase = _db;
        // SQLite starts each connection with foreign key enforcement off, so it is switched on at
        // every open. Without this, none of the CASCADE and SET NULL actions declared in
        // createAllTables would run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking for the tables listed in createInvalidationTracker on this
        // connection, before any callback can write rows that observers would need to hear about.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and removes the triggers Room keeps for syncing full-text
      // tables, so that migrations can alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no full-text tables or views are declared, so there is nothing to restore
      // after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called when the file's version already matches, and after migrations. It compares each
      // table in the file with the layout the entities expect. The first mismatch returns a failed
      // result, and RoomOpenHelper turns it into an exception naming the table and entity class,
      // with both layouts printed.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected TableInfo from column, foreign key and index
        // descriptions, reads the live one, and compares. Column arguments are name, SQL type,
        // not-null, primary key position (0 for none) and default SQL text. Here pageId is
        // INTEGER, not null and the first key column.
        final HashMap<String, TableInfo.Column> _columnsPageBody = new HashMap<String, TableInfo.Column>(5);
        _columnsPageBody.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageBody.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageBody.put("localPageBodyFormat", new TableInfo.Column("localPageBodyFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageBody.put("remotePageBodyFormat", new TableInfo.Column("remotePageBodyFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageBody.put("creationTimeMillis", new TableInfo.Column("creationTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets say page_body has neither foreign keys nor indexes. Adding either to the
        // table without updating these sets fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageBody = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageBody = new TableInfo("page_body", _columnsPageBody, _foreignKeysPageBody, _indicesPageBody);
        // TableInfo.read queries SQLite's metadata on the named table's columns, foreign keys and
        // indexes. A missing table yields a description with no columns, which never equals the
        // expected one.
        final TableInfo _existingPageBody = TableInfo.read(_db, "page_body");
        if (! _infoPageBody.equals(_existingPageBody)) {
          return new RoomOpenHelper.ValidationResult(false, "page_body(com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity).\n"
                  + " Expected:\n" + _infoPageBody + "\n"
                  + " Found:\n" + _existingPageBody);
        }
        // user_context expects only its key and tenantEdition, both NOT NULL, with no foreign keys
        // or indexes.
        final HashMap<String, TableInfo.Column> _columnsUserContext = new HashMap<String, TableInfo.Column>(2);
        _columnsUserContext.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContext.put("tenantEdition", new TableInfo.Column("tenantEdition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserContext = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserContext = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserContext = new TableInfo("user_context", _columnsUserContext, _foreignKeysUserContext, _indicesUserContext);
        final TableInfo _existingUserContext = TableInfo.read(_db, "user_context");
        if (! _infoUserContext.equals(_existingUserContext)) {
          return new RoomOpenHelper.ValidationResult(false, "user_context(com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntity).\n"
                  + " Expected:\n" + _infoUserContext + "\n"
                  + " Found:\n" + _existingUserContext);
        }
        // settings expects soundPath to be the only nullable column, and isVibrate to be a
        // required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("soundType", new TableInfo.Column("soundType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("soundPath", new TableInfo.Column("soundPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isVibrate", new TableInfo.Column("isVibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (! _infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.atlassian.android.confluence.core.common.db.settings.SettingsEntity).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // The capacity of 28 matches the 28 columns listed for page_draft. The entries must agree
        // with createAllTables on type and nullability, or the check fails.
        final HashMap<String, TableInfo.Column> _columnsPageDraft = new HashMap<String, TableInfo.Column>(28);
        _columnsPageDraft.put("localDraftId", new TableInfo.Column("localDraftId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("draftType", new TableInfo.Column("draftType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("remotePageId", new TableInfo.Column("remotePageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("titleEmoji", new TableInfo.Column("titleEmoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("contentStatus", new TableInfo.Column("contentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("htmlBody", new TableInfo.Column("htmlBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("adfBody", new TableInfo.Column("adfBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("notifyWatchers", new TableInfo.Column("notifyWatchers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("locationParentId", new TableInfo.Column("locationParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("locationAncestorCount", new TableInfo.Column("locationAncestorCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("locationTitle", new TableInfo.Column("locationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("locationContext", new TableInfo.Column("locationContext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("canEditRestrictions", new TableInfo.Column("canEditRestrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("spaceKey", new TableInfo.Column("spaceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("spaceType", new TableInfo.Column("spaceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("spaceLogoUrl", new TableInfo.Column("spaceLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("spaceHomepageId", new TableInfo.Column("spaceHomepageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("isDirtyRestrictions", new TableInfo.Column("isDirtyRestrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("pageUploadStatus", new TableInfo.Column("pageUploadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("collabService", new TableInfo.Column("collabService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraft.put("isCollabEditEnabledAndSupported", new TableInfo.Column("isCollabEditEnabledAndSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // page_draft itself declares no foreign keys; its relations are held by the child tables
        // that reference it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageDraft = new TableInfo("page_draft", _columnsPageDraft, _foreignKeysPageDraft, _indicesPageDraft);
        final TableInfo _existingPageDraft = TableInfo.read(_db, "page_draft");
        if (! _infoPageDraft.equals(_existingPageDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "page_draft(com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftEntity).\n"
                  + " Expected:\n" + _infoPageDraft + "\n"
                  + " Found:\n" + _existingPageDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsPageDraftUserRestriction = new HashMap<String, TableInfo.Column>(6);
        _columnsPageDraftUserRestriction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftUserRestriction.put("localDraftId", new TableInfo.Column("localDraftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftUserRestriction.put("restrictionType", new TableInfo.Column("restrictionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftUserRestriction.put("userAccountId", new TableInfo.Column("userAccountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftUserRestriction.put("userDisplayName", new TableInfo.Column("userDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftUserRestriction.put("userProfilePicture", new TableInfo.Column("userProfilePicture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageDraftUserRestriction = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and referenced columns. This one reads: localDraftId points at
        // page_draft.localDraftId, deletes cascade, updates do nothing. Deferrability is not part
        // of the description.
        _foreignKeysPageDraftUserRestriction.add(new TableInfo.ForeignKey("page_draft", "CASCADE", "NO ACTION",Arrays.asList("localDraftId"),Arrays.asList("localDraftId")));
        final HashSet<TableInfo.Index> _indicesPageDraftUserRestriction = new HashSet<TableInfo.Index>(2);
        // Index descriptions give the name, uniqueness and columns in order. The unique flag and
        // column order must match the CREATE INDEX statements exactly.
        _indicesPageDraftUserRestriction.add(new TableInfo.Index("index_page_draft_user_restriction_id_localDraftId", true, Arrays.asList("id","localDraftId")));
        _indicesPageDraftUserRestriction.add(new TableInfo.Index("index_page_draft_user_restriction_localDraftId", false, Arrays.asList("localDraftId")));
        final TableInfo _infoPageDraftUserRestriction = new TableInfo("page_draft_user_restriction", _columnsPageDraftUserRestriction, _foreignKeysPageDraftUserRestriction, _indicesPageDraftUserRestriction);
        final TableInfo _existingPageDraftUserRestriction = TableInfo.read(_db, "page_draft_user_restriction");
        if (! _infoPageDraftUserRestriction.equals(_existingPageDraftUserRestriction)) {
          return new RoomOpenHelper.ValidationResult(false, "page_draft_user_restriction(com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftUserRestrictionEntity).\n"
                  + " Expected:\n" + _infoPageDraftUserRestriction + "\n"
                  + " Found:\n" + _existingPageDraftUserRestriction);
        }
        final HashMap<String, TableInfo.Column> _columnsPageDraftGroupRestriction = new HashMap<String, TableInfo.Column>(4);
        _columnsPageDraftGroupRestriction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftGroupRestriction.put("localDraftId", new TableInfo.Column("localDraftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftGroupRestriction.put("restrictionType", new TableInfo.Column("restrictionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftGroupRestriction.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageDraftGroupRestriction = new HashSet<TableInfo.ForeignKey>(1);
        // Group restrictions expect the same cascade key and index pair as user restrictions, with
        // only the table and index names changed.
        _foreignKeysPageDraftGroupRestriction.add(new TableInfo.ForeignKey("page_draft", "CASCADE", "NO ACTION",Arrays.asList("localDraftId"),Arrays.asList("localDraftId")));
        final HashSet<TableInfo.Index> _indicesPageDraftGroupRestriction = new HashSet<TableInfo.Index>(2);
        _indicesPageDraftGroupRestriction.add(new TableInfo.Index("index_page_draft_group_restriction_id_localDraftId", true, Arrays.asList("id","localDraftId")));
        _indicesPageDraftGroupRestriction.add(new TableInfo.Index("index_page_draft_group_restriction_localDraftId", false, Arrays.asList("localDraftId")));
        final TableInfo _infoPageDraftGroupRestriction = new TableInfo("page_draft_group_restriction", _columnsPageDraftGroupRestriction, _foreignKeysPageDraftGroupRestriction, _indicesPageDraftGroupRestriction);
        final TableInfo _existingPageDraftGroupRestriction = TableInfo.read(_db, "page_draft_group_restriction");
        if (! _infoPageDraftGroupRestriction.equals(_existingPageDraftGroupRestriction)) {
          return new RoomOpenHelper.ValidationResult(false, "page_draft_group_restriction(com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftGroupRestrictionEntity).\n"
                  + " Expected:\n" + _infoPageDraftGroupRestriction + "\n"
                  + " Found:\n" + _existingPageDraftGroupRestriction);
        }
        final HashMap<String, TableInfo.Column> _columnsPageDraftAncestor = new HashMap<String, TableInfo.Column>(4);
        _columnsPageDraftAncestor.put("localDraftId", new TableInfo.Column("localDraftId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key positions 1 and 2 reproduce PRIMARY KEY(localDraftId, pageId). Swapping them
        // would fail against a file built by createAllTables.
        _columnsPageDraftAncestor.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftAncestor.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageDraftAncestor.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageDraftAncestor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPageDraftAncestor.add(new TableInfo.ForeignKey("page_draft", "CASCADE", "NO ACTION",Arrays.asList("localDraftId"),Arrays.asList("localDraftId")));
        final HashSet<TableInfo.Index> _indicesPageDraftAncestor = new HashSet<TableInfo.Index>(1);
        _indicesPageDraftAncestor.add(new TableInfo.Index("index_page_draft_ancestor_pageId_localDraftId", true, Arrays.asList("pageId","localDraftId")));
        final TableInfo _infoPageDraftAncestor = new TableInfo("page_draft_ancestor", _columnsPageDraftAncestor, _foreignKeysPageDraftAncestor, _indicesPageDraftAncestor);
        final TableInfo _existingPageDraftAncestor = TableInfo.read(_db, "page_draft_ancestor");
        if (! _infoPageDraftAncestor.equals(_existingPageDraftAncestor)) {
          return new RoomOpenHelper.ValidationResult(false, "page_draft_ancestor(com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAncestorEntity).\n"
                  + " Expected:\n" + _infoPageDraftAncestor + "\n"
                  + " Found:\n" + _existingPageDraftAncestor);
        }
        final HashMap<String, TableInfo.Column> _columnsSpace = new HashMap<String, TableInfo.Column>(13);
        _columnsSpace.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name is declared COLLATE NOCASE in the table, but the column description carries no
        // collation, so only its type, nullability and default are compared here.
        _columnsSpace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("homepageId", new TableInfo.Column("homepageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as SQL text: 0 here, and CURRENT_TIMESTAMP for createdDate, must
        // match the DEFAULT clauses in createAllTables exactly.
        _columnsSpace.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("lastVisitedDate", new TableInfo.Column("lastVisitedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("totalCurrentPages", new TableInfo.Column("totalCurrentPages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsSpace.put("containsExternalCollaborators", new TableInfo.Column("containsExternalCollaborators", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpace = new HashSet<TableInfo.ForeignKey>(1);
        // homepageId pointing at Page.pageDataId with ON DELETE CASCADE mirrors the table. The
        // DEFERRABLE INITIALLY DEFERRED clause is not described here.
        _foreignKeysSpace.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION",Arrays.asList("homepageId"),Arrays.asList("pageDataId")));
        final HashSet<TableInfo.Index> _indicesSpace = new HashSet<TableInfo.Index>(6);
        _indicesSpace.add(new TableInfo.Index("index_Space_homepageId", false, Arrays.asList("homepageId")));
        _indicesSpace.add(new TableInfo.Index("index_Space_key", false, Arrays.asList("key")));
        _indicesSpace.add(new TableInfo.Index("index_Space_name", false, Arrays.asList("name")));
        _indicesSpace.add(new TableInfo.Index("index_Space_isFavorite", false, Arrays.asList("isFavorite")));
        _indicesSpace.add(new TableInfo.Index("index_Space_lastVisitedDate", false, Arrays.asList("lastVisitedDate")));
        _indicesSpace.add(new TableInfo.Index("index_Space_isDirty", false, Arrays.asList("isDirty")));
        final TableInfo _infoSpace = new TableInfo("Space", _columnsSpace, _foreignKeysSpace, _indicesSpace);
        final TableInfo _existingSpace = TableInfo.read(_db, "Space");
        if (! _infoSpace.equals(_existingSpace)) {
          return new RoomOpenHelper.ValidationResult(false, "Space(com.atlassian.android.confluence.shared.data.room.SpaceEntity).\n"
                  + " Expected:\n" + _infoSpace + "\n"
                  + " Found:\n" + _existingSpace);
        }
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(16);
        _columnsPage.put("pageDataId", new TableInfo.Column("pageDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("authorId", new TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("lastSeen", new TableInfo.Column("lastSeen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("hasChildren", new TableInfo.Column("hasChildren", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("isSpaceHomepage", new TableInfo.Column("isSpaceHomepage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("contentStatus", new TableInfo.Column("contentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("contentLastContributedStatus", new TableInfo.Column("contentLastContributedStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("collabService", new TableInfo.Column("collabService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("titleEmoji", new TableInfo.Column("titleEmoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("starredDate", new TableInfo.Column("starredDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(2);
        // Page expects two SET NULL keys, so removing a Space or Person clears spaceId or authorId
        // rather than deleting the page.
        _foreignKeysPage.add(new TableInfo.ForeignKey("Space", "SET NULL", "NO ACTION",Arrays.asList("spaceId"),Arrays.asList("spaceId")));
        _foreignKeysPage.add(new TableInfo.ForeignKey("Person", "SET NULL", "NO ACTION",Arrays.asList("authorId"),Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(3);
        _indicesPage.add(new TableInfo.Index("index_Page_spaceId", false, Arrays.asList("spaceId")));
        _indicesPage.add(new TableInfo.Index("index_Page_authorId", false, Arrays.asList("authorId")));
        _indicesPage.add(new TableInfo.Index("index_Page_lastSeen", false, Arrays.asList("lastSeen")));
        final TableInfo _infoPage = new TableInfo("Page", _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(_db, "Page");
        if (! _infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, "Page(com.atlassian.android.confluence.shared.data.room.PageEntity).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        final HashMap<String, TableInfo.Column> _columnsPagingMetadata = new HashMap<String, TableInfo.Column>(6);
        _columnsPagingMetadata.put("pagingMetadataId", new TableInfo.Column("pagingMetadataId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingMetadata.put("isLast", new TableInfo.Column("isLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingMetadata.put("endCursor", new TableInfo.Column("endCursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingMetadata.put("startCursor", new TableInfo.Column("startCursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingMetadata.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingMetadata.put("creationTimeMillis", new TableInfo.Column("creationTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagingMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagingMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagingMetadata = new TableInfo("PagingMetadata", _columnsPagingMetadata, _foreignKeysPagingMetadata, _indicesPagingMetadata);
        final TableInfo _existingPagingMetadata = TableInfo.read(_db, "PagingMetadata");
        if (! _infoPagingMetadata.equals(_existingPagingMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "PagingMetadata(com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity).\n"
                  + " Expected:\n" + _infoPagingMetadata + "\n"
                  + " Found:\n" + _existingPagingMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(4);
        _columnsPerson.put("personId", new TableInfo.Column("personId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default includes single quotes, because the stored default is the SQL text
        // of a string literal.
        _columnsPerson.put("sitePermissionType", new TableInfo.Column("sitePermissionType", "TEXT", true, 0, "'UNKNOWN__'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerson = new TableInfo("Person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(_db, "Person");
        if (! _infoPerson.equals(_existingPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "Person(com.atlassian.android.confluence.shared.data.room.PersonEntity).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(20);
        _columnsComment.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // ordering must read back as REAL and nullable. Storing it as INTEGER in a migration would
        // fail here.
        _columnsComment.put("ordering", new TableInfo.Column("ordering", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("ancestorId", new TableInfo.Column("ancestorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("rootAncestorId", new TableInfo.Column("rootAncestorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("containerId", new TableInfo.Column("containerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isLikedByCurrentUser", new TableInfo.Column("isLikedByCurrentUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isRemovable", new TableInfo.Column("isRemovable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isResolvable", new TableInfo.Column("isResolvable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isViewable", new TableInfo.Column("isViewable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentAuthorId", new TableInfo.Column("commentAuthorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isResolved", new TableInfo.Column("isResolved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("inlineText", new TableInfo.Column("inlineText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentStatus", new TableInfo.Column("commentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("creationTimeMillis", new TableInfo.Column("creationTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(2);
        // Comment expects a cascade from Page on containerId and a SET NULL from Person on
        // commentAuthorId, both with NO ACTION on update.
        _foreignKeysComment.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION",Arrays.asList("containerId"),Arrays.asList("pageDataId")));
        _foreignKeysComment.add(new TableInfo.ForeignKey("Person", "SET NULL", "NO ACTION",Arrays.asList("commentAuthorId"),Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(3);
        _indicesComment.add(new TableInfo.Index("index_Comment_containerId", false, Arrays.asList("containerId")));
        _indicesComment.add(new TableInfo.Index("index_Comment_ordering", false, Arrays.asList("ordering")));
        _indicesComment.add(new TableInfo.Index("index_Comment_commentAuthorId", false, Arrays.asList("commentAuthorId")));
        final TableInfo _infoComment = new TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final TableInfo _existingComment = TableInfo.read(_db, "Comment");
        if (! _infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "Comment(com.atlassian.android.confluence.shared.data.room.CommentEntity).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        final HashMap<String, TableInfo.Column> _columnsReaction = new HashMap<String, TableInfo.Column>(8);
        // Positions 1 to 3 give the key order containerAri, objectAri, emojiId, which
        // ReactedUser's foreign key references in the same order.
        _columnsReaction.put("containerAri", new TableInfo.Column("containerAri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("objectAri", new TableInfo.Column("objectAri", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("emojiId", new TableInfo.Column("emojiId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("pageId", new TableInfo.Column("pageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("isReacted", new TableInfo.Column("isReacted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("hasLocalChanges", new TableInfo.Column("hasLocalChanges", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaction = new HashSet<TableInfo.ForeignKey>(2);
        // Reaction's keys cascade on both delete and update, unlike most keys in this schema,
        // whose update action is NO ACTION.
        _foreignKeysReaction.add(new TableInfo.ForeignKey("Comment", "CASCADE", "CASCADE",Arrays.asList("commentId"),Arrays.asList("commentId")));
        _foreignKeysReaction.add(new TableInfo.ForeignKey("Page", "CASCADE", "CASCADE",Arrays.asList("pageId"),Arrays.asList("pageDataId")));
        final HashSet<TableInfo.Index> _indicesReaction = new HashSet<TableInfo.Index>(6);
        _indicesReaction.add(new TableInfo.Index("index_Reaction_containerAri", false, Arrays.asList("containerAri")));
        _indicesReaction.add(new TableInfo.Index("index_Reaction_objectAri", false, Arrays.asList("objectAri")));
        _indicesReaction.add(new TableInfo.Index("index_Reaction_emojiId", false, Arrays.asList("emojiId")));
        _indicesReaction.add(new TableInfo.Index("index_Reaction_commentId", false, Arrays.asList("commentId")));
        _indicesReaction.add(new TableInfo.Index("index_Reaction_pageId", false, Arrays.asList("pageId")));
        _indicesReaction.add(new TableInfo.Index("index_Reaction_hasLocalChanges", false, Arrays.asList("hasLocalChanges")));
        final TableInfo _infoReaction = new TableInfo("Reaction", _columnsReaction, _foreignKeysReaction, _indicesReaction);
        final TableInfo _existingReaction = TableInfo.read(_db, "Reaction");
        if (! _infoReaction.equals(_existingReaction)) {
          return new RoomOpenHelper.ValidationResult(false, "Reaction(com.atlassian.android.confluence.shared.data.room.ReactionEntity).\n"
                  + " Expected:\n" + _infoReaction + "\n"
                  + " Found:\n" + _existingReaction);
        }
        final HashMap<String, TableInfo.Column> _columnsReactedUser = new HashMap<String, TableInfo.Column>(4);
        _columnsReactedUser.put("containerAri", new TableInfo.Column("containerAri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactedUser.put("objectAri", new TableInfo.Column("objectAri", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactedUser.put("emojiId", new TableInfo.Column("emojiId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactedUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactedUser = new HashSet<TableInfo.ForeignKey>(2);
        // One ForeignKey with three columns on each side describes the composite reference. Three
        // single-column keys would not compare equal to it.
        _foreignKeysReactedUser.add(new TableInfo.ForeignKey("Reaction", "CASCADE", "CASCADE",Arrays.asList("containerAri","objectAri","emojiId"),Arrays.asList("containerAri","objectAri","emojiId")));
        _foreignKeysReactedUser.add(new TableInfo.ForeignKey("Person", "CASCADE", "CASCADE",Arrays.asList("userId"),Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesReactedUser = new HashSet<TableInfo.Index>(4);
        _indicesReactedUser.add(new TableInfo.Index("index_ReactedUser_containerAri", false, Arrays.asList("containerAri")));
        _indicesReactedUser.add(new TableInfo.Index("index_ReactedUser_objectAri", false, Arrays.asList("objectAri")));
        _indicesReactedUser.add(new TableInfo.Index("index_ReactedUser_emojiId", false, Arrays.asList("emojiId")));
        _indicesReactedUser.add(new TableInfo.Index("index_ReactedUser_userId", false, Arrays.asList("userId")));
        final TableInfo _infoReactedUser = new TableInfo("ReactedUser", _columnsReactedUser, _foreignKeysReactedUser, _indicesReactedUser);
        final TableInfo _existingReactedUser = TableInfo.read(_db, "ReactedUser");
        if (! _infoReactedUser.equals(_existingReactedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "ReactedUser(com.atlassian.android.confluence.shared.data.room.ReactedUserEntity).\n"
                  + " Expected:\n" + _infoReactedUser + "\n"
                  + " Found:\n" + _existingReactedUser);
        }
        final HashMap<String, TableInfo.Column> _columnsPageTree = new HashMap<String, TableInfo.Column>(2);
        _columnsPageTree.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // pageIndexWithinTree must be REAL and not null. The foreign key on pageId cascades on
        // delete only.
        _columnsPageTree.put("pageIndexWithinTree", new TableInfo.Column("pageIndexWithinTree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageTree = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPageTree.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION",Arrays.asList("pageId"),Arrays.asList("pageDataId")));
        final HashSet<TableInfo.Index> _indicesPageTree = new HashSet<TableInfo.Index>(1);
        _indicesPageTree.add(new TableInfo.Index("index_PageTree_pageId", false, Arrays.asList("pageId")));
        final TableInfo _infoPageTree = new TableInfo("PageTree", _columnsPageTree, _foreignKeysPageTree, _indicesPageTree);
        final TableInfo _existingPageTree = TableInfo.read(_db, "PageTree");
        if (! _infoPageTree.equals(_existingPageTree)) {
          return new RoomOpenHelper.ValidationResult(false, "PageTree(com.atlassian.android.confluence.shared.data.room.PageTreeEntity).\n"
                  + " Expected:\n" + _infoPageTree + "\n"
                  + " Found:\n" + _existingPageTree);
        }
        // Reached only after all fifteen tables have matched, so the open goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a02b64436be6f3aab5348c51b44c1982", "50eec0e7d21e3b3e9db44f6761226bab");
    // The builder carries the app context and the file name from configuration. The callback is
    // the RoomOpenHelper above, so every create, upgrade, downgrade and open of the file runs
    // through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name).callback(_openCallback);
    // The factory chosen when the database was built creates the helper, so the SQLite
    // implementation underneath can be swapped without changes to this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  /**
   * There are no full-text shadow tables or views, so both maps are empty. The fifteen names must
   * match the tables created above, because writes to a table left out would not notify observers
   * of it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "page_body","user_context","settings","page_draft","page_draft_user_restriction","page_draft_group_restriction","page_draft_ancestor","Space","Page","PagingMetadata","Person","Comment","Reaction","ReactedUser","PageTree");
  }

  /**
   * Deletes every row of all fifteen tables in one transaction, and leaves the schema and
   * room_master_table in place. Afterwards it flushes the write-ahead log and compacts the file
   * when possible.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries. The
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks are deferred inside the transaction. On older versions,
    // enforcement is switched off around it instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets when the transaction ends, so it is set after the transaction
        // begins. Constraint checks then wait until commit, when every table is empty. ON DELETE
        // actions still run at once, so deleting page_draft already removes its restriction and
        // ancestor rows.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The order of the deletes is free, because checks are deferred or disabled. With
      // enforcement on, deleting Space first sets Page.spaceId to NULL, and those Page rows are
      // deleted a few statements later anyway.
      _db.execSQL("DELETE FROM `page_body`");
      _db.execSQL("DELETE FROM `user_context`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `page_draft`");
      _db.execSQL("DELETE FROM `page_draft_user_restriction`");
      _db.execSQL("DELETE FROM `page_draft_group_restriction`");
      _db.execSQL("DELETE FROM `page_draft_ancestor`");
      _db.execSQL("DELETE FROM `Space`");
      _db.execSQL("DELETE FROM `Page`");
      _db.execSQL("DELETE FROM `PagingMetadata`");
      _db.execSQL("DELETE FROM `Person`");
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `Reaction`");
      _db.execSQL("DELETE FROM `ReactedUser`");
      _db.execSQL("DELETE FROM `PageTree`");
      // Success is marked only after the last delete. If any DELETE throws, endTransaction rolls
      // every table back to its earlier content.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and
      // enforcement restored on older versions.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller had one open around this call, it
      // is skipped and the file keeps its size even though its tables are empty.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the 21 DAO interfaces to the converter classes its implementation reports
   * needing. Room checks the converters supplied to the builder against this map when the database
   * is set up.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PageBodyEntityDao.class, PageBodyEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageEntityDao.class, PageEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDraftAndRestrictionsDao.class, PageDraftAndRestrictionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageTitleUpdateDao.class, PageTitleUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageRestrictionsUpdateDao.class, PageRestrictionsUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PagingMetadataDao.class, PagingMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonDao.class, PersonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonMinimalDao.class, PersonMinimalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentlyViewedPageUpdateDao.class, RecentlyViewedPageUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsEntityDao.class, SettingsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpaceEntityDao.class, SpaceEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpaceNameUpdateDao.class, SpaceNameUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpaceUpdateForTreeDao.class, SpaceUpdateForTreeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserContextEntityDao.class, UserContextEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentEntityDao.class, CommentEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentLikeUpdateDao.class, CommentLikeUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentStatusUpdateDao.class, CommentStatusUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EditCommentUpdateDao.class, EditCommentUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionDao.class, ReactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionCountUpdateEntityDao.class, ReactionCountUpdateEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactedUserDao.class, ReactedUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single page body DAO for this database and creates it on the first call. The fast
   * path reads the volatile field without locking, and only a null read enters the lock.
   */
  @Override
  public PageBodyEntityDao pageBodyEntityDao() {
    // Once set, the field never changes again, so a non-null read can be returned without taking
    // the lock.
    if (_pageBodyEntityDao != null) {
      return _pageBodyEntityDao;
    } else {
      // Locking on this serialises first-time creation. The field is tested again inside because
      // another thread may have created the DAO while this one waited.
      synchronized(this) {
        if(_pageBodyEntityDao == null) {
          // Passing this binds the DAO to this database, so its work goes through the open helper
          // created above.
          _pageBodyEntityDao = new PageBodyEntityDao_Impl(this);
        }
        // Returning inside the lock ensures the caller gets the instance assigned here, or the one
        // assigned by the thread that won the race.
        return _pageBodyEntityDao;
      }
    }
  }

  /**
   * Same double-checked creation as pageBodyEntityDao. PageEntityDao_Impl is built on the first
   * call only, and later calls get that instance.
   */
  @Override
  public PageEntityDao pageEntityDao() {
    if (_pageEntityDao != null) {
      return _pageEntityDao;
    } else {
      synchronized(this) {
        if(_pageEntityDao == null) {
          _pageEntityDao = new PageEntityDao_Impl(this);
        }
        return _pageEntityDao;
      }
    }
  }

  /**
   * Lazily creates the drafts DAO. Like every getter here, it hands the implementation this same
   * database object.
   */
  @Override
  public PageDraftAndRestrictionsDao pageDraftAndRestrictionsDao() {
    if (_pageDraftAndRestrictionsDao != null) {
      return _pageDraftAndRestrictionsDao;
    } else {
      synchronized(this) {
        if(_pageDraftAndRestrictionsDao == null) {
          _pageDraftAndRestrictionsDao = new PageDraftAndRestrictionsDao_Impl(this);
        }
        return _pageDraftAndRestrictionsDao;
      }
    }
  }

  /**
   * Builds the restrictions update DAO once, under the shared lock on this.
   */
  @Override
  public PageRestrictionsUpdateDao pageRestrictionsUpdateDao() {
    if (_pageRestrictionsUpdateDao != null) {
      return _pageRestrictionsUpdateDao;
    } else {
      synchronized(this) {
        if(_pageRestrictionsUpdateDao == null) {
          _pageRestrictionsUpdateDao = new PageRestrictionsUpdateDao_Impl(this);
        }
        return _pageRestrictionsUpdateDao;
      }
    }
  }

  /**
   * Builds the title update DAO once. Concurrent first calls from two threads still create only
   * one instance.
   */
  @Override
  public PageTitleUpdateDao pageTitleUpdateDao() {
    if (_pageTitleUpdateDao != null) {
      return _pageTitleUpdateDao;
    } else {
      synchronized(this) {
        if(_pageTitleUpdateDao == null) {
          _pageTitleUpdateDao = new PageTitleUpdateDao_Impl(this);
        }
        return _pageTitleUpdateDao;
      }
    }
  }

  /**
   * The name pagingMetadata is the one the parent declares, since this method overrides it; it
   * fills _pagingMetadataDao like the other getters fill their fields.
   */
  @Override
  public PagingMetadataDao pagingMetadata() {
    if (_pagingMetadataDao != null) {
      return _pagingMetadataDao;
    } else {
      synchronized(this) {
        if(_pagingMetadataDao == null) {
          _pagingMetadataDao = new PagingMetadataDao_Impl(this);
        }
        return _pagingMetadataDao;
      }
    }
  }

  /**
   * Creates the person DAO on first use and caches it for every later call.
   */
  @Override
  public PersonDao personDao() {
    if (_personDao != null) {
      return _personDao;
    } else {
      synchronized(this) {
        if(_personDao == null) {
          _personDao = new PersonDao_Impl(this);
        }
        return _personDao;
      }
    }
  }

  /**
   * Creates the minimal person DAO on first use. It is a separate instance from the one personDao
   * returns.
   */
  @Override
  public PersonMinimalDao personMinimalDao() {
    if (_personMinimalDao != null) {
      return _personMinimalDao;
    } else {
      synchronized(this) {
        if(_personMinimalDao == null) {
          _personMinimalDao = new PersonMinimalDao_Impl(this);
        }
        return _personMinimalDao;
      }
    }
  }

  /**
   * Builds the recently viewed page update DAO once per database instance.
   */
  @Override
  public RecentlyViewedPageUpdateDao recentlyViewedPageUpdateDao() {
    if (_recentlyViewedPageUpdateDao != null) {
      return _recentlyViewedPageUpdateDao;
    } else {
      synchronized(this) {
        if(_recentlyViewedPageUpdateDao == null) {
          _recentlyViewedPageUpdateDao = new RecentlyViewedPageUpdateDao_Impl(this);
        }
        return _recentlyViewedPageUpdateDao;
      }
    }
  }

  /**
   * Creates the settings DAO on first use, with the same locking as the other getters.
   */
  @Override
  public SettingsEntityDao settingsEntityDao() {
    if (_settingsEntityDao != null) {
      return _settingsEntityDao;
    } else {
      synchronized(this) {
        if(_settingsEntityDao == null) {
          _settingsEntityDao = new SettingsEntityDao_Impl(this);
        }
        return _settingsEntityDao;
      }
    }
  }

  /**
   * Creates the space DAO on first use and keeps it in _spaceEntityDao.
   */
  @Override
  public SpaceEntityDao spaceEntityDao() {
    if (_spaceEntityDao != null) {
      return _spaceEntityDao;
    } else {
      synchronized(this) {
        if(_spaceEntityDao == null) {
          _spaceEntityDao = new SpaceEntityDao_Impl(this);
        }
        return _spaceEntityDao;
      }
    }
  }

  /**
   * Builds the space name update DAO once, under the lock on this.
   */
  @Override
  public SpaceNameUpdateDao spaceNameUpdateDao() {
    if (_spaceNameUpdateDao != null) {
      return _spaceNameUpdateDao;
    } else {
      synchronized(this) {
        if(_spaceNameUpdateDao == null) {
          _spaceNameUpdateDao = new SpaceNameUpdateDao_Impl(this);
        }
        return _spaceNameUpdateDao;
      }
    }
  }

  /**
   * Builds the space tree update DAO once and returns that same instance afterwards.
   */
  @Override
  public SpaceUpdateForTreeDao spaceUpdateForTreeDao() {
    if (_spaceUpdateForTreeDao != null) {
      return _spaceUpdateForTreeDao;
    } else {
      synchronized(this) {
        if(_spaceUpdateForTreeDao == null) {
          _spaceUpdateForTreeDao = new SpaceUpdateForTreeDao_Impl(this);
        }
        return _spaceUpdateForTreeDao;
      }
    }
  }

  /**
   * Creates the user context DAO on first use.
   */
  @Override
  public UserContextEntityDao userContextEntityDao() {
    if (_userContextEntityDao != null) {
      return _userContextEntityDao;
    } else {
      synchronized(this) {
        if(_userContextEntityDao == null) {
          _userContextEntityDao = new UserContextEntityDao_Impl(this);
        }
        return _userContextEntityDao;
      }
    }
  }

  /**
   * Creates the comment DAO on first use and caches it in its volatile field.
   */
  @Override
  public CommentEntityDao commentEntityDao() {
    if (_commentEntityDao != null) {
      return _commentEntityDao;
    } else {
      synchronized(this) {
        if(_commentEntityDao == null) {
          _commentEntityDao = new CommentEntityDao_Impl(this);
        }
        return _commentEntityDao;
      }
    }
  }

  /**
   * Builds the comment like update DAO once, under the shared lock.
   */
  @Override
  public CommentLikeUpdateDao commentLikeUpdateDao() {
    if (_commentLikeUpdateDao != null) {
      return _commentLikeUpdateDao;
    } else {
      synchronized(this) {
        if(_commentLikeUpdateDao == null) {
          _commentLikeUpdateDao = new CommentLikeUpdateDao_Impl(this);
        }
        return _commentLikeUpdateDao;
      }
    }
  }

  /**
   * Builds the comment status update DAO once per database.
   */
  @Override
  public CommentStatusUpdateDao commentStatusUpdateDao() {
    if (_commentStatusUpdateDao != null) {
      return _commentStatusUpdateDao;
    } else {
      synchronized(this) {
        if(_commentStatusUpdateDao == null) {
          _commentStatusUpdateDao = new CommentStatusUpdateDao_Impl(this);
        }
        return _commentStatusUpdateDao;
      }
    }
  }

  /**
   * Creates the comment edit DAO on first use.
   */
  @Override
  public EditCommentUpdateDao editCommentUpdateDao() {
    if (_editCommentUpdateDao != null) {
      return _editCommentUpdateDao;
    } else {
      synchronized(this) {
        if(_editCommentUpdateDao == null) {
          _editCommentUpdateDao = new EditCommentUpdateDao_Impl(this);
        }
        return _editCommentUpdateDao;
      }
    }
  }

  /**
   * Creates the reaction DAO on first use. Later calls skip the lock entirely.
   */
  @Override
  public ReactionDao reactionDao() {
    if (_reactionDao != null) {
      return _reactionDao;
    } else {
      synchronized(this) {
        if(_reactionDao == null) {
          _reactionDao = new ReactionDao_Impl(this);
        }
        return _reactionDao;
      }
    }
  }

  /**
   * Builds the reaction count update DAO once, under the lock on this.
   */
  @Override
  public ReactionCountUpdateEntityDao reactionCountUpdateEntityDao() {
    if (_reactionCountUpdateEntityDao != null) {
      return _reactionCountUpdateEntityDao;
    } else {
      synchronized(this) {
        if(_reactionCountUpdateEntityDao == null) {
          _reactionCountUpdateEntityDao = new ReactionCountUpdateEntityDao_Impl(this);
        }
        return _reactionCountUpdateEntityDao;
      }
    }
  }

  /**
   * Creates the reacted user DAO on first use, completing the 21 cached DAOs that
   * getRequiredTypeConverters also lists.
   */
  @Override
  public ReactedUserDao reactedUserDao() {
    if (_reactedUserDao != null) {
      return _reactedUserDao;
    } else {
      synchronized(this) {
        if(_reactedUserDao == null) {
          _reactedUserDao = new ReactedUserDao_Impl(this);
        }
        return _reactedUserDao;
      }
    }
  }
}
