package com.atlassian.android.confluence.shared.data.room.dao

/**
 * contentStatus values of the Page table, as SQL literals for the queries that inline them. NONE is a page with
 * no pending draft or change, i.e. its current version.
 */
object ContentStatus {
    const val NONE = "'current'"
}
