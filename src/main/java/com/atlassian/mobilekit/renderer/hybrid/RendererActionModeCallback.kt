/*
 * Wraps another action mode callback and delegates every call to it. When inline comment creation
 * is enabled, it first adds the renderer's floating toolbar items. A click that the wrapped
 * callback leaves unhandled goes to the configured menu item listener, and the mode closes if that
 * listener handles it.
 */
package com.atlassian.mobilekit.renderer.hybrid

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView

internal class RendererActionModeCallback constructor(
    private val callback: ActionMode.Callback2,
    private val actionItemListener: ActionMenuView.OnMenuItemClickListener,
    private val isCreateInlineCommentEnabled: Boolean
) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (isCreateInlineCommentEnabled) {
            // The items are inflated before delegating, so the wrapped callback sees them in the
            // menu and can change them.
            mode.menuInflater.inflate(R.menu.renderer_floating_toolbar, menu)
        }
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean =
        callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // The wrapped callback gets the first chance to handle the click, and the listener is
        // asked only when it declines.
        var handled = callback.onActionItemClicked(mode, item)
        // If the containing callback doesn't handle the click, then defer to the user-configured listener.
        if (!handled) {
            handled = actionItemListener.onMenuItemClick(item)
            if (handled) {
                // The mode is finished only when the listener handles the click; clicks handled by
                // the wrapped callback leave the mode open.
                mode.finish()
            }
        }
        return handled
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        callback.onGetContentRect(mode, view, outRect)
    }
}
