/*
 * Wraps an existing ActionMode callback so the floating text toolbar shows formatting items and,
 * when links are enabled, link items, while the wrapped callback still handles menu setup,
 * preparation and content bounds. Clicks go to the wrapped callback first. Only if it declines do
 * they fall back to the supplied menu item listener, which ends the mode when it handles the
 * click. The id of that handled item is remembered so that closing the toolbar can skip the
 * wrapped callback after a link action.
 */
package com.atlassian.mobilekit.module.editor

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.editor.core.R

internal class EditorCallback(
    private val callback: ActionMode.Callback2,
    private val actionItemListener: ActionMenuView.OnMenuItemClickListener,
    private val linksEnabled: Boolean = false,
    private val isUrlSelected: Boolean = false,
    private val onDestroyActionMode: (() -> Unit)? = null,
) : ActionMode.Callback2() {
    private var clickedItemId: Int = 0

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.toolbar_floating, menu)
        if (linksEnabled) {
            if (isUrlSelected) {
                mode.menuInflater.inflate(R.menu.menu_link_toolbar, menu)
            }
            // The null check covers a menu with no link item; when a URL is selected this item is
            // hidden and the link toolbar menu takes its place.
            with(menu.findItem(R.id.action_link)) {
                if (this != null) {
                    isVisible = !isUrlSelected
                }
            }
        }
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        var handled = callback.onActionItemClicked(mode, item)
        if (!handled) {
            handled = actionItemListener.onMenuItemClick(item)
            if (handled) {
                clickedItemId = item.itemId
                mode.finish()
            }
        }
        return handled
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // clickedItemId stays 0 until the listener handles a click, so an ordinary dismissal
        // always reaches the wrapped callback.
        if (clickedItemId != R.id.action_link && clickedItemId != R.id.menu_link_toolbar_edit) {
            callback.onDestroyActionMode(mode)
        }
        onDestroyActionMode?.invoke()
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        callback.onGetContentRect(mode, view, outRect)
    }
}
