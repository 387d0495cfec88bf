/*
 * Stores CloudNotification objects in the SQLite table `notifications` through Room and reads them
 * back, flattening each notification's nested Grouping and Metadata into prefixed columns and
 * rebuilding them on read. Writes go through an insert-or-replace adapter, an update-by-id adapter
 * and delete statements, and each write method here wraps its work in one transaction that commits
 * only if setTransactionSuccessful runs before endTransaction. The three reads (getAll,
 * getAllFlowable, getByIds) use the same row mapping: column indexes are looked up by name once
 * per query, then each row is decoded field by field. NotificationsTypeConverters turns Ari, Date,
 * the avatar list and the metadata map into column values and back on both paths. getAllFlowable
 * re-runs its query whenever Room reports a change to the notifications table.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db;

import android.database.Cursor;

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

import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Content;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Grouping;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Metadata;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationAvatar;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.converters.NotificationsTypeConverters;
import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Supplies the SQL and the binding logic behind the abstract NotificationsDao. All state is fixed
 * in the constructor, and every statement runs against the single RoomDatabase passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl extends NotificationsDao {
    // The database every statement is compiled against. Its begin/setSuccessful/end calls bracket
    // each write, and getAllFlowable watches it for table changes.
    private final RoomDatabase __db;

    // Used only by insertAll. It holds one INSERT OR REPLACE statement and rebinds it for each
    // entity in the list, so the 21 bind indexes in its bind method must stay in step with the
    // column list in its SQL.
    private final EntityInsertionAdapter<CloudNotification> __insertionAdapterOfCloudNotification;

    // Used only by updateAll. Its statement takes 22 parameters: the 21 SET values in the same
    // order as the insert, then the id again for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<CloudNotification> __updateAdapterOfCloudNotification;

    // One converter instance shared by every bind and read path in this class. A change to how a
    // type is encoded here must still decode the rows already stored in that format.
    private final NotificationsTypeConverters __notificationsTypeConverters = new NotificationsTypeConverters();

    // Shared compiled statement for deleteAll. It is acquired and released around each use, so the
    // same compiled SQL is reused instead of being compiled on every call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    // Builds the adapters and shared statements from SQL text plus bind logic. Room compiles each
    // statement from createQuery when it is first acquired, not here.
    public NotificationsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCloudNotification = new EntityInsertionAdapter<CloudNotification>(__db) {
            @Override
            public String createQuery() {
                // The 21 placeholders map one to one, in this order, to bind indexes 1 to 21 in
                // bind below. OR REPLACE means a row that conflicts on a unique or primary-key
                // column is removed and the new row is written. Inserting a notification that is
                // already stored therefore overwrites it instead of throwing.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`template`,`objectAri`,`objectId`,`eventType`,`timestamp`,`isRead`,`direct`,`avatars`,`creationTimeMillis`,`grouping_content_id`,`grouping_content_title`,`grouping_content_url`,`grouping_obj_id`,`grouping_obj_title`,`grouping_obj_url`,`metadata_data`,`metadata_content_id`,`metadata_content_title`,`metadata_content_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Writes one notification into the statement's parameters. Every nullable text value
            // goes through bindNull when absent, because bindString on Android's SQLite binding
            // does not accept null.
            @Override
            public void bind(SupportSQLiteStatement stmt, CloudNotification value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getTemplate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTemplate());
                }
                // The Ari is stored as text. Whatever AriToString returns for the object
                // (including for a null Ari) is stored as NULL when that result is null.
                final String _tmp = __notificationsTypeConverters.AriToString(value.getObjectAri());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getObjectId());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEventType());
                }
                // The timestamp column always receives a number from the converter, with no NULL
                // branch. The reads order rows by this stored long.
                stmt.bindLong(7, __notificationsTypeConverters.dateToTimestamp(value.getTimestamp()));
                // Booleans are stored as 1 or 0. The read side treats any non-zero value as true.
                final int _tmp_1 = value.isRead() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                final int _tmp_2 = value.getDirect() ? 1 : 0;
                stmt.bindLong(9, _tmp_2);
                // The whole avatar list is serialised into one text column. A null result from the
                // converter is stored as NULL.
                final String _tmp_3 = __notificationsTypeConverters.fromListOfAvatarsToString(value.getAvatars());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                // Stored as a primitive long, so it is never NULL. On read it is applied through a
                // setter rather than the constructor.
                stmt.bindLong(11, value.getCreationTimeMillis());
                // Grouping is flattened into parameters 12 to 17: container into 12 to 14 and obj
                // into 15 to 17. A missing Grouping or a missing part writes NULL into all of its
                // columns, which is how the read side detects absence. Example: container null and
                // obj id "o1", title "T", url null bind 12, 13, 14 as NULL, 15 as "o1", 16 as "T"
                // and 17 as NULL. This reads back as Grouping(null, Content("o1","T",null)).
                final Grouping _tmpGrouping = value.getGrouping();
                if (_tmpGrouping != null) {
                    final Content _tmpContent = _tmpGrouping.getContainer();
                    if (_tmpContent != null) {
                        if (_tmpContent.getId() == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, _tmpContent.getId());
                        }
                        if (_tmpContent.getTitle() == null) {
                            stmt.bindNull(13);
                        } else {
                            stmt.bindString(13, _tmpContent.getTitle());
                        }
                        if (_tmpContent.getUrl() == null) {
                            stmt.bindNull(14);
                        } else {
                            stmt.bindString(14, _tmpContent.getUrl());
                        }
                    } else {
                        // A missing container still has to clear all three of its parameters,
                        // because the statement is reused across entities.
                        stmt.bindNull(12);
                        stmt.bindNull(13);
                        stmt.bindNull(14);
                    }
                    final Content _tmpContent_1 = _tmpGrouping.getObj();
                    if (_tmpContent_1 != null) {
                        if (_tmpContent_1.getId() == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmpContent_1.getId());
                        }
                        if (_tmpContent_1.getTitle() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, _tmpContent_1.getTitle());
                        }
                        if (_tmpContent_1.getUrl() == null) {
                            stmt.bindNull(17);
                        } else {
                            stmt.bindString(17, _tmpContent_1.getUrl());
                        }
                    } else {
                        // Same rule for a missing obj. A row whose three obj columns are all NULL
                        // reads back with a null obj.
                        stmt.bindNull(15);
                        stmt.bindNull(16);
                        stmt.bindNull(17);
                    }
                } else {
                    // With no Grouping at all, all six grouping parameters are NULL. Note that a
                    // Grouping whose container and obj are both absent is stored the same way and
                    // reads back as a null Grouping.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                // Metadata is flattened into parameters 18 to 21: the serialised data map in 18
                // and its Content in 19 to 21. A Content whose id, title and url are all null is
                // written as three NULLs, the same as a missing Content, so it reads back as null.
                final Metadata _tmpMetadata = value.getMetadata();
                if (_tmpMetadata != null) {
                    // The map of JSON objects is turned into a single string. If the converter
                    // yields null, parameter 18 becomes NULL.
                    final String _tmp_4 = __notificationsTypeConverters.fromMapOfStringsAndJsonObjectsToString(_tmpMetadata.getData());
                    if (_tmp_4 == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmp_4);
                    }
                    final Content _tmpContent_2 = _tmpMetadata.getContent();
                    if (_tmpContent_2 != null) {
                        if (_tmpContent_2.getId() == null) {
                            stmt.bindNull(19);
                        } else {
                            stmt.bindString(19, _tmpContent_2.getId());
                        }
                        if (_tmpContent_2.getTitle() == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindString(20, _tmpContent_2.getTitle());
                        }
                        if (_tmpContent_2.getUrl() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindString(21, _tmpContent_2.getUrl());
                        }
                    } else {
                        stmt.bindNull(19);
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                    }
                } else {
                    // No Metadata at all clears all four metadata parameters, which the read side
                    // turns back into a null Metadata.
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<CloudNotification>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `notifications` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CloudNotification value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Shares the exact bind sequence of the insertion adapter for parameters 1 to 21, so any
        // column added to one must be added to both in the same position.
        this.__updateAdapterOfCloudNotification = new EntityDeletionOrUpdateAdapter<CloudNotification>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CloudNotification value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getTemplate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTemplate());
                }
                final String _tmp = __notificationsTypeConverters.AriToString(value.getObjectAri());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getObjectId());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEventType());
                }
                stmt.bindLong(7, __notificationsTypeConverters.dateToTimestamp(value.getTimestamp()));
                final int _tmp_1 = value.isRead() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                final int _tmp_2 = value.getDirect() ? 1 : 0;
                stmt.bindLong(9, _tmp_2);
                final String _tmp_3 = __notificationsTypeConverters.fromListOfAvatarsToString(value.getAvatars());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                stmt.bindLong(11, value.getCreationTimeMillis());
                final Grouping _tmpGrouping = value.getGrouping();
                if (_tmpGrouping != null) {
                    final Content _tmpContent = _tmpGrouping.getContainer();
                    if (_tmpContent != null) {
                        if (_tmpContent.getId() == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, _tmpContent.getId());
                        }
                        if (_tmpContent.getTitle() == null) {
                            stmt.bindNull(13);
                        } else {
                            stmt.bindString(13, _tmpContent.getTitle());
                        }
                        if (_tmpContent.getUrl() == null) {
                            stmt.bindNull(14);
                        } else {
                            stmt.bindString(14, _tmpContent.getUrl());
                        }
                    } else {
                        stmt.bindNull(12);
                        stmt.bindNull(13);
                        stmt.bindNull(14);
                    }
                    final Content _tmpContent_1 = _tmpGrouping.getObj();
                    if (_tmpContent_1 != null) {
                        if (_tmpContent_1.getId() == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmpContent_1.getId());
                        }
                        if (_tmpContent_1.getTitle() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, _tmpContent_1.getTitle());
                        }
                        if (_tmpContent_1.getUrl() == null) {
                            stmt.bindNull(17);
                        } else {
                            stmt.bindString(17, _tmpContent_1.getUrl());
                        }
                    } else {
                        stmt.bindNull(15);
                        stmt.bindNull(16);
                        stmt.bindNull(17);
                    }
                } else {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                final Metadata _tmpMetadata = value.getMetadata();
                if (_tmpMetadata != null) {
                    final String _tmp_4 = __notificationsTypeConverters.fromMapOfStringsAndJsonObjectsToString(_tmpMetadata.getData());
                    if (_tmp_4 == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmp_4);
                    }
                    final Content _tmpContent_2 = _tmpMetadata.getContent();
                    if (_tmpContent_2 != null) {
                        if (_tmpContent_2.getId() == null) {
                            stmt.bindNull(19);
                        } else {
                            stmt.bindString(19, _tmpContent_2.getId());
                        }
                        if (_tmpContent_2.getTitle() == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindString(20, _tmpContent_2.getTitle());
                        }
                        if (_tmpContent_2.getUrl() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindString(21, _tmpContent_2.getUrl());
                        }
                    } else {
                        stmt.bindNull(19);
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                    }
                } else {
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
                // Parameter 22 is the WHERE id, taken from the same entity. The row is found by
                // the entity's current id, and SET rewrites that id with the same value. A null id
                // binds NULL, and `id = NULL` matches no row in SQL, so such an entity updates
                // nothing.
                if (value.getId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. Inside updateAll that exception
                // skips setTransactionSuccessful, so endTransaction rolls back every update
                // already made in the same batch.
                return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`template` = ?,`objectAri` = ?,`objectId` = ?,`eventType` = ?,`timestamp` = ?,`isRead` = ?,`direct` = ?,`avatars` = ?,`creationTimeMillis` = ?,`grouping_content_id` = ?,`grouping_content_title` = ?,`grouping_content_url` = ?,`grouping_obj_id` = ?,`grouping_obj_title` = ?,`grouping_obj_url` = ?,`metadata_data` = ?,`metadata_content_id` = ?,`metadata_content_title` = ?,`metadata_content_url` = ? WHERE `id` = ?";
            }
        };
        // Deletes every row in the table. It has no parameters, so the shared statement can be
        // reused without rebinding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from notifications";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from notifications where id = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from notifications where grouping_obj_id = ?";
                return _query;
            }
        };
    }

    // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
    // never reached and endTransaction rolls back every row of the batch. An empty list commits a
    // transaction that writes nothing.
    @Override
    public void insertAll(final List<CloudNotification> notifications) {
        // Room's check that this blocking call is not made inside a suspending (coroutine)
        // transaction on this thread. It throws before any work is done.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE once per element, in list order. When two elements
            // conflict on the same key, the later one wins.
            __insertionAdapterOfCloudNotification.insert(notifications);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates each notification by id in one transaction. Entities whose id matches no row are
    // skipped without error, and the count of changed rows that handleMultiple returns is not
    // passed on.
    @Override
    public void updateAll(final List<CloudNotification> notifications) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One UPDATE per entity, reusing the compiled statement and rebinding all 22
            // parameters each time.
            __updateAdapterOfCloudNotification.handleMultiple(notifications);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the parent class's replaceAll inside a single transaction, so every statement it issues
    // commits together or is rolled back together if it throws.
    @Override
    public void replaceAll(final List<CloudNotification> notifications) {
        __db.beginTransaction();
        try {
            super.replaceAll(notifications);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties the table in one transaction. The statement is acquired before the transaction
    // begins and released in the finally block after it ends, so it is returned for reuse even
    // when the delete throws.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Runs the parameterless DELETE. The affected row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Reads every notification, newest timestamp first. Rows with equal timestamps come back in an
    // order SQLite does not fix.
    @Override
    public List<CloudNotification> getAll() {
        final String _sql = "SELECT * from notifications ORDER BY timestamp DESC";
        // Borrows a query object with room for zero bound arguments. It must be released in the
        // finally block below so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory first, and null means no
        // cancellation signal. The cursor must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // fails immediately if a column is missing, instead of reading the wrong data later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
            final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
            final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
            final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
            final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
            final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
            final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
            final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
            final int _cursorIndexOfContentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
            final int _cursorIndexOfContentTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
            final int _cursorIndexOfContentUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
            // Sized from the row count so the list does not grow while rows are added.
            final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
            // Each iteration decodes one row into a new CloudNotification. NULL text columns
            // become null fields, not empty strings.
            while (_cursor.moveToNext()) {
                final CloudNotification _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTemplate;
                if (_cursor.isNull(_cursorIndexOfTemplate)) {
                    _tmpTemplate = null;
                } else {
                    _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                }
                final Ari _tmpObjectAri;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfObjectAri)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfObjectAri);
                }
                // The stored text, or null, is handed to stringToAri. Whatever the converter
                // returns for null becomes the object's Ari.
                _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
                final String _tmpObjectId;
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _tmpObjectId = null;
                } else {
                    _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final long _tmp_1;
                // Read without an isNull check, matching the write side, which always binds a
                // number here.
                _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                final Date _tmpTimestamp;
                _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                // Any non-zero stored value means read. For example, 1 gives true and 0 gives
                // false.
                _tmpIsRead = _tmp_2 != 0;
                final boolean _tmpDirect;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
                _tmpDirect = _tmp_3 != 0;
                final ArrayList<NotificationAvatar> _tmpAvatars;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAvatars)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
                }
                // The avatar list is rebuilt from its one text column. A NULL column is passed to
                // the converter as null.
                _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
                final Grouping _tmpGrouping;
                // The Grouping is left null only when all six grouping columns are NULL. Example:
                // a row with only grouping_obj_url set yields Grouping(null,
                // Content(null,null,url)).
                if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                    _tmpGrouping = null;
                } else {
                    final Content _tmpContent;
                    // The container Content is null only when its id, title and url columns are
                    // all NULL. Otherwise it is built even if some of its fields are null.
                    if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentUrl)) {
                        _tmpContent = null;
                    } else {
                        final String _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getString(_cursorIndexOfContentId);
                        }
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfContentTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        _tmpContent = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
                    }
                    final Content _tmpContent_1;
                    // The same all-three-NULL rule decides whether obj is null.
                    if (_cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                        _tmpContent_1 = null;
                    } else {
                        final String _tmpId_2;
                        if (_cursor.isNull(_cursorIndexOfObjId)) {
                            _tmpId_2 = null;
                        } else {
                            _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
                        }
                        final String _tmpTitle_2;
                        if (_cursor.isNull(_cursorIndexOfObjTitle)) {
                            _tmpTitle_2 = null;
                        } else {
                            _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
                        }
                        final String _tmpUrl_1;
                        if (_cursor.isNull(_cursorIndexOfObjUrl)) {
                            _tmpUrl_1 = null;
                        } else {
                            _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
                        }
                        _tmpContent_1 = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
                    }
                    _tmpGrouping = new Grouping(_tmpContent,_tmpContent_1);
                }
                final Metadata _tmpMetadata;
                // Metadata is null only when the data column and all three metadata content
                // columns are NULL. If only the content columns hold values, the data converter is
                // still called with null.
                if (_cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfContentId_1) && _cursor.isNull(_cursorIndexOfContentTitle_1) && _cursor.isNull(_cursorIndexOfContentUrl_1)) {
                    _tmpMetadata = null;
                } else {
                    final HashMap<String, JSONObject> _tmpData;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfData)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfData);
                    }
                    // The JSON map is rebuilt from text. A NULL column reaches the converter as
                    // null.
                    _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
                    final Content _tmpContent_2;
                    // As with grouping, the metadata Content is null only when its three columns
                    // are all NULL.
                    if (_cursor.isNull(_cursorIndexOfContentId_1) && _cursor.isNull(_cursorIndexOfContentTitle_1) && _cursor.isNull(_cursorIndexOfContentUrl_1)) {
                        _tmpContent_2 = null;
                    } else {
                        final String _tmpId_3;
                        if (_cursor.isNull(_cursorIndexOfContentId_1)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = _cursor.getString(_cursorIndexOfContentId_1);
                        }
                        final String _tmpTitle_3;
                        if (_cursor.isNull(_cursorIndexOfContentTitle_1)) {
                            _tmpTitle_3 = null;
                        } else {
                            _tmpTitle_3 = _cursor.getString(_cursorIndexOfContentTitle_1);
                        }
                        final String _tmpUrl_2;
                        if (_cursor.isNull(_cursorIndexOfContentUrl_1)) {
                            _tmpUrl_2 = null;
                        } else {
                            _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl_1);
                        }
                        _tmpContent_2 = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
                    }
                    _tmpMetadata = new Metadata(_tmpContent_2,_tmpData);
                }
                // The constructor takes every mapped field except creationTimeMillis, so that
                // value is applied next.
                _item = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpIsRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
                final long _tmpCreationTimeMillis;
                _tmpCreationTimeMillis = _cursor.getLong(_cursorIndexOfCreationTimeMillis);
                // Applies the stored creation time after construction. Without this the object
                // would keep whatever value the constructor assigns instead of the stored one.
                _item.setCreationTimeMillis(_tmpCreationTimeMillis);
                _result.add(_item);
            }
            // The list may be empty. The finally block still closes the cursor and releases the
            // borrowed query.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a stream that runs the same query as getAll on subscription and again each time Room
    // reports a write to the notifications table, emitting the full sorted list each time.
    @Override
    public Flowable<List<CloudNotification>> getAllFlowable() {
        final String _sql = "SELECT * from notifications ORDER BY timestamp DESC";
        // Acquired once when the Flowable is created, not per emission, because every re-run of
        // call() binds and executes this same query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name list tells Room which table's changes trigger a new query. Writes to any
        // other table never cause an emission here.
        return RxRoom.createFlowable(__db, new String[]{"notifications"}, new Callable<List<CloudNotification>>() {
            @Override
            public List<CloudNotification> call() throws Exception {
                // Each run opens and closes its own cursor with the same settings as getAll. The
                // shared query object stays held across runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved by name on every run, because each run works on a fresh
                    // cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
                    final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
                    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
                    final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
                    final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
                    final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
                    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
                    final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
                    final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
                    final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
                    final int _cursorIndexOfContentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
                    final int _cursorIndexOfContentTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
                    final int _cursorIndexOfContentUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
                    final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
                    // Row decoding is the same as getAll. Any change to the column mapping has to
                    // be made in all three read methods alike.
                    while (_cursor.moveToNext()) {
                        final CloudNotification _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpTemplate;
                        if (_cursor.isNull(_cursorIndexOfTemplate)) {
                            _tmpTemplate = null;
                        } else {
                            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                        }
                        final Ari _tmpObjectAri;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfObjectAri)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfObjectAri);
                        }
                        _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
                        final String _tmpObjectId;
                        if (_cursor.isNull(_cursorIndexOfObjectId)) {
                            _tmpObjectId = null;
                        } else {
                            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                        }
                        final String _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                        }
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                        final Date _tmpTimestamp;
                        _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
                        final boolean _tmpIsRead;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_2 != 0;
                        final boolean _tmpDirect;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
                        _tmpDirect = _tmp_3 != 0;
                        final ArrayList<NotificationAvatar> _tmpAvatars;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAvatars)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
                        }
                        _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
                        final Grouping _tmpGrouping;
                        // The Grouping is null only when all six grouping columns are NULL, as in
                        // getAll.
                        if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                            _tmpGrouping = null;
                        } else {
                            final Content _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentUrl)) {
                                _tmpContent = null;
                            } else {
                                final String _tmpId_1;
                                if (_cursor.isNull(_cursorIndexOfContentId)) {
                                    _tmpId_1 = null;
                                } else {
                                    _tmpId_1 = _cursor.getString(_cursorIndexOfContentId);
                                }
                                final String _tmpTitle_1;
                                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                                    _tmpTitle_1 = null;
                                } else {
                                    _tmpTitle_1 = _cursor.getString(_cursorIndexOfContentTitle);
                                }
                                final String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfContentUrl);
                                }
                                _tmpContent = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
                            }
                            final Content _tmpContent_1;
                            if (_cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                                _tmpContent_1 = null;
                            } else {
                                final String _tmpId_2;
                                if (_cursor.isNull(_cursorIndexOfObjId)) {
                                    _tmpId_2 = null;
                                } else {
                                    _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
                                }
                                final String _tmpTitle_2;
                                if (_cursor.isNull(_cursorIndexOfObjTitle)) {
                                    _tmpTitle_2 = null;
                                } else {
                                    _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
                                }
                                final String _tmpUrl_1;
                                if (_cursor.isNull(_cursorIndexOfObjUrl)) {
                                    _tmpUrl_1 = null;
                                } else {
                                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
                                }
                                _tmpContent_1 = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
                            }
                            _tmpGrouping = new Grouping(_tmpContent,_tmpContent_1);
                        }
                        final Metadata _tmpMetadata;
                        // The Metadata is null only when all four metadata columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfContentId_1) && _cursor.isNull(_cursorIndexOfContentTitle_1) && _cursor.isNull(_cursorIndexOfContentUrl_1)) {
                            _tmpMetadata = null;
                        } else {
                            final HashMap<String, JSONObject> _tmpData;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfData)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfData);
                            }
                            _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
                            final Content _tmpContent_2;
                            if (_cursor.isNull(_cursorIndexOfContentId_1) && _cursor.isNull(_cursorIndexOfContentTitle_1) && _cursor.isNull(_cursorIndexOfContentUrl_1)) {
                                _tmpContent_2 = null;
                            } else {
                                final String _tmpId_3;
                                if (_cursor.isNull(_cursorIndexOfContentId_1)) {
                                    _tmpId_3 = null;
                                } else {
                                    _tmpId_3 = _cursor.getString(_cursorIndexOfContentId_1);
                                }
                                final String _tmpTitle_3;
                                if (_cursor.isNull(_cursorIndexOfContentTitle_1)) {
                                    _tmpTitle_3 = null;
                                } else {
                                    _tmpTitle_3 = _cursor.getString(_cursorIndexOfContentTitle_1);
                                }
                                final String _tmpUrl_2;
                                if (_cursor.isNull(_cursorIndexOfContentUrl_1)) {
                                    _tmpUrl_2 = null;
                                } else {
                                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl_1);
                                }
                                _tmpContent_2 = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
                            }
                            _tmpMetadata = new Metadata(_tmpContent_2,_tmpData);
                        }
                        _item = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpIsRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
                        final long _tmpCreationTimeMillis;
                        _tmpCreationTimeMillis = _cursor.getLong(_cursorIndexOfCreationTimeMillis);
                        // creationTimeMillis is applied through the setter, as in getAll, because
                        // it is not a constructor argument.
                        _item.setCreationTimeMillis(_tmpCreationTimeMillis);
                        _result.add(_item);
                    }
                    // Becomes one emission of the Flowable. An empty table emits an empty list.
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query object outlives this run, so the
                    // next re-run can use it again.
                    _cursor.close();
                }
            }

            // The shared query object is released only when this callable is garbage collected,
            // because each re-run of call() reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Reads the notifications whose id is in the given list, newest timestamp first. Order follows
    // the timestamp, not the input order. Ids with no row are left out, and a duplicated id still
    // yields its row once.
    @Override
    public List<CloudNotification> getByIds(final List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per id. For example, ids ["a","b","c"] build "SELECT *
        // from notifications WHERE id IN(?,?,?) ORDER BY timestamp DESC".
        _stringBuilder.append("SELECT * from notifications WHERE id IN(");
        final int _inputSize = ids.size();
        // With an empty list this appends nothing, giving "IN()". SQLite accepts an empty IN list
        // and matches no rows, so the result is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY timestamp DESC");
        final String _sql = _stringBuilder.toString();
        // One bound argument per id, because the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Parameters are 1-based, so the first id goes to index 1. A null id is bound as NULL, and
        // since `id = NULL` is never true it matches nothing.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor setup as getAll. The result is closed and released in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name-based index lookup, identical to the other reads, so the query can use SELECT *
            // without relying on column order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
            final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
            final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
            final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
            final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
            final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
            final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
            final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
            final int _cursorIndexOfContentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
            final int _cursorIndexOfContentTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
            final int _cursorIndexOfContentUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
            final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
            // Each row is decoded exactly as in getAll.
            while (_cursor.moveToNext()) {
                final CloudNotification _item_1;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTemplate;
                if (_cursor.isNull(_cursorIndexOfTemplate)) {
                    _tmpTemplate = null;
                } else {
                    _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                }
                final Ari _tmpObjectAri;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfObjectAri)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfObjectAri);
                }
                _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
                final String _tmpObjectId;
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _tmpObjectId = null;
                } else {
                    _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                final Date _tmpTimestamp;
                _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
                final boolean _tmpIsRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_2 != 0;
                final boolean _tmpDirect;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
                _tmpDirect = _tmp_3 != 0;
                final ArrayList<NotificationAvatar> _tmpAvatars;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAvatars)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
                }
                _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
                final Grouping _tmpGrouping;
                // The Grouping is null only when all six grouping columns are NULL.
                if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                    _tmpGrouping = null;
                } else {
                    final Content _tmpContent;
                    if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentUrl)) {
                        _tmpContent = null;
                    } else {
                        final String _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getString(_cursorIndexOfContentId);
                        }
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfContentTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        _tmpContent = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
                    }
                    final Content _tmpContent_1;
                    if (_cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                        _tmpContent_1 = null;
                    } else {
                        final String _tmpId_2;
                        if (_cursor.isNull(_cursorIndexOfObjId)) {
                            _tmpId_2 = null;
                        } else {
                            _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
                        }
                        final String _tmpTitle_2;
                        if (_cursor.isNull(_cursorIndexOfObjTitle)) {
                            _tmpTitle_2 = null;
                        } else {
                            _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
                        }
                        final String _tmpUrl_1;
                        if (_cursor.isNull(_cursorIndexOfObjUrl)) {
                            _tmpUrl_1 = null;
                        } else {
                            _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
                        }
                        _tmpContent_1 = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
                    }
                    _tmpGrouping = new Grouping(_tmpContent,_tmpContent_1);
                }
                final Metadata _tmpMetadata;
                // The Metadata is null only when the data column and the three metadata content
                // columns are all NULL.
                if (_cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfContentId_1) && _cursor.isNull(_cursorIndexOfContentTitle_1) && _cursor.isNull(_cursorIndexOfContentUrl_1)) {
                    _tmpMetadata = null;
                } else {
                    final HashMap<String, JSONObject> _tmpData;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfData)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfData);
                    }
                    _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
                    final Content _tmpContent_2;
                    if (_cursor.isNull(_cursorIndexOfContentId_1) && _cursor.isNull(_cursorIndexOfContentTitle_1) && _cursor.isNull(_cursorIndexOfContentUrl_1)) {
                        _tmpContent_2 = null;
                    } else {
                        final String _tmpId_3;
                        if (_cursor.isNull(_cursorIndexOfContentId_1)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = _cursor.getString(_cursorIndexOfContentId_1);
                        }
                        final String _tmpTitle_3;
                        if (_cursor.isNull(_cursorIndexOfContentTitle_1)) {
                            _tmpTitle_3 = null;
                        } else {
                            _tmpTitle_3 = _cursor.getString(_cursorIndexOfContentTitle_1);
                        }
                        final String _tmpUrl_2;
                        if (_cursor.isNull(_cursorIndexOfContentUrl_1)) {
                            _tmpUrl_2 = null;
                        } else {
                            _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl_1);
                        }
                        _tmpContent_2 = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
                    }
                    _tmpMetadata = new Metadata(_tmpContent_2,_tmpData);
                }
                _item_1 = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpIsRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
                final long _tmpCreationTimeMillis;
                _tmpCreationTimeMillis = _cursor.getLong(_cursorIndexOfCreationTimeMillis);
                // The stored creation time is applied after construction, as in the other reads.
                _item_1.setCreationTimeMillis(_tmpCreationTimeMillis);
                _result.add(_item_1);
            }
            // May hold fewer items than ids were given, because unmatched ids produce no row.
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the borrowed query is returned.
            _statement.release();
        }
    }

    // Deletes the rows whose id is in the list, inside one transaction. Null ids match nothing. An
    // empty list builds "IN()", which SQLite accepts and which deletes nothing.
    @Override
    public void deleteByIds(final List<String> ids) {
        __db.assertNotSuspendingTransaction();
        // The SQL text depends on the list size, so this statement is built and compiled on each
        // call instead of being shared like deleteAll's.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from notifications WHERE id IN(");
        final int _inputSize = ids.size();
        // One placeholder per id. For example, two ids give "DELETE from notifications WHERE id
        // IN(?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Binding starts at index 1 and advances once per element, so parameter n holds the n-th
        // id in list order.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction starts. Only the delete itself runs inside it,
        // and it is rolled back if it throws.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns an empty list, so this class lists no converter classes that must be supplied from
    // outside.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
