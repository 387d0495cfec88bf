/*
 * Maps toolbar menu item ids to ToolbarCallback calls. Text formatting actions are tagged with a
 * floating toolbar source string, and link items go to the link open, edit and remove handlers.
 */
package com.atlassian.mobilekit.module.editor

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.editor.core.R

/**
 * Menu Item click listener for the native toolbar/actionbar that forwards the appropriate calls through to the
 * [ToolbarCallback]
 */
internal class OnActionMenuItemClickListener(private val callback: ToolbarCallback) : ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Starts true so every matched id reports handled; only unknown ids set it false, which
        // leaves EditorCallback's action mode open.
        var result = true
        when (item.itemId) {
            R.id.action_bold -> callback.onBoldClicked("floatingToolbar")
            R.id.action_italic -> callback.onItalicClicked("floatingToolbar")
            R.id.action_underline -> callback.onUnderlineClicked("floatingToolbar")
            R.id.action_code -> callback.onCodeClicked("floatingToolbar")
            R.id.action_strike -> callback.onStrikeClicked("floatingToolbar")
            R.id.action_link -> callback.onLinkClicked()
            R.id.menu_link_toolbar_open -> callback.onLinkOpen()
            R.id.menu_link_toolbar_edit -> callback.onLinkEdit()
            R.id.menu_link_toolbar_remove_link -> callback.onLinkRemove()
            else -> result = false
        }
        return result
    }
}
