/*
 * Defines editor actions; InsertHtml carries an HTML string to insert.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.model

sealed class LegacyEditorAction {

    data class InsertHtml(val html: String) : LegacyEditorAction()
}
