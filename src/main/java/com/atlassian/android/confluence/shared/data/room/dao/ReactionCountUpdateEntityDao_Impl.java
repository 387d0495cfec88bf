/*
 * Writes reaction counts into the Reaction table through Room, with ReactionCountUpdate standing
 * for that table's containerAri, objectAri, emojiId and count columns. The constructor builds an
 * insert that skips conflicting rows and an update that rewrites a row matched by its container,
 * object and emoji ids. Both writes are suspend calls that run their whole list inside one
 * transaction, so a failure part way through rolls back every row of that call.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReactionCountUpdateEntityDao_Impl extends ReactionCountUpdateEntityDao {
    // Database handle shared by both adapters and both transactions.
    private final RoomDatabase __db;

    // Insert helper; it prepares the statement from createQuery and calls bind once per update
    // object.
    private final EntityInsertionAdapter<ReactionCountUpdate> __insertionAdapterOfReactionCountUpdateAsReactionEntity;

    // Update helper; handleMultiple runs the UPDATE once per update object.
    private final EntityDeletionOrUpdateAdapter<ReactionCountUpdate> __updateAdapterOfReactionCountUpdateAsReactionEntity;

    public ReactionCountUpdateEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReactionCountUpdateAsReactionEntity = new EntityInsertionAdapter<ReactionCountUpdate>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE leaves an existing conflicting row, and its count, untouched instead
                // of failing the batch.
                return "INSERT OR IGNORE INTO `Reaction` (`containerAri`,`objectAri`,`emojiId`,`count`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReactionCountUpdate value) {
                // Null key fields bind NULL explicitly because bindString rejects a null value.
                if (value.getContainerAri() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContainerAri());
                }
                if (value.getObjectAri() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getObjectAri());
                }
                if (value.getEmojiId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmojiId());
                }
                // count is bound as a long with no null branch, unlike the three text columns.
                stmt.bindLong(4, value.getCount());
            }
        };
        this.__updateAdapterOfReactionCountUpdateAsReactionEntity = new EntityDeletionOrUpdateAdapter<ReactionCountUpdate>(__db) {
            @Override
            public String createQuery() {
                // Matches on the three id columns only, so count is the one value that can
                // actually differ; an update object with a null id matches no row.
                return "UPDATE OR ABORT `Reaction` SET `containerAri` = ?,`objectAri` = ?,`emojiId` = ?,`count` = ? WHERE `containerAri` = ? AND `objectAri` = ? AND `emojiId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReactionCountUpdate value) {
                if (value.getContainerAri() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContainerAri());
                }
                if (value.getObjectAri() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getObjectAri());
                }
                if (value.getEmojiId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmojiId());
                }
                stmt.bindLong(4, value.getCount());
                // Placeholders 5 to 7 repeat the ids from 1 to 3 for the WHERE clause; keep them
                // in step with createQuery.
                if (value.getContainerAri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContainerAri());
                }
                if (value.getObjectAri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getObjectAri());
                }
                if (value.getEmojiId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEmojiId());
                }
            }
        };
    }

    @Override
    public Object insert(final List<ReactionCountUpdate> reactionUpdateList,
                         Continuation<? super List<Long>> continuation) {
        // The true flag marks this as a transaction for Room; the explicit begin and end below
        // make the whole list commit or roll back together.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One row id per update object, in list order; an empty list writes nothing.
                    List<Long> _result = __insertionAdapterOfReactionCountUpdateAsReactionEntity.insertAndReturnIdsList(reactionUpdateList)
                            ;
                    // Only reached when every insert succeeded; without it endTransaction rolls
                    // the batch back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<ReactionCountUpdate> reactionUpdateList,
                         Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The summed affected-row count is dropped; update objects with no matching
                    // row are passed over without error.
                    __updateAdapterOfReactionCountUpdateAsReactionEntity.handleMultiple(reactionUpdateList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Empty: no converter instance has to be supplied from outside for this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
