/*
 * Writes comment like state into the Comment table through two suspend methods, each running its
 * whole list in one database transaction. insert adds rows only for commentIds not yet stored, and
 * update rewrites likeCount, isLikedByCurrentUser and creationTimeMillis on the row matched by
 * commentId. Both bind the same four values from a CommentLikeUpdate in the same order, and the
 * update binds the id a fifth time for its WHERE clause. Comment columns outside those four are
 * not written by either statement.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.CommentLikeUpdate;


import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a comment's like count and whether the current user likes it into the Comment table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentLikeUpdateDao_Impl extends CommentLikeUpdateDao {
    // Database whose transaction calls bracket every batch; both adapters are built against it to
    // compile their statements.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CommentLikeUpdate> __insertionAdapterOfCommentLikeUpdate;

    private final EntityDeletionOrUpdateAdapter<CommentLikeUpdate> __updateAdapterOfCommentLikeUpdate;

    public CommentLikeUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Only the four listed columns get values; an id that already has a row is skipped instead
        // of failing, so that row keeps its current like state.
        this.__insertionAdapterOfCommentLikeUpdate = new EntityInsertionAdapter<CommentLikeUpdate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Comment` (`commentId`,`likeCount`,`isLikedByCurrentUser`,`creationTimeMillis`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentLikeUpdate value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLikeCount());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp3 = value.isLikedByCurrentUser() ? 1 : 0;
                stmt.bindLong(3, _tmp3);
                stmt.bindLong(4, value.getCreationTimeMillis());
            }
        };
        this.__updateAdapterOfCommentLikeUpdate = new EntityDeletionOrUpdateAdapter<CommentLikeUpdate>(__db) {
            @Override
            public String createQuery() {
                // The id fills both slot 1 and slot 5, so commentId is set to its own value; an id
                // with no row matches nothing and nothing is created. ABORT makes a constraint
                // violation throw.
                return "UPDATE OR ABORT `Comment` SET `commentId` = ?,`likeCount` = ?,`isLikedByCurrentUser` = ?,`creationTimeMillis` = ? WHERE `commentId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentLikeUpdate value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLikeCount());
                final int _tmp3 = value.isLikedByCurrentUser() ? 1 : 0;
                stmt.bindLong(3, _tmp3);
                stmt.bindLong(4, value.getCreationTimeMillis());
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<CommentLikeUpdate> entities, Continuation<? super List<Long>> continuation) {
        // Passing true runs the callable on Room's transaction executor; the caller suspends until
        // it finishes, and the Object return follows the Kotlin suspend convention.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns one row id per entity in input order, with -1 for an entity skipped
                    // by OR IGNORE, e.g. [existing id, new id] gives [-1, new rowid].
                    List<Long> _result = __insertionAdapterOfCommentLikeUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // If an exception skipped setTransactionSuccessful, ending the transaction
                    // rolls it back, so the entire batch is discarded.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<CommentLikeUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the UPDATE once for each entity; the count of changed rows it returns
                    // is dropped.
                    __updateAdapterOfCommentLikeUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns an empty list, so the database supplies no type converters to this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
