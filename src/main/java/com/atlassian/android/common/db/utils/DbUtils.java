package com.atlassian.android.common.db.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.infrastructure.common.FuncUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DbUtils {
    private static final String TAG = "DbUtils";

    /**
     * Executes an SQL query against database <code>db</code>. The query runs when the returned Observable is
     * subscribed to.
     *
     * @param db database against which it runs the query
     * @param sql the actual query to be performed
     * @return the result of the query provided
     */
    public static Observable<Cursor> query(final BriteDatabase db, final String sql, final String... args) {
        // These checks run when query is called, not on subscription, so a null db or sql fails at
        // once.
        StateUtils.checkNotNull(db, "db is NULL");
        StateUtils.checkNotNull(sql, "sql is NULL");

        // defer holds off db.query until subscription, so each subscriber runs the query again and
        // gets its own Cursor, which that subscriber must close. asDbItem and asDbList close it.
        return Observable.defer(new Func0<Observable<Cursor>>() {
            @Override
            public Observable<Cursor> call() {
                Sawyer.unsafe.d(TAG, "Running query: %s", sql);

                return Observable.just(db.query(sql, args));
            }
        });
    }

    /**
     * Gets a long value from Cursor at the column index given by <code>columnName</code> .
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return long value from the cursor column
     */
    public static Long getLong(Cursor c, String columnName) {
        return c.getLong(c.getColumnIndex(columnName));
    }

    /**
     * Gets a nullable long value from Cursor at the column index given by <code>columnName</code> .
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return long value from the cursor column or NULL if the backing column field is NULL
     */
    public static Long getNullableLong(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);

        // isNull is checked first so a NULL column gives null rather than whatever getLong returns
        // for NULL.
        return c.isNull(columnIndex) ? null : c.getLong(columnIndex);
    }

    /**
     * Gets an int value from Cursor at the column index given by <code>columnName</code> .
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return int value from the cursor column
     */
    public static Integer getInt(Cursor c, String columnName) {
        return c.getInt(c.getColumnIndex(columnName));
    }

    /**
     * Gets a nullable int value from Cursor at the column index given by <code>columnName</code> .
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return int value from the cursor column or NULL if the backing column field is NULL
     */
    @SuppressWarnings("unused")
    public static Integer getNullableInt(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);

        return c.isNull(columnIndex) ? null : c.getInt(columnIndex);
    }

    /**
     * Gets a string value from Cursor at the column index given by <code>columnName</code> .
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return string value from the cursor column
     */
    public static String getString(Cursor c, String columnName) {
        return c.getString(c.getColumnIndex(columnName));
    }

    /**
     * Gets a nullable string value from Cursor at the column index given by <code>columnName</code> .
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return string value from the cursor column or NULL if the backing column field is NULL
     */
    public static String getNullableString(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);

        return c.isNull(columnIndex) ? null : c.getString(columnIndex);
    }

    /**
     * Gets a boolean value from Cursor at the column index given by <code>columnName</code> . The assumption is that the
     * value read is stored as an SQLite short.
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return boolean value from the cursor column
     */
    public static Boolean getBool(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);

        // NULL reads as false, and only a stored 1 is true. Values 0, 2 and -1 all give false.
        return !(c.isNull(columnIndex)) && (c.getShort(columnIndex) == 1);
    }

    /**
     * Gets a nullable boolean value from Cursor at the column index given by <code>columnName</code> . The assumption is
     * that the value read is stored as an SQLite short.
     *
     * @param c filed with bind data and focused on the appropriate row.
     * @param columnName column name whose value is to be retrieved.
     * @return boolean value from the cursor column stored as an SQL short inside a an SQLite database or NULL if the
     * backing column field is NULL
     */
    @SuppressWarnings("unused")
    public static Boolean getNullableBoolean(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);

        // Same rule as getBool, except that NULL stays null.
        return c.isNull(columnIndex) ? null : (c.getShort(columnIndex) == 1);
    }

    /**
     * Inserts <code>writeables</code> into <code>table</code>, replacing conflicting rows.
     */
    public static void write(BriteDatabase database, String table, Writeable... writeables) {
        // With CONFLICT_REPLACE, a row that conflicts on a unique key is deleted and the new row
        // is inserted in its place.
        write(database, table, SQLiteDatabase.CONFLICT_REPLACE, writeables);
    }

    /**
     * Inserts <code>writeables</code> into <code>table</code>, replacing conflicting rows.
     */
    @SuppressWarnings("WeakerAccess")
    public static void write(BriteDatabase database, String table, List<? extends Writeable> writeables) {
        write(database, table, SQLiteDatabase.CONFLICT_REPLACE, writeables);
    }

    /**
     * Inserts <code>beans</code> into <code>table</code> using the given conflict algorithm.
     *
     * @see SQLiteDatabase#CONFLICT_ABORT
     * @see SQLiteDatabase#CONFLICT_FAIL
     * @see SQLiteDatabase#CONFLICT_IGNORE
     * @see SQLiteDatabase#CONFLICT_NONE
     * @see SQLiteDatabase#CONFLICT_REPLACE
     * @see SQLiteDatabase#CONFLICT_ROLLBACK
     */
    @SuppressWarnings("WeakerAccess")
    public static void write(BriteDatabase database, String table, int conflictAlgorithm, Writeable... beans) {
        // Arrays.asList wraps the varargs array. A call with no beans commits an empty
        // transaction.
        write(database, table, conflictAlgorithm, Arrays.asList(beans));
    }

    /**
     * Insert one or more rows into <code>table</code>. Rows inserted before a failure are kept.
     *
     * @param database database connection to use for the SQLite storage
     * @param table name of the table where the rows are going to be inserted. <b>Be warned that the name of any table is
     * NOT validated here so make sure you don't hand us bogus data nor typos</b>
     * @param conflictAlgorithm the default conflict resolution algorithm for a row. Can be one of:
     * <ul>
     * <li>{@link SQLiteDatabase#CONFLICT_ABORT}</li>
     * <li>{@link SQLiteDatabase#CONFLICT_FAIL}</li>
     * <li>{@link SQLiteDatabase#CONFLICT_IGNORE}</li>
     * <li>{@link SQLiteDatabase#CONFLICT_NONE}</li>
     * <li>{@link SQLiteDatabase#CONFLICT_REPLACE}</li>
     * <li>{@link SQLiteDatabase#CONFLICT_ROLLBACK}</li>
     * </ul>
     * @param writeables the data one wish to store using <b>writeables</b>
     */
    public static void write(@NonNull BriteDatabase database, @NonNull String table, int conflictAlgorithm,
            @NonNull List<? extends Writeable> writeables) {
        BriteDatabase.Transaction tx = database.newTransaction();

        try {
            for (Writeable bean : writeables) {
                database.insert(table, bean.write(), conflictAlgorithm);
            }
        } finally {
            // The transaction is marked successful in finally. If an insert throws, the rows
            // already inserted in this loop are committed, the remaining beans are skipped, and
            // the exception still propagates.
            tx.markSuccessful();
            tx.end();
        }
    }

    /**
     * Updates one or more rows from <code>table</code> given <code>whereClause</code>.
     *
     * @param database database connection to use for the SQLite storage
     * @param table name of the table where the rows are going to be updated. <b>Be warned that the name of any table is
     * NOT validated here so make sure you don't hand us bogus data nor typos</b>
     * @param values values to be used in the update process
     * @param whereClause WHERE clause of the UPDATE statement
     * @param whereClauseArgs values of the tokens used in the WHERE clause.
     */
    public static void update(@NonNull BriteDatabase database, @NonNull String table, @NonNull ContentValues values,
            @Nullable String whereClause, @Nullable String... whereClauseArgs) {
        BriteDatabase.Transaction tx = database.newTransaction();

        try {
            database.update(table, values, whereClause, whereClauseArgs);
        } finally {
            // The same commit-in-finally rule applies: the transaction is marked successful even
            // when update throws.
            tx.markSuccessful();
            tx.end();
        }
    }

    /**
     * Delete one or more rows from <code>table</code>.
     *
     * @param database database connection to use for the SQLite storage
     * @param table name of the table where the rows are going to be deleted. <b>Be warned that the name of any table is
     * NOT validated here so make sure you don't hand us bogus data nor typos</b>
     * @param whereClause WHERE clause of the DELETE statement
     * @param whereClauseArgs values of the tokens used in the WHERE clause.
     */
    public static void delete(@NonNull BriteDatabase database, @NonNull String table, @Nullable String whereClause,
            @Nullable String... whereClauseArgs) {
        BriteDatabase.Transaction tx = database.newTransaction();

        try {
            database.delete(table, whereClause, whereClauseArgs);
        } finally {
            tx.markSuccessful();
            tx.end();
        }
    }

    /**
     * Delete all the rows from <code>table</code>.
     *
     * @param database database connection to use for the SQLite storage
     * @param table name of the table ot be affected by the operation.
     */
    public static void delete(@NonNull BriteDatabase database, @NonNull String table) {
        BriteDatabase.Transaction tx = database.newTransaction();

        try {
            // A null WHERE clause deletes every row. The empty args array supplies no values
            // because there are no placeholders.
            database.delete(table, null, new String[0]);
        } finally {
            tx.markSuccessful();
            tx.end();
        }
    }

    /**
     * Delete all the rows from <code>table</code>.
     *
     * @param database database connection to use for the SQLite storage
     * @param table name of the table ot be affected by the operation.
     */
    public static void deleteAll(@NonNull BriteDatabase database, @NonNull String table) {
        BriteDatabase.Transaction tx = database.newTransaction();

        try {
            // The table name goes into the SQL text as written, with no quoting or escaping, so it
            // must be a complete identifier.
            database.execute(String.format("DELETE FROM %s", table));
        } finally {
            tx.markSuccessful();
            tx.end();
        }
    }

    /**
     * Applies common formatting rule for tables and indices.
     */
    public static String format(String idx) {
        // For example, format("EVENTS") returns "\"%1$s_EVENTS\"", a quoted name template whose
        // %1$s is later filled in by asUser.
        return '\"' + "%1$s_" + idx + '\"';
    }

    /**
     * Format the provided <code>sql</code> by replacing occurrences of '%s' by <code>user</code>
     *
     * @param sql template for the SQL statement
     * @param user the username part used to building the final SQL fragment
     * @return resulted SQL Statement from using <code>sql</code> template and <code>user</code>
     */
    public static String asUser(String sql, String user) {
        StateUtils.checkNotNull(sql, "sql is NULL");
        StateUtils.checkNotNull(user, "user is NULL");

        // String.format treats every % in sql as a format token, so a literal percent sign must be
        // written as %%. For example, asUser("\"%1$s_EVENTS\"", "u1") gives "\"u1_EVENTS\"".
        return String.format(sql, user);
    }

    /**
     * Applies a notorious <code>mapper</code> to the cursor to convert loot into Java beans. At this point in, the name
     * of the game is to convert Cursor into something else and will put it into <i>e.g.</i> an Observable.
     *
     * @param mapper thread-safe implementation of a db mapper for a Java class T
     * @param <T> the class for which <code>mapper</code> is a solution to convert a Cursor into a T.
     * @return Observable with a single element: T or NULL
     */
    public static <T> Observable.Transformer<Cursor, T> asDbItem(final Mapper<T> mapper) {
        //noinspection unchecked
        return new Observable.Transformer<Cursor, T>() {
            public Observable<T> call(Observable<Cursor> src) {
                // observeOn moves cursor reading and mapping onto the io scheduler. single()
                // errors if the upstream emits no Cursor or more than one, so the source must emit
                // exactly one.
                return src.observeOn(Schedulers.io())
                        .single()
                        .map(using(mapper))
                        .filter(FuncUtils.ifNull());
            }
        };
    }

    /**
     * Applies a notorious <code>mapper</code> to the cursor to convert loot into Java beans. At this point in, the name
     * of the game is to convert Cursor into something else and will put it into <i>e.g.</i> an Observable.
     *
     * @param mapper thread-safe implementation of a db mapper for a list of Java class T
     * @param <T> the class for which <code>mapper</code> is a solution to convert a Cursor into a list of T.
     * @return List of T elements or NULL
     */
    public static <T> Observable.Transformer<Cursor, List<T>> asDbList(final Mapper<T> mapper) {
        //noinspection unchecked
        return new Observable.Transformer<Cursor, List<T>>() {
            public Observable<List<T>> call(Observable<Cursor> src) {
                // This follows the same rule as asDbItem. Here an empty cursor maps to null
                // instead of a list.
                return src.observeOn(Schedulers.io())
                        .single()
                        .map(usingList(mapper))
                        .filter(FuncUtils.ifNull());
            }
        };
    }

    /**
     * Produces an Observable for an empty and immutable list without the hassle of a Mapper.
     *
     * @return an Observable with an empty list
     */
    public static <T> Observable<List<T>> emptyList() {
        // The list is immutable, so callers must copy it before adding items.
        return Observable.just(Collections.<T>emptyList());
    }

    /**
     * Takes <code>format</code> and replaces all references of the default convention for user names
     * (<i>e.g.</i> %s) by a '%' which can be used as a wildcard. This is useful when we don't want to specify a user name
     * with something which effectively will perform an SQL table or index drop/recreation process.
     *
     * @param tableOrIndexFormat valid format used to created tables and indices (e.g. '$s_TABLE_NAME_EVENTS')
     * @return the result of replacing any reference of the default username token by a '%', which results of an SQL
     * fragment which can be used to perform LIKE searches aiming for tables or indices which names comply the
     * provided format
     */
    @SuppressWarnings("WeakerAccess")
    public static String withWildcards(@NonNull String tableOrIndexFormat) {
        StateUtils.checkNotNull(tableOrIndexFormat, "tableOrIndexFormat is NULL");

        // For example, "\"%1$s_EVENTS\"" becomes "%_EVENTS". The % matches any user prefix in
        // LIKE, and the quotes are removed so the pattern can match bare names. The "_" is itself
        // LIKE's single-character wildcard.
        return asUser(tableOrIndexFormat, "%").replaceAll("\"", "");
    }

    /**
     * This wraps the cursor so the dump string is built only when toString is called, that is,
     * only when the logger formats the message.
     */
    private static class CursorDump {
        private final Cursor cursor;

        public CursorDump(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public String toString() {
            return DatabaseUtils.dumpCursorToString(cursor);
        }
    }

    /**
     * Internal method intended to apply the mapper to the cursor.
     */
    private static <T> Func1<Cursor, T> using(final Mapper<T> mapper) {
        return new Func1<Cursor, T>() {
            @Override
            public T call(Cursor src) {
                T item = null;
                Sawyer.unsafe.d(TAG, "Using an %s to map %s", mapper.getClass().getSimpleName(), new CursorDump(src));

                try {
                    // Only the first row is mapped. A null or empty cursor yields null.
                    if (src != null && src.moveToFirst()) {
                        item = mapper.read(src);
                    }
                } finally {
                    // The cursor is closed even if mapper.read throws, so every Cursor passed in
                    // is closed here.
                    if (src != null) {
                        src.close();
                    }
                }

                return item;
            }
        };
    }

    /**
     * Internal method intended to apply the mapper to the cursor.
     */
    private static <T> Func1<Cursor, List<T>> usingList(final Mapper<T> mapper) {
        return new Func1<Cursor, List<T>>() {
            @Override
            public List<T> call(Cursor src) {
                List<T> items = new ArrayList<>();
                Sawyer.unsafe.d(TAG, "Using an %s to map %s", mapper.getClass().getSimpleName(), new CursorDump(src));

                try {
                    if (src != null) {
                        // do/while after moveToFirst reads the first row before moveToNext
                        // advances.
                        if (src.moveToFirst())
                            do {
                                items.add(mapper.read(src));
                            } while (src.moveToNext());
                    }
                } finally {
                    if (src != null) {
                        src.close();
                    }
                }

                // An empty cursor gives null rather than an empty list. Use emptyList() where an
                // empty list is needed.
                return items.isEmpty() ? null : items;
            }
        };
    }
}
