/*
 * Writes a comment's status and creationTimeMillis into Comment rows keyed by commentId, turning
 * the status into text with a CommentStatusTypeConverters instance that the DAO owns. insert adds
 * rows only for ids not yet stored, and update rewrites the matching rows. Each call runs its
 * batch as one transaction on Room's transaction executor, so an entity that throws leaves none of
 * the batch written. Other Comment columns are not written by either statement.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.CommentStatusUpdate;
import com.atlassian.android.confluence.core.common.internal.data.db.CommentStatusTypeConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes a comment's local status into the Comment table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentStatusUpdateDao_Impl extends CommentStatusUpdateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CommentStatusUpdate> __insertionAdapterOfCommentStatusUpdate;

    // Both adapters' bind methods use this to turn a status into the string stored in
    // commentStatus; it is created together with the DAO.
    private final CommentStatusTypeConverters __commentStatusTypeConverters = new CommentStatusTypeConverters();

    private final EntityDeletionOrUpdateAdapter<CommentStatusUpdate> __updateAdapterOfCommentStatusUpdate;

    public CommentStatusUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommentStatusUpdate = new EntityInsertionAdapter<CommentStatusUpdate>(__db) {
            @Override
            public String createQuery() {
                // A row whose commentId already exists is left as it is, old status included, so
                // overwriting a stored status takes update.
                return "INSERT OR IGNORE INTO `Comment` (`commentId`,`commentStatus`,`creationTimeMillis`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentStatusUpdate value) {
                stmt.bindLong(1, value.getId());
                // A null status is stored as SQL NULL, and the converter is only called with a
                // non-null value.
                if (value.getCommentStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, __commentStatusTypeConverters.fromCommentStatus(value.getCommentStatus()));
                }
                stmt.bindLong(3, value.getCreationTimeMillis());
            }
        };
        this.__updateAdapterOfCommentStatusUpdate = new EntityDeletionOrUpdateAdapter<CommentStatusUpdate>(__db) {
            @Override
            public String createQuery() {
                // The id is bound at 1 and again at 4, so commentId keeps its value; OR ABORT
                // turns a constraint violation into an exception.
                return "UPDATE OR ABORT `Comment` SET `commentId` = ?,`commentStatus` = ?,`creationTimeMillis` = ? WHERE `commentId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommentStatusUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getCommentStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, __commentStatusTypeConverters.fromCommentStatus(value.getCommentStatus()));
                }
                stmt.bindLong(3, value.getCreationTimeMillis());
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<CommentStatusUpdate> entities, Continuation<? super List<Long>> continuation) {
        // The callable runs on Room's transaction executor while the caller suspends.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One id per entity in input order; -1 marks an entity that the insert skipped
                    // because its id already existed.
                    List<Long> _result = __insertionAdapterOfCommentStatusUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<CommentStatusUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the UPDATE for each entity; an id with no stored row changes nothing
                    // and raises no error.
                    __updateAdapterOfCommentStatusUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Without a successful mark the transaction rolls back here, so a failure
                    // midway undoes the earlier entities too.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns an empty list; the status converter is held as a field of this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
