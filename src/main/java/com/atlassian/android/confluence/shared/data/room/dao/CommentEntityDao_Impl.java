/*
 * Implements the comment DAO on Room. Writes go through an insert adapter, an update adapter and
 * shared prepared statements, each run inside its own transaction. Suspend calls run through
 * CoroutinesRoom.execute, and results reach callers via the Continuation. Reads map cursor columns
 * to entities by name, with helpers that turn a missing or NULL column into null. observeComments
 * builds a Flow that re-runs whenever the Person, Page or Comment table changes, batching the
 * author and page lookups into one IN query each. Statements with IN lists are built at call time,
 * because their placeholder count depends on the list size.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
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

import com.atlassian.android.confluence.core.common.internal.data.db.CommentStatusTypeConverters;
import com.atlassian.android.confluence.core.common.internal.data.db.TimeConverters;
import com.atlassian.android.confluence.shared.data.room.CommentEntity;
import com.atlassian.android.confluence.shared.data.room.CommentStatus;
import com.atlassian.android.confluence.shared.data.room.PageEntity;
import com.atlassian.android.confluence.shared.data.room.PersonEntity;
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor;
import com.atlassian.android.confluence.shared.data.room.converter.ConfluenceSitePermissionTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes comments in the Comment table; a page's comments are read in their order, each with its
 * author (Person) and the page it is on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentEntityDao_Impl extends CommentEntityDao {
    // Prefix shared by getComments and observeComments; both append the same containerId filter
    // and ascending ordering.
    private static final String SELECT_COMMENTS = "SELECT * FROM `Comment`";

    // Every statement, transaction and Flow in this class runs against this one database.
    private final RoomDatabase __db;

    // INSERT OR REPLACE means inserting a comment whose commentId already exists replaces the old
    // row instead of failing.
    private final EntityInsertionAdapter<CommentEntity> __insertionAdapterOfCommentEntity;

    // Converts CommentStatus to and from its stored string. bindComment, readComment and
    // updateCommentThread all use it.
    private final CommentStatusTypeConverters __commentStatusTypeConverters = new CommentStatusTypeConverters();

    // Used only by readPage, for the lastSeen and starredDate columns.
    private final TimeConverters __timeConverters = new TimeConverters();

    // Used only in fetchAuthors, to turn the stored sitePermissionType string back into its type.
    private final ConfluenceSitePermissionTypeConverters __confluenceSitePermissionTypeConverters =
            new ConfluenceSitePermissionTypeConverters();

    // Matches rows by commentId. UPDATE OR REPLACE makes SQLite remove a row that conflicts on a
    // unique key instead of failing the update.
    private final EntityDeletionOrUpdateAdapter<CommentEntity> __updateAdapterOfCommentEntity;

    // Shared statements are compiled once and handed out through acquire and release, so the same
    // compiled statement is reused across calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteComments;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCommentThread;

    private final SharedSQLiteStatement __preparedStmtOfIncrementReplyCount;

    public CommentEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommentEntity = new EntityInsertionAdapter<CommentEntity>(__db) {
            @Override
            public String createQuery() {
                // These 20 columns must stay in the order bindComment binds them, positions 1 to
                // 20; the update query below lists them in the same order.
                return "INSERT OR REPLACE INTO `Comment` (`commentId`,`ordering`,`ancestorId`,`rootAncestorId`,`containerId`,`createdAt`,`likeCount`,`isLikedByCurrentUser`,`type`,`isEditable`,`isRemovable`,`isResolvable`,`isViewable`,`commentAuthorId`,`body`,`isResolved`,`inlineText`,`commentStatus`,`replyCount`,`creationTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentEntity value) {
                bindComment(stmt, value);
            }
        };
        this.__updateAdapterOfCommentEntity = new EntityDeletionOrUpdateAdapter<CommentEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Comment` SET `commentId` = ?,`ordering` = ?,`ancestorId` = ?,`rootAncestorId` = ?,`containerId` = ?,`createdAt` = ?,`likeCount` = ?,`isLikedByCurrentUser` = ?,`type` = ?,`isEditable` = ?,`isRemovable` = ?,`isResolvable` = ?,`isViewable` = ?,`commentAuthorId` = ?,`body` = ?,`isResolved` = ?,`inlineText` = ?,`commentStatus` = ?,`replyCount` = ?,`creationTimeMillis` = ? WHERE `commentId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentEntity value) {
                bindComment(stmt, value);
                // Position 21 is the WHERE placeholder. It repeats the entity's id, so the row is
                // found by the key the entity already carries.
                stmt.bindLong(21, value.getId());
            }
        };
        this.__preparedStmtOfDeleteComments = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // containerId holds the page id, so this removes every comment of one page.
                return "DELETE FROM Comment WHERE containerId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Comment";
            }
        };
        this.__preparedStmtOfUpdateCommentThread = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the status on the root comment itself (commentId) and on every reply whose
                // rootAncestorId points to it; updateCommentThread binds the same id twice for
                // this.
                return "UPDATE Comment SET commentStatus = ? WHERE rootAncestorId = ? OR commentId = ?";
            }
        };
        this.__preparedStmtOfIncrementReplyCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // IFNULL makes a NULL replyCount count as 0, so the first increment stores 1
                // instead of leaving NULL.
                return "UPDATE Comment SET replyCount = IFNULL(replyCount, 0) + 1 WHERE commentId = ?";
            }
        };
    }

    // Binds positions 1 to 20 in the order both the insert and update queries list them. Null
    // wrappers become SQL NULL, booleans become 1 or 0, and ordering is stored as a double. Adding
    // or moving a column means changing both query strings and this method together.
    private void bindComment(SupportSQLiteStatement stmt, CommentEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrdering() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindDouble(2, value.getOrdering());
        }
        bindNullableLong(stmt, 3, value.getAncestorId());
        bindNullableLong(stmt, 4, value.getRootAncestorId());
        bindNullableLong(stmt, 5, value.getContainerId());
        bindNullableString(stmt, 6, value.getCreatedAt());
        // The statement API binds integers only as long, so the Integer count is widened first; a
        // null count stays NULL.
        bindNullableLong(stmt, 7, value.getLikeCount() == null ? null : value.getLikeCount().longValue());
        bindNullableBoolean(stmt, 8, value.isLikedByCurrentUser());
        bindNullableString(stmt, 9, value.getType());
        bindNullableBoolean(stmt, 10, value.isEditable());
        bindNullableBoolean(stmt, 11, value.isRemovable());
        bindNullableBoolean(stmt, 12, value.isResolvable());
        bindNullableBoolean(stmt, 13, value.isViewable());
        bindNullableString(stmt, 14, value.getCommentAuthorId());
        bindNullableString(stmt, 15, value.getBody());
        bindNullableBoolean(stmt, 16, value.isResolved());
        bindNullableString(stmt, 17, value.getInlineText());
        // Status is stored as the converter's string form; a null status skips the converter and
        // binds NULL.
        bindNullableString(stmt, 18, value.getCommentStatus() == null ? null : __commentStatusTypeConverters.fromCommentStatus(value.getCommentStatus()));
        bindNullableLong(stmt, 19, value.getReplyCount() == null ? null : value.getReplyCount().longValue());
        // Unlike the other columns there is no null branch here. readComment mirrors this by
        // keeping the entity's own value when the column reads as NULL.
        stmt.bindLong(20, value.getCreationTimeMillis());
    }

    private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindNullableLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    // Stored as 1 or 0, matching getBoolean, which reads any non-zero value as true.
    private static void bindNullableBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value ? 1 : 0);
        }
    }

    @Override
    public Object insert(final List<CommentEntity> entities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfCommentEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<CommentEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfCommentEntity.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Binds args by position, runs the shared statement in a transaction, and releases it in
    // finally even when execution throws, so the next caller can reuse the compiled statement.
    private Unit executeStatement(SharedSQLiteStatement statement, Object... args) {
        final SupportSQLiteStatement _stmt = statement.acquire();
        bindArgs(_stmt, args);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded; callers get Unit whether zero or many rows
            // changed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    // Like executeStatement, but compiles sql afresh on each call. The IN-list queries need this
    // because their text changes with the list size.
    private Unit executeSql(String sql, Object... args) {
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        bindArgs(_stmt, args);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }

    // Binds each argument at position i + 1 by its runtime type: null as NULL, Long or Integer as
    // an integer, Double as a real, and any other type, including String and Boolean, as its
    // toString() text. Example: args (5L, "x") bind 5 at position 1 and 'x' at position 2.
    private static void bindArgs(androidx.sqlite.db.SupportSQLiteProgram stmt, Object... args) {
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            if (arg == null) {
                stmt.bindNull(i + 1);
            } else if (arg instanceof Long || arg instanceof Integer) {
                stmt.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Double) {
                stmt.bindDouble(i + 1, (Double) arg);
            } else {
                stmt.bindString(i + 1, arg.toString());
            }
        }
    }

    // Returns sqlBeforeIn, then "(", size comma-separated ? marks, ")" and sqlAfterIn. Example:
    // size 3 gives "... IN (?,?,?)", and size 0 gives "IN ()".
    private static String inClause(String sqlBeforeIn, int size, String sqlAfterIn) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(sqlBeforeIn);
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, size);
        _stringBuilder.append(")");
        _stringBuilder.append(sqlAfterIn);
        return _stringBuilder.toString();
    }

    @Override
    public Object deleteComments(final long pageId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                return executeStatement(__preparedStmtOfDeleteComments, pageId);
            }
        }, continuation);
    }

    // Keeps only the page's comments whose ids appear in commentList and deletes the rest.
    // Example: pageId 7 and list [1, 2] give "containerId = ? AND commentId NOT IN (?,?)" bound
    // with 7, 1, 2.
    @Override
    public Object removeDeletedAndResolvedComments(final long pageId, final List<Long> commentList,
                                                   Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final String _sql = inClause("DELETE FROM Comment WHERE containerId = ? AND commentId NOT IN ", commentList.size(), "");
                // Slot 0 fills the containerId placeholder, which comes first in the SQL; the list
                // items follow at slots 1 to n, matching the order of the IN placeholders.
                final Object[] _args = new Object[commentList.size() + 1];
                _args[0] = pageId;
                for (int i = 0; i < commentList.size(); i++) {
                    _args[i + 1] = commentList.get(i);
                }
                return executeSql(_sql, _args);
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                return executeStatement(__preparedStmtOfDeleteAll);
            }
        }, continuation);
    }

    @Override
    public Object updateCommentThread(final long rootCommentId, final CommentStatus status,
                                      Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is passed twice, once for the rootAncestorId test and once for the
                // commentId test.
                return executeStatement(__preparedStmtOfUpdateCommentThread,
                        __commentStatusTypeConverters.fromCommentStatus(status), rootCommentId, rootCommentId);
            }
        }, continuation);
    }

    @Override
    public Object setParentNull(final List<Long> children, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Clears both parent and thread root of every listed comment in one statement; the
                // list supplies all the placeholders.
                final String _sql = inClause("UPDATE Comment SET ancestorId = NULL, rootAncestorId = NULL WHERE commentId IN ", children.size(), "");
                // toArray yields Long objects, which bindArgs binds as integers.
                return executeSql(_sql, children.toArray());
            }
        }, continuation);
    }

    @Override
    public Object updateAncestor(final long ancestorId, final List<Long> children,
                                 Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only ancestorId changes; the moved comments keep their rootAncestorId.
                final String _sql = inClause("UPDATE Comment SET ancestorId = ? WHERE commentId IN ", children.size(), "");
                final Object[] _args = new Object[children.size() + 1];
                _args[0] = ancestorId;
                for (int i = 0; i < children.size(); i++) {
                    _args[i + 1] = children.get(i);
                }
                return executeSql(_sql, _args);
            }
        }, continuation);
    }

    @Override
    public Object incrementReplyCount(final long commentId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A commentId with no row updates nothing and raises no error.
                return executeStatement(__preparedStmtOfIncrementReplyCount, commentId);
            }
        }, continuation);
    }

    @Override
    public Object getChildComments(final long commentId, Continuation<? super List<Long>> continuation) {
        // Matches direct replies only, one level down. With no ORDER BY, the ids come back in
        // whatever order SQLite returns, and the list is empty when there are none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT commentId FROM Comment WHERE ancestorId = ?", 1);
        _statement.bindLong(1, commentId);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getLong(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor closes, so the pooled query object can be reused.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCommentOrder(final long commentId, Continuation<? super Double> continuation) {
        // Returns null both when the comment is missing and when its ordering is NULL.
        return queryNullableDouble("SELECT ordering FROM Comment WHERE commentId = ?", commentId, continuation);
    }

    @Override
    public Object getFollowingCommentOrder(final double previousOrder, Continuation<? super Double> continuation) {
        // Searches all comments, not one page. MIN over no rows yields NULL, which comes back as
        // null. Example: orderings 1.0, 2.0 and 3.5 with previousOrder 2.0 give 3.5.
        return queryNullableDouble("SELECT MIN(ordering) FROM Comment WHERE ordering > ?", previousOrder, continuation);
    }

    @Override
    public Object getAncestorId(final long commentId, Continuation<? super Long> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ancestorId FROM Comment WHERE commentId = ?", 1);
        _statement.bindLong(1, commentId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Returns null both when the comment is missing and when it has no parent;
                    // callers cannot tell these apart.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // The single argument goes through bindArgs, so a boxed double binds as REAL and a boxed long
    // as INTEGER. Returns the first row's first column, or null.
    private Object queryNullableDouble(String sql, Object arg, Continuation<? super Double> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        bindArgs(_statement, arg);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getDouble(0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMaxOrder(final long pageId, Continuation<? super CommentWithOrder> continuation) {
        // Alongside MAX, SQLite takes the bare commentId from the row that holds the maximum
        // ordering, so the pair names the page's last comment. With no comments the aggregate
        // still returns one row of NULLs, giving CommentWithOrder(null, null).
        return queryCommentWithOrder("SELECT commentId, MAX(ordering) AS maxOrder FROM Comment WHERE containerId = ?", pageId, continuation);
    }

    @Override
    public Object getMaxOrderOfReplies(final long commentId, Continuation<? super CommentWithOrder> continuation) {
        // Same pairing as getMaxOrder, limited to the direct replies of one comment.
        return queryCommentWithOrder("SELECT commentId, MAX(ordering) AS maxOrder FROM Comment WHERE ancestorId = ?", commentId, continuation);
    }

    private Object queryCommentWithOrder(String sql, long arg, Continuation<? super CommentWithOrder> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, arg);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentWithOrder>() {
            @Override
            public CommentWithOrder call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        // Either column may be NULL, for example when no rows matched the
                        // aggregate, so both are read as nullable.
                        final Long _commentId = _cursor.isNull(0) ? null : _cursor.getLong(0);
                        final Double _maxOrder = _cursor.isNull(1) ? null : _cursor.getDouble(1);
                        return new CommentWithOrder(_commentId, _maxOrder);
                    }
                    // Reached only if the query returns no row at all; this gives the same
                    // all-null result as an empty aggregate.
                    return new CommentWithOrder(null, null);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<CommentEntity> getComments(final String pageId) {
        // pageId is a String here, so bindArgs binds it as text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_COMMENTS + " WHERE containerId = ? ORDER BY ordering ASC", 1);
        bindArgs(_statement, pageId);
        // Plain blocking read. Room's check throws if it is called inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readComment(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<PageCommentWithAuthor>> observeComments(final String pageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_COMMENTS + " WHERE containerId = ? ORDER BY ordering ASC", 1);
        bindArgs(_statement, pageId);
        // The Callable runs again after each change to any of the three named tables, and the Flow
        // emits the fresh list.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"Person", "Page", "Comment"}, new Callable<List<PageCommentWithAuthor>>() {
            @Override
            public List<PageCommentWithAuthor> call() throws Exception {
                // Reading comments, authors and pages in one transaction makes all three reads see
                // the same database state.
                __db.beginTransaction();
                try {
                    // Author and page keys are collected first with null values, then filled in by
                    // fetchAuthors and fetchPages. A key with no matching row keeps null, so that
                    // comment gets a null author or page.
                    final List<CommentEntity> _comments = new ArrayList<CommentEntity>();
                    final ArrayMap<String, PersonEntity> _authors = new ArrayMap<String, PersonEntity>();
                    final LongSparseArray<PageEntity> _pages = new LongSparseArray<PageEntity>();
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        while (_cursor.moveToNext()) {
                            final CommentEntity _comment = readComment(_cursor);
                            _comments.add(_comment);
                            if (_comment.getCommentAuthorId() != null) {
                                _authors.put(_comment.getCommentAuthorId(), null);
                            }
                            if (_comment.getContainerId() != null) {
                                _pages.put(_comment.getContainerId(), null);
                            }
                        }
                    } finally {
                        _cursor.close();
                    }
                    // Two batched IN queries in total, instead of one lookup per comment.
                    fetchAuthors(_authors);
                    fetchPages(_pages);
                    final List<PageCommentWithAuthor> _result = new ArrayList<PageCommentWithAuthor>(_comments.size());
                    for (CommentEntity _comment : _comments) {
                        final PersonEntity _author = _comment.getCommentAuthorId() == null ? null : _authors.get(_comment.getCommentAuthorId());
                        final PageEntity _page = _comment.getContainerId() == null ? null : _pages.get(_comment.getContainerId());
                        _result.add(new PageCommentWithAuthor(_comment, _author, _page));
                    }
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The query object is released only when the Callable is garbage-collected,
                // because the Flow may run it again any number of times.
                _statement.release();
            }
        });
    }

    private void fetchAuthors(ArrayMap<String, PersonEntity> map) {
        // An empty map returns early, so no query with an empty IN list is sent.
        if (map.isEmpty()) {
            return;
        }
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(
                inClause("SELECT `personId`,`name`,`picUrl`,`sitePermissionType` FROM `Person` WHERE `personId` IN ", map.size(), ""),
                map.size());
        // Keys are bound as text at positions 1 to n, in the map's own key order.
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindString(i + 1, map.keyAt(i));
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                final PersonEntity _person = new PersonEntity(
                        _cursor.getString(0),
                        _cursor.isNull(1) ? null : _cursor.getString(1),
                        _cursor.isNull(2) ? null : _cursor.getString(2),
                        __confluenceSitePermissionTypeConverters.toConfluenceSitePermissionType(_cursor.isNull(3) ? null : _cursor.getString(3)));
                // The key comes from the row's personId, so each found row replaces the null
                // placeholder for that id.
                map.put(_person.getId(), _person);
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    private void fetchPages(LongSparseArray<PageEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(
                inClause("SELECT * FROM `Page` WHERE `pageDataId` IN ", map.size(), ""), map.size());
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(i + 1, map.keyAt(i));
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                final PageEntity _page = readPage(_cursor);
                // Keyed by pageDataId, which the comments' containerId values were matched
                // against.
                map.put(_page.getId(), _page);
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    private CommentEntity readComment(Cursor cursor) {
        // Columns are looked up by name, so this works for any SELECT on Comment. commentId uses
        // the throwing lookup, so a cursor without it raises an exception, while any other missing
        // column reads as null.
        final String _status = getString(cursor, "commentStatus");
        final CommentEntity _comment = new CommentEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "commentId")),
                getDouble(cursor, "ordering"),
                getLong(cursor, "ancestorId"),
                getLong(cursor, "rootAncestorId"),
                getLong(cursor, "containerId"),
                getString(cursor, "createdAt"),
                getInteger(cursor, "likeCount"),
                getBoolean(cursor, "isLikedByCurrentUser"),
                getString(cursor, "type"),
                getBoolean(cursor, "isEditable"),
                getBoolean(cursor, "isRemovable"),
                getBoolean(cursor, "isResolvable"),
                getBoolean(cursor, "isViewable"),
                getString(cursor, "commentAuthorId"),
                getString(cursor, "body"),
                getBoolean(cursor, "isResolved"),
                getString(cursor, "inlineText"),
                _status == null ? null : __commentStatusTypeConverters.toCommentStatus(_status),
                getInteger(cursor, "replyCount"));
        // A NULL or absent creationTimeMillis leaves whatever value the CommentEntity constructor
        // set.
        final Long _creationTimeMillis = getLong(cursor, "creationTimeMillis");
        if (_creationTimeMillis != null) {
            _comment.setCreationTimeMillis(_creationTimeMillis);
        }
        return _comment;
    }

    private PageEntity readPage(Cursor cursor) {
        // pageDataId is required. A NULL contentType becomes an empty string, so the page entity
        // never receives null there, and fromTime receives null when lastSeen or starredDate is
        // NULL.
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

    private static String getString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        // Index -1 means the cursor has no such column. Both that case and SQL NULL yield null,
        // and the other four helpers follow the same rule.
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

    private static Double getDouble(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    private static Boolean getBoolean(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndex(cursor, column);
        // Any non-zero integer reads as true, matching the 1 or 0 that bindNullableBoolean writes.
        return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    // An empty list, since the three converters used here are created as fields of this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
