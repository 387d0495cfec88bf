/*
 * Maps SpaceEntity objects to the thirteen Space columns and serves batch writes, single-column
 * updates and deletes by space key, and reads that may attach each space's homepage row. Writes
 * run through CoroutinesRoom.execute, except updateWatched, which returns an RxJava Completable;
 * each write runs inside a transaction, and the key-based writes share executeStatement, which
 * binds arguments by position into a reused statement. The list reads build SQL from SELECT_SPACES
 * plus a filter and return Flows that re-run when Page or Space changes. Each list read takes two
 * steps: it reads the spaces and collects their homepage ids, then fetches those pages in chunks
 * within Room's bind-parameter limit and pairs them up.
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
import com.atlassian.android.confluence.shared.data.room.PageEntity;
import com.atlassian.android.confluence.shared.data.room.SpaceEntity;
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.Instant;

/**
 * Reads and writes spaces in the Space table; a space is read with its homepage from the Page table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpaceEntityDao_Impl extends SpaceEntityDao {
    // Column list shared by every space read; callers append WHERE, ORDER BY and LIMIT clauses,
    // and readSpace finds the columns by these names.
    private static final String SELECT_SPACES = "SELECT `spaceId`,`key`,`name`,`type`,`logoUrl`,`homepageId`,`isFavorite`,`isWatched`,`isDirty`,`lastVisitedDate`,`totalCurrentPages`,`createdDate`,`containsExternalCollaborators` FROM `Space`";

    private final RoomDatabase __db;

    // Insert adapter; binding is delegated to bindSpace, so insert and update write identical
    // columns.
    private final EntityInsertionAdapter<SpaceEntity> __insertionAdapterOfSpaceEntity;

    // One converter used in both directions: toTime when binding dates and fromTime when reading
    // them back.
    private final TimeConverters __timeConverters = new TimeConverters();

    private final EntityDeletionOrUpdateAdapter<SpaceEntity> __updateAdapterOfSpaceEntity;

    // Reused statements, one per key-based write; each is compiled once, then borrowed and
    // returned by executeStatement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteSpaces;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSpace;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStarred;

    private final SharedSQLiteStatement __preparedStmtOfUpdateWatched;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastVisitedDate;

    public SpaceEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSpaceEntity = new EntityInsertionAdapter<SpaceEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows that break a constraint, such as a duplicate key, are skipped, and the id
                // reported for a skipped row is -1.
                return "INSERT OR IGNORE INTO `Space` (`spaceId`,`key`,`name`,`type`,`logoUrl`,`homepageId`,`isFavorite`,`isWatched`,`isDirty`,`lastVisitedDate`,`totalCurrentPages`,`createdDate`,`containsExternalCollaborators`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceEntity value) {
                bindSpace(stmt, value);
            }
        };
        this.__updateAdapterOfSpaceEntity = new EntityDeletionOrUpdateAdapter<SpaceEntity>(__db) {
            @Override
            public String createQuery() {
                // OR FAIL stops at the violating row and throws; the Callable's transaction then
                // ends without success, so earlier rows of the batch are rolled back too.
                return "UPDATE OR FAIL `Space` SET `spaceId` = ?,`key` = ?,`name` = ?,`type` = ?,`logoUrl` = ?,`homepageId` = ?,`isFavorite` = ?,`isWatched` = ?,`isDirty` = ?,`lastVisitedDate` = ?,`totalCurrentPages` = ?,`createdDate` = ?,`containsExternalCollaborators` = ? WHERE `spaceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpaceEntity value) {
                bindSpace(stmt, value);
                // Index 14 is the WHERE spaceId, set from the same id as index 1, so a space is
                // never moved to another id.
                stmt.bindLong(14, value.getId());
            }
        };
        this.__preparedStmtOfDeleteSpaces = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Space";
            }
        };
        this.__preparedStmtOfDeleteSpace = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Space WHERE `key` = ?";
            }
        };
        this.__preparedStmtOfUpdateStarred = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Space SET isFavorite = ? WHERE `key` = ?";
            }
        };
        this.__preparedStmtOfUpdateWatched = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Space SET isWatched = ? WHERE `key` = ?";
            }
        };
        this.__preparedStmtOfUpdateLastVisitedDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Space SET lastVisitedDate = ? WHERE `key` = ?";
            }
        };
    }

    // Binds the thirteen columns in SELECT_SPACES order, at indexes 1 to 13. isDirty is
    // non-nullable and is always stored as 1 or 0; the other flags can also be NULL. Example:
    // isFavorite TRUE, isWatched null and isDirty false bind 1, NULL and 0 at indexes 7, 8 and 9.
    private void bindSpace(SupportSQLiteStatement stmt, SpaceEntity value) {
        stmt.bindLong(1, value.getId());
        bindNullableString(stmt, 2, value.getKey());
        bindNullableString(stmt, 3, value.getName());
        bindNullableString(stmt, 4, value.getType());
        bindNullableString(stmt, 5, value.getLogoUrl());
        if (value.getHomepageId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, value.getHomepageId());
        }
        bindNullableBoolean(stmt, 7, value.isFavorite());
        bindNullableBoolean(stmt, 8, value.isWatched());
        stmt.bindLong(9, value.isDirty() ? 1 : 0);
        // Dates are converted to text first; bindNullableString then stores a null conversion
        // result as NULL.
        bindNullableString(stmt, 10, __timeConverters.toTime(value.getLastVisitedDate()));
        if (value.getTotalCurrentPages() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindLong(11, value.getTotalCurrentPages());
        }
        bindNullableString(stmt, 12, __timeConverters.toTime(value.getCreatedDate()));
        bindNullableBoolean(stmt, 13, value.getContainsExternalCollaborators());
    }

    // A null value becomes SQL NULL instead of reaching bindString.
    private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // TRUE binds 1, FALSE binds 0 and null binds NULL; getBoolean reverses this when reading.
    private static void bindNullableBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value ? 1 : 0);
        }
    }

    @Override
    public Object insert(final List<SpaceEntity> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Ids come back in input order, with -1 for each ignored row.
                    List<Long> _result = __insertionAdapterOfSpaceEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<SpaceEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfSpaceEntity.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Binds args to placeholders 1..n in the order given, so callers must pass them in the order
    // the SQL names them. null binds NULL, a Boolean binds 1 or 0, and anything else binds its
    // toString(). Example: updateStarred("DEV", true) passes (true, "DEV"), which gives isFavorite
    // = 1 WHERE key = 'DEV'. Binding happens before the transaction starts, and the release in
    // finally returns the statement even when the update throws.
    private Unit executeStatement(SharedSQLiteStatement statement, Object... args) {
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            if (arg == null) {
                _stmt.bindNull(i + 1);
            } else if (arg instanceof Boolean) {
                _stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
            } else {
                // Strings, and any other object such as a number, are stored as text.
                _stmt.bindString(i + 1, arg.toString());
            }
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement is not handed back while still in
            // use.
            statement.release(_stmt);
        }
    }

    @Override
    public Object deleteSpaces(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No args are passed, so nothing is bound and every space row is deleted.
                return executeStatement(__preparedStmtOfDeleteSpaces);
            }
        }, continuation);
    }

    @Override
    public Object deleteSpace(final String spaceKey, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A null key binds NULL, and key = NULL matches no row, so nothing is deleted.
                return executeStatement(__preparedStmtOfDeleteSpace, spaceKey);
            }
        }, continuation);
    }

    @Override
    public Object updateStarred(final String spaceKey, final boolean starred, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Argument order mirrors the SQL: isFavorite first, key second.
                return executeStatement(__preparedStmtOfUpdateStarred, starred, spaceKey);
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Runs the same shared statement as deleteSpaces, with the same effect.
                return executeStatement(__preparedStmtOfDeleteSpaces);
            }
        }, continuation);
    }

    @Override
    public Completable updateWatched(final String spaceKey, final boolean watched) {
        // Nothing runs until the Completable is subscribed, and each subscription runs the update
        // again, on the subscribing thread rather than through CoroutinesRoom.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                executeStatement(__preparedStmtOfUpdateWatched, watched, spaceKey);
                return null;
            }
        });
    }

    @Override
    public Object updateLastVisitedDate(final String spaceKey, final Instant lastVisitedDate,
                                        Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The Instant is converted to text before binding, so executeStatement binds it as
                // a string; a null from toTime binds NULL, which drops the space from recentSpaces
                // and mainRecentSpaces because both require a non-null lastVisitedDate.
                return executeStatement(__preparedStmtOfUpdateLastVisitedDate,
                        __timeConverters.toTime(lastVisitedDate), spaceKey);
            }
        }, continuation);
    }

    @Override
    public Flow<List<SpaceWithHomePage>> allSpaces() {
        // COLLATE NOCASE sorts names without regard to ASCII letter case, so 'alpha' comes before
        // 'Beta', whereas a plain binary sort would put 'Beta' first.
        return observeSpacesWithHomePage(SELECT_SPACES + " ORDER BY name COLLATE NOCASE");
    }

    @Override
    public Flow<List<SpaceWithHomePage>> starredSpaces() {
        return observeSpacesWithHomePage(SELECT_SPACES + " WHERE isFavorite = 1 ORDER BY name COLLATE NOCASE");
    }

    @Override
    public Flow<List<SpaceWithHomePage>> recentSpaces() {
        // Only spaces that have a visit date are returned, newest first by the stored
        // lastVisitedDate value.
        return observeSpacesWithHomePage(SELECT_SPACES + " WHERE lastVisitedDate IS NOT NULL ORDER BY lastVisitedDate DESC");
    }

    @Override
    public Flow<List<SpaceWithHomePage>> mainStarredSpaces() {
        // Same as starredSpaces but capped at the first three rows by name.
        return observeSpacesWithHomePage(SELECT_SPACES + " WHERE isFavorite = 1 ORDER BY name COLLATE NOCASE LIMIT 3");
    }

    @Override
    public Flow<List<SpaceWithHomePage>> mainRecentSpaces() {
        // Same as recentSpaces but capped at the three most recent rows.
        return observeSpacesWithHomePage(SELECT_SPACES + " WHERE lastVisitedDate IS NOT NULL ORDER BY lastVisitedDate DESC LIMIT 3");
    }

    @Override
    public Flow<Boolean> spacesExist() {
        // EXISTS yields a single row holding 1 or 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM Space LIMIT 1)", 0);
        // Observes only the Space table, so the Flow re-queries after any change to it; the single
        // statement runs without a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Space"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // moveToFirst guards against an empty cursor, which yields false.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is reused for every emission, so it is released only when the garbage
                // collector finalizes this Callable.
                _statement.release();
            }
        });
    }

    @Override
    public Object getSpace(final String spaceKey, Continuation<? super SpaceWithHomePage> continuation) {
        // Same column list filtered to one key; if several rows shared a key, only the first would
        // be returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_SPACES + " WHERE `key` = ?", 1);
        // A null key binds NULL, and since key = NULL is never true, the result is then null.
        if (spaceKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, spaceKey);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs in a transaction so the space row and its homepage row come from one database
        // state; the cancellation signal lets the query stop when the coroutine is cancelled.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SpaceWithHomePage>() {
            @Override
            public SpaceWithHomePage call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<SpaceWithHomePage> _result = querySpacesWithHomePage(_statement);
                    __db.setTransactionSuccessful();
                    // No matching row gives null rather than an exception.
                    return _result.isEmpty() ? null : _result.get(0);
                } finally {
                    __db.endTransaction();
                    // The query is used once, so it is released right after the read instead of on
                    // finalize.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<SpaceEntity> observeSpace(final String spaceKey) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_SPACES + " WHERE `key` = ?", 1);
        if (spaceKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, spaceKey);
        }
        // Emits the bare SpaceEntity with no homepage and observes only Space, so page changes
        // trigger no new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Space"}, new Callable<SpaceEntity>() {
            @Override
            public SpaceEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Returns null when no space has this key, including after the space is
                    // deleted.
                    return _cursor.moveToFirst() ? readSpace(_cursor) : null;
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

    // Shared by the five list reads; it watches both Page and Space because each emission includes
    // homepage rows, so a change to a homepage also re-emits the list.
    private Flow<List<SpaceWithHomePage>> observeSpacesWithHomePage(final String sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"Page", "Space"}, new Callable<List<SpaceWithHomePage>>() {
            @Override
            public List<SpaceWithHomePage> call() throws Exception {
                // The transaction keeps the space query and the follow-up page query consistent
                // with each other.
                __db.beginTransaction();
                try {
                    final List<SpaceWithHomePage> _result = querySpacesWithHomePage(_statement);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Works in two passes. First it reads every space and records each homepage id as a key with a
    // null value, closing the cursor before any page query runs. Then fetchHomePages fills those
    // values and each space is paired with its page. Repeated homepage ids collapse to one key; a
    // space with no homepage id, or whose page row is absent, gets a null page. The output keeps
    // the order of the space query.
    private List<SpaceWithHomePage> querySpacesWithHomePage(RoomSQLiteQuery statement) {
        final List<SpaceEntity> _spaces = new ArrayList<SpaceEntity>();
        final LongSparseArray<PageEntity> _homePages = new LongSparseArray<PageEntity>();
        final Cursor _cursor = DBUtil.query(__db, statement, true, null);
        try {
            while (_cursor.moveToNext()) {
                final SpaceEntity _space = readSpace(_cursor);
                _spaces.add(_space);
                if (_space.getHomepageId() != null) {
                    _homePages.put(_space.getHomepageId(), null);
                }
            }
        } finally {
            _cursor.close();
        }
        fetchHomePages(_homePages);
        final List<SpaceWithHomePage> _result = new ArrayList<SpaceWithHomePage>(_spaces.size());
        for (SpaceEntity _space : _spaces) {
            final PageEntity _homePage = _space.getHomepageId() == null ? null : _homePages.get(_space.getHomepageId());
            _result.add(new SpaceWithHomePage(_space, _homePage));
        }
        return _result;
    }

    // Fills in the values of map in place, for keys already present; a key with no page row keeps
    // null. An empty map returns at once, so no query is issued with an empty IN list.
    private void fetchHomePages(LongSparseArray<PageEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // More keys than Room's bind-parameter limit are split into chunks. With the limit of 999
        // and 2,000 keys, the loop issues three queries of 999, 999 and 2 ids.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            final LongSparseArray<PageEntity> _tmpInnerMap = new LongSparseArray<PageEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            final int _limit = map.size();
            while (_tmpIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
                _tmpIndex++;
                // A chunk is flushed when it is full or when the last key has been copied, so the
                // final partial chunk is not lost.
                if (_tmpInnerMap.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT || _tmpIndex == _limit) {
                    // The chunk holds at most the limit, so this recursive call goes straight to
                    // the query branch.
                    fetchHomePages(_tmpInnerMap);
                    // putAll writes the found pages back under keys already in map, so no keys are
                    // added and the indexes used by keyAt stay valid during the loop.
                    map.putAll(_tmpInnerMap);
                    _tmpInnerMap.clear();
                }
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM `Page` WHERE `pageDataId` IN (");
        // One ? per key, bound below from keyAt in the same order.
        StringUtil.appendPlaceholders(_stringBuilder, map.size());
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), map.size());
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(i + 1, map.keyAt(i));
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                final PageEntity _page = readPage(_cursor);
                // Only requested ids are stored; the check keeps any other row from adding a key.
                if (map.containsKey(_page.getId())) {
                    map.put(_page.getId(), _page);
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // spaceId and isDirty must be present, or getColumnIndexOrThrow throws; every other column may
    // be missing from the cursor or NULL, and then becomes null.
    private SpaceEntity readSpace(Cursor cursor) {
        return new SpaceEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "spaceId")),
                getString(cursor, "key"),
                getString(cursor, "name"),
                getString(cursor, "type"),
                getString(cursor, "logoUrl"),
                getLong(cursor, "homepageId"),
                getBoolean(cursor, "isFavorite"),
                getBoolean(cursor, "isWatched"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDirty")) != 0,
                __timeConverters.fromTime(getString(cursor, "lastVisitedDate")),
                getInteger(cursor, "totalCurrentPages"),
                __timeConverters.fromTime(getString(cursor, "createdDate")),
                getBoolean(cursor, "containsExternalCollaborators"));
    }

    // Reads rows from the SELECT * in fetchHomePages; any column the cursor lacks becomes null,
    // and a null contentType is replaced by an empty string before construction.
    private PageEntity readPage(Cursor cursor) {
        final String _contentType = getString(cursor, "contentType");
        return new PageEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "pageDataId")),
                getString(cursor, "title"),
                getString(cursor, "authorId"),
                __timeConverters.fromTime(getString(cursor, "lastSeen")),
                getLong(cursor, "parentId"),
                getLong(cursor, "spaceId"),
                getBoolean(cursor, "hasChildren"),
                getBoolean(cursor, "isSpaceHomepage"),
                _contentType == null ? "" : _contentType,
                getString(cursor, "contentStatus"),
                getString(cursor, "contentLastContributedStatus"),
                getString(cursor, "collabService"),
                getString(cursor, "titleEmoji"),
                getBoolean(cursor, "isStarred"),
                __timeConverters.fromTime(getString(cursor, "starredDate")),
                getBoolean(cursor, "isPublic"));
    }

    // Returns null both when the column is absent (index -1) and when the value is SQL NULL.
    private static String getString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long getLong(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static Integer getInteger(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    // Any non-zero integer, for example 1 or 2, reads as true; 0 reads as false.
    private static Boolean getBoolean(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    // Empty list: no converter classes are requested; TimeConverters is created directly as a
    // field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
