/*
 * Writes the page tree fields of a page, including its title emoji, into the Page table keyed by
 * pageDataId. The constructor prepares an INSERT OR IGNORE adapter and an UPDATE OR ABORT adapter
 * that bind the same eight values in the same order. The update adapter also binds the page id
 * again for its WHERE clause. insert returns per-entity row ids and update returns nothing; each
 * runs its whole list inside one transaction through Room's coroutine support, so an exception
 * part way through leaves the table as it was before the call.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.FullUpdate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a page tree page, with its title emoji, into the Page table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageTreePageFullUpdateDao_Impl extends PageTreePageFullUpdateDao {
    // The database shared by both adapters and by every transaction opened here.
    private final RoomDatabase __db;

    // Inserts new Page rows and skips any whose pageDataId is already stored, leaving that stored
    // row as it was.
    private final EntityInsertionAdapter<FullUpdate> __insertionAdapterOfFullUpdate;

    // Rewrites all eight named columns of a row matched on pageDataId; Page columns outside that
    // list are left alone.
    private final EntityDeletionOrUpdateAdapter<FullUpdate> __updateAdapterOfFullUpdate;

    public PageTreePageFullUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFullUpdate = new EntityInsertionAdapter<FullUpdate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Page` (`pageDataId`,`title`,`parentId`,`spaceId`,`hasChildren`,`isSpaceHomepage`,`contentType`,`titleEmoji`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FullUpdate value) {
                // Binding order must track the column list exactly: 1 pageDataId, 2 title, 3
                // parentId, 4 spaceId, 5 hasChildren, 6 isSpaceHomepage, 7 contentType, 8
                // titleEmoji.
                stmt.bindLong(1, value.getPageId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // parentId is a nullable boxed value: null becomes SQL NULL rather than 0, and a
                // non-null value is unboxed into bindLong.
                if (value.getParentId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getParentId());
                }
                // spaceId is bound without a null check, so its getter yields a primitive long.
                stmt.bindLong(4, value.getSpaceId());
                // Booleans become integers for SQLite; for example hasChildren true and
                // isSpaceHomepage false bind 1 and 0 into positions 5 and 6.
                final int _tmp_hasChildren = value.getHasChildren() ? 1 : 0;
                stmt.bindLong(5, _tmp_hasChildren);
                final int _tmp_isSpaceHomepage = value.isSpaceHomepage() ? 1 : 0;
                stmt.bindLong(6, _tmp_isSpaceHomepage);
                if (value.getContentType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContentType());
                }
                // A null titleEmoji is written as SQL NULL on both paths, so inserting or updating
                // a row with no emoji clears any emoji that column held.
                if (value.getTitleEmoji() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTitleEmoji());
                }
            }
        };
        this.__updateAdapterOfFullUpdate = new EntityDeletionOrUpdateAdapter<FullUpdate>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Page` SET `pageDataId` = ?,`title` = ?,`parentId` = ?,`spaceId` = ?,`hasChildren` = ?,`isSpaceHomepage` = ?,`contentType` = ?,`titleEmoji` = ? WHERE `pageDataId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FullUpdate value) {
                stmt.bindLong(1, value.getPageId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getParentId());
                }
                stmt.bindLong(4, value.getSpaceId());
                final int _tmp_hasChildren = value.getHasChildren() ? 1 : 0;
                stmt.bindLong(5, _tmp_hasChildren);
                final int _tmp_isSpaceHomepage = value.isSpaceHomepage() ? 1 : 0;
                stmt.bindLong(6, _tmp_isSpaceHomepage);
                if (value.getContentType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContentType());
                }
                if (value.getTitleEmoji() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTitleEmoji());
                }
                // Position 9 is the WHERE key and repeats position 1, so a matched row keeps its
                // pageDataId; an id with no row updates nothing without error.
                stmt.bindLong(9, value.getPageId());
            }
        };
    }

    @Override
    public Object insert(final List<FullUpdate> entities, Continuation<? super List<Long>> continuation) {
        // true makes Room run the callable on its transaction executor, and the begin and end
        // calls wrap the list in one transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Row ids come back in the order of entities; -1 marks an entity skipped
                    // because its key was already present.
                    List<Long> _result = __insertionAdapterOfFullUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Commits only when setTransactionSuccessful ran first; otherwise every insert
                    // from this call is undone.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<FullUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A constraint failure under OR ABORT throws here, skipping
                    // setTransactionSuccessful so the batch rolls back; the changed-row count is
                    // ignored.
                    __updateAdapterOfFullUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Empty because every value here is a long, a string or null, none of which needs a converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
