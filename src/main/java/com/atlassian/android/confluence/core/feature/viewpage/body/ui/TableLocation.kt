/*
 * Holds one table's left and top position, decoded from page JSON.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

data class TableLocation(val left: Int, val top: Int)
