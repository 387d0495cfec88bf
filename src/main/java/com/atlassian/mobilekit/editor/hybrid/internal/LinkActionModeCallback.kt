/*
 * Shows a floating action mode for a link: it inflates the link toolbar menu and passes each
 * tapped item to the given listener. The mode finishes only when the listener reports that it
 * handled the item. Its content rect is built from the supplied rect, with each edge passed
 * through dpToPx; without a rect, the platform default is used.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.editor.hybrid.R

class LinkActionModeCallback(
    private val actionItemListener: ActionMenuView.OnMenuItemClickListener,
    private val rect: Rect?
) : ActionMode.Callback2() {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_link_toolbar, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework the menu was not changed, because the inflated items
        // need no per-show update.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val success = actionItemListener.onMenuItemClick(item)
        if (success) {
            // Unhandled items leave the toolbar open.
            mode.finish()
        }
        return success
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        // A null rect skips the conversion and takes the super implementation's default area.
        rect?.run {
            view.context.apply {
                val convertedLeft = dpToPx(left)
                val convertedTop = dpToPx(top)
                val convertedRight = dpToPx(right)
                val convertedBottom = dpToPx(bottom)
                outRect.set(
                    Rect(
                        convertedLeft,
                        convertedTop,
                        convertedRight,
                        convertedBottom
                    )
                )
            }
        } ?: super.onGetContentRect(mode, view, outRect)
    }
}
