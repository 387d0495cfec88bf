/*
 * Builds a CREATE TABLE IF NOT EXISTS statement by appending fragments to one StringBuilder
 * strictly in call order. Each column method starts a definition through newColumn, which adds the
 * comma separator for every column but the first. Modifiers such as primaryKey(), unique() and
 * limitRowOne attach to whichever column was added last, and the table constraints from
 * compositePrimaryKey and foreignKey must follow all columns. For example, new
 * ConfluenceSchemaHelper("t").intColumn("id").unique().nullableTextColumn("name").build() yields
 * "CREATE TABLE IF NOT EXISTS t (\n id INTEGER NOT NULL UNIQUE,\n name TEXT\n)".
 */
package com.atlassian.android.confluence.core.common.db;

public class ConfluenceSchemaHelper {

    private final StringBuilder builder;
    /**
     * Records whether any column has been written yet, so the first one gets no leading comma.
     */
    private boolean firstColumn = true;

    public ConfluenceSchemaHelper(String tableName) {
        this.builder = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");
    }

    public ConfluenceSchemaHelper compositePrimaryKey(String... columnNames) {
        // A single-column key goes through primaryKey instead; fewer than two names throws.
        if (columnNames.length < 2) {
            throw new IllegalArgumentException("Must provide at least two names");
        }
        // Begins with a comma because it follows the last column definition, so at least one
        // column must already be added.
        builder.append(",\n PRIMARY KEY (").append(columnNames[0]);
        for (int i = 1; i < columnNames.length; i++) {
            builder.append(", ").append(columnNames[i]);
        }
        builder.append(")");
        return this;
    }

    public ConfluenceSchemaHelper primaryKey(String columnName) {
        // The column is declared INTEGER NOT NULL, and primaryKey() then appends NOT NULL PRIMARY
        // KEY to it.
        return intColumn(columnName).primaryKey();
    }

    public ConfluenceSchemaHelper primaryKey() {
        builder.append(" NOT NULL PRIMARY KEY");
        return this;
    }

    //Adds a CHECK constraint that only allows the value 1 in the given column.
    public ConfluenceSchemaHelper limitRowOne(String columnName) {
        builder.append(" CHECK (" + columnName + " = 1) ");
        return this;
    }

    public ConfluenceSchemaHelper autoPrimary() {
        // Writes its own trailing comma and leaves firstColumn set, so it has to come before any
        // column method; the next column is then written without a leading comma.
        builder.append(" _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        return this;
    }

    public ConfluenceSchemaHelper intColumn(String columnName) {
        newColumn(columnName);
        builder.append(" INTEGER NOT NULL");
        return this;
    }

    public ConfluenceSchemaHelper nullableIntColumn(String columnName) {
        newColumn(columnName);
        builder.append(" INTEGER");
        return this;
    }

    public ConfluenceSchemaHelper doubleColumn(String columnName) {
        newColumn(columnName);
        builder.append(" REAL NOT NULL");
        return this;
    }

    public ConfluenceSchemaHelper nullableDoubleColumn(String columnName) {
        newColumn(columnName);
        builder.append(" REAL");
        return this;
    }

    public ConfluenceSchemaHelper textColumn(String columnName) {
        newColumn(columnName);
        builder.append(" TEXT NOT NULL");
        return this;
    }

    public ConfluenceSchemaHelper nullableTextColumn(String columnName) {
        newColumn(columnName);
        builder.append(" TEXT");
        return this;
    }

    public ConfluenceSchemaHelper boolColumn(String columnName) {
        newColumn(columnName);
        // Non-null booleans get DEFAULT 0 rather than NOT NULL, so an insert that leaves out the
        // column stores 0.
        builder.append(" SHORT DEFAULT 0");
        return this;
    }

    public ConfluenceSchemaHelper nullableBoolColumn(String columnName) {
        newColumn(columnName);
        builder.append(" SHORT");
        return this;
    }

    public ConfluenceSchemaHelper unique() {
        builder.append(" UNIQUE");
        return this;
    }

    public ConfluenceSchemaHelper foreignKey(String column, String foreignTable, String foreignColumn) {
        builder.append(",\n FOREIGN KEY (").append(column).append(") REFERENCES ").append(foreignTable).append("(").append(foreignColumn).append(")");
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
        // Appends the closing parenthesis to the shared builder, so call it once per helper.
        return builder.append("\n)").toString();
    }

}
