/*
 * Appends each column definition to one StringBuilder as it is called, so the call order is the
 * column order, and primaryKey(), unique() and limitRowOne() attach to the text written just
 * before them.
 */
package com.atlassian.android.common.db.utils;

/**
 * Fluent builder for a CREATE TABLE IF NOT EXISTS statement. Column modifiers apply to the column
 * added just before them.
 */
public class SchemaHelper {

    private final StringBuilder builder;
    /**
     * Only the first column that newColumn writes goes without a leading comma.
     */
    private boolean firstColumn = true;

    public SchemaHelper(String tableName) {
        this.builder = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");
    }

    public SchemaHelper autoPrimary() {
        // Writes its own trailing comma and skips newColumn, so call it before any other column;
        // the next column then starts without a comma of its own.
        builder.append(" _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        return this;
    }

    public SchemaHelper primaryKey(String columnName) {
        return intColumn(columnName).primaryKey();
    }

    public SchemaHelper stringPrimaryKey(String columnName) {
        return textColumn(columnName).primaryKey();
    }

    public SchemaHelper primaryKey() {
        builder.append(" PRIMARY KEY");
        return this;
    }

    public SchemaHelper limitRowOne(String columnName) {
        // Adds the check to the current column definition, so that column can only hold 1.
        builder.append(" CHECK (").append(columnName).append(" = 1) ");
        return this;
    }

    public SchemaHelper intColumn(String columnName) {
        newColumn(columnName);
        builder.append(" INTEGER NOT NULL");
        return this;
    }

    public SchemaHelper nullableIntColumn(String columnName) {
        newColumn(columnName);
        builder.append(" INTEGER");
        return this;
    }

    public SchemaHelper doubleColumn(String columnName) {
        newColumn(columnName);
        builder.append(" REAL NOT NULL");
        return this;
    }

    public SchemaHelper textColumn(String columnName) {
        newColumn(columnName);
        builder.append(" TEXT NOT NULL");
        return this;
    }

    public SchemaHelper nullableTextColumn(String columnName) {
        newColumn(columnName);
        builder.append(" TEXT");
        return this;
    }

    public SchemaHelper boolColumn(String columnName) {
        newColumn(columnName);
        // Unlike the other non-nullable columns there is no NOT NULL; a missing value becomes 0.
        builder.append(" SHORT DEFAULT 0");
        return this;
    }

    public SchemaHelper unique() {
        builder.append(" UNIQUE");
        return this;
    }

    private void newColumn(String columnName) {
        if (firstColumn) {
            firstColumn = false;
            builder.append("\n ").append(columnName);
        } else {
            builder.append(",\n ").append(columnName);
        }
    }

    public String build() {
        // Appends the closing parenthesis to the shared builder each time, so call it once. Table
        // t with primaryKey("id") then textColumn("name") gives CREATE TABLE IF NOT EXISTS t (\n
        // id INTEGER NOT NULL PRIMARY KEY,\n name TEXT NOT NULL\n).
        return builder.append("\n)").toString();
    }
}
