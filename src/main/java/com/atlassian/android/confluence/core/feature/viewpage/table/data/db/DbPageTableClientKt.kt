/*
 * Holds the SQL that selects every column of page-table rows matching one bound page id.
 */
@file:JvmName("DbPageTableClientKt")

package com.atlassian.android.confluence.core.feature.viewpage.table.data.db

internal val SELECT_BY_PAGE_ID = "SELECT * FROM ${DbPageTable.TABLE} WHERE ${DbPageTable.PAGE_ID} = ?"
