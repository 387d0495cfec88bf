/*
 * Collects column names in call order and joins them into one index statement; build() refuses an
 * empty list.
 */
package com.atlassian.android.common.db.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a CREATE INDEX IF NOT EXISTS statement over the fields added, in the order added.
 */
public class IndexHelper {

    private final String tableName;
    private final String indexName;
    private final List<String> fields = new ArrayList<>();

    public IndexHelper(String tableName, String indexName) {
        this.tableName = tableName;
        this.indexName = indexName;
    }

    public IndexHelper field(String columnName) {
        fields.add(columnName);
        return this;
    }

    public String build() {
        if (fields.isEmpty()) {
            throw new IllegalStateException("An index needs at least one field");
        }
        // Names go in unquoted: table pages, index idx_a and fields space then title give CREATE
        // INDEX IF NOT EXISTS idx_a ON pages (space, title).
        return "CREATE INDEX IF NOT EXISTS " + indexName + " ON " + tableName + " (" + String.join(", ", fields) + ")";
    }
}
