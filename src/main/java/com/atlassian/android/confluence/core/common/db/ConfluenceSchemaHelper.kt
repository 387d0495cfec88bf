/*
 * Assembles the SQL text for a table definition in one StringBuilder as calls are chained, then
 * closes it in build.
 */
package com.atlassian.android.confluence.core.common.db

/**
 * Used to help build schema for Confluence SQL tables
 *
 * Fluent builder for a CREATE TABLE IF NOT EXISTS statement. Names are concatenated unquoted, so
 * they must be valid SQL identifiers. Modifiers attach to the most recent column, and key clauses
 * go after all columns. For example, new
 * ConfluenceSchemaHelper("t").intColumn("a").textColumn("b").build() gives "CREATE TABLE IF NOT
 * EXISTS t (\n a INTEGER NOT NULL,\n b TEXT NOT NULL\n)".
 */
class ConfluenceSchemaHelper(table: String) {
    /**
     * Decides whether the next column needs a leading comma; only newColumn clears it.
     */
    private var firstColumn = true
    private val builder = StringBuilder("CREATE TABLE IF NOT EXISTS $table (")

    /**
     * Appends a table-level key, so call it after all columns; fewer than two names throws
     * IllegalArgumentException. For example, ("a", "b") appends ",\n PRIMARY KEY (a, b)".
     */
    fun compositePrimaryKey(vararg names: String): ConfluenceSchemaHelper {
        if (names.size < 2) throw IllegalArgumentException("Must provide at least two names")

        builder.append(",\n PRIMARY KEY (")
            .append(names[0])
        for (i in 1 until names.size) {
            builder.append(", ").append(names[i])
        }
        builder.append(")")

        return this
    }

    /**
     * Adds an INTEGER NOT NULL column and then applies the primary key modifier to that same
     * column.
     */
    fun primaryKey(name: String): ConfluenceSchemaHelper {
        return intColumn(name).primaryKey()
    }

    /**
     * Modifies whatever column was appended last, so it must follow a column call.
     */
    fun primaryKey(): ConfluenceSchemaHelper {
        builder.append(" NOT NULL PRIMARY KEY")
        return this
    }

    /**
     * Adds a CHECK to the last column; limitRowOne("id") appends " CHECK (id = 1) ", so that
     * column can only ever hold 1.
     */
    fun limitRowOne(name: String): ConfluenceSchemaHelper {
        builder.append(" CHECK ($name = 1) ")
        return this
    }

    /**
     * Writes its text directly and leaves firstColumn unchanged, so it belongs right after the
     * constructor: its trailing comma separates it from the next column, which gets no comma of
     * its own.
     */
    fun autoPrimary(): ConfluenceSchemaHelper {
        builder.append(" _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
        return this
    }

    fun intColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" INTEGER NOT NULL")

        return this
    }

    fun nullableIntColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" INTEGER")

        return this
    }

    fun doubleColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" REAL NOT NULL")

        return this
    }

    /**
     * The default is written with Double.toString, e.g. 0.5 gives "REAL NOT NULL DEFAULT 0.5".
     */
    fun doubleColumnWithDefault(name: String, defaultValue: Double=0.0): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" REAL NOT NULL DEFAULT $defaultValue")

        return this
    }

    fun nullableDoubleColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" REAL")

        return this
    }

    fun textColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" TEXT NOT NULL")

        return this
    }

    fun nullableTextColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" TEXT")

        return this
    }

    /**
     * Rows inserted without this column get 0, but the column still allows null.
     */
    fun boolColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" SHORT DEFAULT 0")

        return this
    }

    fun nullableBoolColumn(name: String): ConfluenceSchemaHelper {
        newColumn(name)
        builder.append(" SHORT")

        return this
    }

    fun unique(): ConfluenceSchemaHelper {
        builder.append(" UNIQUE")
        return this
    }

    /**
     * Table-level clause like compositePrimaryKey, so it goes after all columns.
     */
    fun foreignKey(column: String, foreignTable: String, foreignColumn: String): ConfluenceSchemaHelper {
        builder.append(",\n FOREIGN KEY (")
            .append(column)
            .append(") REFERENCES ")
            .append(foreignTable)
            .append("(")
            .append(foreignColumn)
            .append(")")
        return this
    }

    /**
     * The first column is written after a newline, and every later one is preceded by ",\n ".
     */
    private fun newColumn(name: String) {
        if (firstColumn) {
            firstColumn = false
            builder.append("\n ").append(name)
        } else {
            builder.append(",\n ").append(name)
        }
    }

    /**
     * Appends to the shared builder rather than a copy, so a second call adds another closing
     * parenthesis.
     */
    fun build(): String {
        return builder.append("\n)").toString()
    }
}
