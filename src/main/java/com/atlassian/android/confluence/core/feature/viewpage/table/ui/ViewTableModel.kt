/*
 * Holds a table's HTML body and the base URL that its relative links resolve against.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

data class ViewTableModel(val baseUrl: String, val body: String)
