/*
 * Reads and writes, through Room, the ReactedUser table, which links a user id to one emoji
 * reaction keyed by container, object and emoji ids. The constructor builds three statement
 * holders over the shared database handle: an insert that skips conflicting rows, an update
 * matched on all four columns, and a delete for one emoji's rows. Each write is a suspend call
 * whose work runs inside its own transaction. observe joins Reaction, ReactedUser and Person and
 * returns a Flow of the matching people, re-queried when any of those three tables changes.
 */
package com.atlassian.android.confluence.shared.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType;
import com.atlassian.android.confluence.shared.data.room.PersonEntity;
import com.atlassian.android.confluence.shared.data.room.ReactedUserEntity;
import com.atlassian.android.confluence.shared.data.room.converter.ConfluenceSitePermissionTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReactedUserDao_Impl extends ReactedUserDao {
    // Database handle shared by every statement holder and transaction in this class.
    private final RoomDatabase __db;

    // Built once in the constructor; it prepares the statement from createQuery and calls bind
    // once per entity.
    private final EntityInsertionAdapter<ReactedUserEntity> __insertionAdapterOfReactedUserEntity;

    // Turns the stored sitePermissionType text into a ConfluenceSitePermissionType while observe
    // reads rows.
    private final ConfluenceSitePermissionTypeConverters __confluenceSitePermissionTypeConverters =
            new ConfluenceSitePermissionTypeConverters();

    // handleMultiple runs the UPDATE once per entity, binding that entity's values.
    private final EntityDeletionOrUpdateAdapter<ReactedUserEntity> __updateAdapterOfReactedUserEntity;

    // One reusable compiled DELETE; each acquire must be matched by a release so later calls can
    // reuse it.
    private final SharedSQLiteStatement __preparedStmtOfClearAllForEmoji;

    public ReactedUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReactedUserEntity = new EntityInsertionAdapter<ReactedUserEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing the
                // whole batch. Placeholders 1 to 4 follow the column order listed here.
                return "INSERT OR IGNORE INTO `ReactedUser` (`containerAri`,`objectAri`,`emojiId`,`userId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReactedUserEntity value) {
                // Null fields bind NULL explicitly because bindString rejects a null value.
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
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
            }
        };
        this.__updateAdapterOfReactedUserEntity = new EntityDeletionOrUpdateAdapter<ReactedUserEntity>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause matches on all four columns, so placeholders 5 to 8 take the
                // same four values as 1 to 4. A NULL in the WHERE half is compared with = and
                // matches no row, so an entity with any null field updates nothing.
                return "UPDATE OR ABORT `ReactedUser` SET `containerAri` = ?,`objectAri` = ?,`emojiId` = ?,`userId` = ? WHERE `containerAri` = ? AND `objectAri` = ? AND `emojiId` = ? AND `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReactedUserEntity value) {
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
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                // Second pass binds the same getters to the WHERE placeholders; keep this order in
                // step with createQuery.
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
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
            }
        };
        this.__preparedStmtOfClearAllForEmoji = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every user row for one emoji on one object; placeholders 1, 2 and 3 take
                // containerAri, objectAri and emojiId.
                final String _query = "\n"
                        + "        DELETE FROM ReactedUser WHERE containerAri = ? AND objectAri = ? AND emojiId = ?\n"
                        + "    ";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final List<ReactedUserEntity> reactedUserList,
                         Continuation<? super List<Long>> continuation) {
        // The true flag marks this work as a transaction for Room; the Callable also opens one
        // itself so the whole list commits together or, on an exception, not at all.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns one row id per entity in list order; an empty input list writes
                    // nothing and gives an empty list.
                    List<Long> _result = __insertionAdapterOfReactedUserEntity.insertAndReturnIdsList(reactedUserList)
                            ;
                    // Must follow all the inserts: endTransaction commits only if this line was
                    // reached, so an exception above rolls the batch back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final List<ReactedUserEntity> reactedUserList,
                         Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the update per entity; the summed affected-row count it returns is
                    // dropped, and an entity with no matching row is passed over without error.
                    __updateAdapterOfReactedUserEntity.handleMultiple(reactedUserList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAllForEmoji(final String containerAri, final String objectAri,
                                   final String emojiId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Gets the shared statement, or a fresh one if another call holds it; the finally
                // block gives it back.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllForEmoji.acquire();
                int _argIndex = 1;
                if (containerAri == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, containerAri);
                }
                _argIndex = 2;
                if (objectAri == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, objectAri);
                }
                _argIndex = 3;
                if (emojiId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, emojiId);
                }
                // Arguments are bound before the transaction opens; the delete commits only if
                // executeUpdateDelete returns normally.
                __db.beginTransaction();
                try {
                    // A null argument binds NULL, which = never matches, so such a call deletes no
                    // rows.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction so the statement is returned even when the
                    // delete throws.
                    __preparedStmtOfClearAllForEmoji.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PersonEntity>> observe(final String containerAri, final String objectAri,
                                            final String emojiId) {
        // SELECT * returns columns from all three tables, but only the four Person columns are
        // read below, by name.
        final String _sql = "\n"
                + "                SELECT * FROM Reaction\n"
                + "                INNER JOIN ReactedUser \n"
                + "                ON Reaction.containerAri = ReactedUser.containerAri\n"
                + "                AND Reaction.objectAri = ReactedUser.objectAri\n"
                + "                AND Reaction.emojiId = ReactedUser.emojiId\n"
                + "                INNER JOIN Person\n"
                + "                ON Person.personId = ReactedUser.userId\n"
                + "                WHERE Reaction.containerAri = ?\n"
                + "                AND Reaction.objectAri = ?\n"
                + "                AND Reaction.emojiId = ?\n"
                + "        ";
        final int _argCount = 3;
        // Pooled query object, bound once here and reused on every re-run of the Flow, so it is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (containerAri == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, containerAri);
        }
        _argIndex = 2;
        if (objectAri == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectAri);
        }
        _argIndex = 3;
        if (emojiId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, emojiId);
        }
        // Any write to Reaction, ReactedUser or Person re-runs the Callable and emits a new list;
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Reaction", "ReactedUser", "Person"}, new Callable<List<PersonEntity>>() {
            @Override
            public List<PersonEntity> call() throws Exception {
                // false skips copying the cursor into memory; null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are found by name on each run; a missing column throws rather than
                    // reading the wrong field.
                    final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
                    final int _cursorIndexOfSitePermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePermissionType");
                    // Presized to the row count; no matches gives an empty list, never null.
                    final List<PersonEntity> _result = new ArrayList<PersonEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PersonEntity _item;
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
                        final String _tmpSitePermissionType;
                        if (_cursor.isNull(_cursorIndexOfSitePermissionType)) {
                            _tmpSitePermissionType = null;
                        } else {
                            _tmpSitePermissionType = _cursor.getString(_cursorIndexOfSitePermissionType);
                        }
                        final ConfluenceSitePermissionType _tmpConfluenceSitePermissionType;
                        // When the column is NULL the converter receives null.
                        _tmpConfluenceSitePermissionType = __confluenceSitePermissionTypeConverters.toConfluenceSitePermissionType(_tmpSitePermissionType);
                        // One PersonEntity per joined row, in cursor order.
                        _item = new PersonEntity(_tmpPersonId,_tmpName,_tmpPicUrl,_tmpConfluenceSitePermissionType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor on every run, even when a column lookup or the converter
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when the Callable is garbage collected, since the
                // Flow may query again at any time until then.
                _statement.release();
            }
        });
    }

    // Empty because the permission converter is created directly in a field, so no converter
    // instance has to be supplied from outside.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
