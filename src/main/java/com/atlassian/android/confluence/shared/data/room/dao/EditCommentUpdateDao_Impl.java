/*
 * Stores an edited comment's body, createdAt and creationTimeMillis in the Comment table, keyed by
 * commentId. Both statements take the same values from an EditCommentUpdate in the same order,
 * binding a null string as SQL NULL, and the update adds the id once more for its WHERE clause.
 * Each public method is a suspend call that wraps its whole list in one transaction, so either
 * every statement in the batch takes effect or, if one throws, none does.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate;


import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes an edited comment's body and version time into the Comment table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EditCommentUpdateDao_Impl extends EditCommentUpdateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EditCommentUpdate> __insertionAdapterOfEditCommentUpdate;

    private final EntityDeletionOrUpdateAdapter<EditCommentUpdate> __updateAdapterOfEditCommentUpdate;

    public EditCommentUpdateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEditCommentUpdate = new EntityInsertionAdapter<EditCommentUpdate>(__db) {
            @Override
            public String createQuery() {
                // An id that is already stored is skipped and keeps its old body, so applying an
                // edit to a stored comment takes update.
                return "INSERT OR IGNORE INTO `Comment` (`commentId`,`body`,`createdAt`,`creationTimeMillis`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EditCommentUpdate value) {
                stmt.bindLong(1, value.getId());
                // A null body or createdAt is written as NULL, and bindString is only used for
                // non-null text; on update this clears the stored value.
                if (value.getBody() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBody());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedAt());
                }
                stmt.bindLong(4, value.getCreationTimeMillis());
            }
        };
        this.__updateAdapterOfEditCommentUpdate = new EntityDeletionOrUpdateAdapter<EditCommentUpdate>(__db) {
            @Override
            public String createQuery() {
                // The id fills both SET commentId and the WHERE clause, so the key does not
                // change; a comment with no stored row is not created.
                return "UPDATE OR ABORT `Comment` SET `commentId` = ?,`body` = ?,`createdAt` = ?,`creationTimeMillis` = ? WHERE `commentId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EditCommentUpdate value) {
                stmt.bindLong(1, value.getId());
                if (value.getBody() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBody());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedAt());
                }
                stmt.bindLong(4, value.getCreationTimeMillis());
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public Object insert(final List<EditCommentUpdate> entities, Continuation<? super List<Long>> continuation) {
        // Runs on Room's transaction executor while the caller suspends until it is done.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Row ids in input order, with -1 for each entity ignored because its id was
                    // already present.
                    List<Long> _result = __insertionAdapterOfEditCommentUpdate.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<EditCommentUpdate> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Executes the UPDATE for each entity in turn; the total changed-row count is
                    // not returned to the caller.
                    __updateAdapterOfEditCommentUpdate.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction without a successful mark rolls back all rows of the
                    // batch.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns an empty list, so this DAO needs no converters from the database.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
