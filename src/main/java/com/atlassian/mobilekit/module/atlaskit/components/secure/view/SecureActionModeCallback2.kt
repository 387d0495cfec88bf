/*
 * Filters a text view's selection menu. Each create and prepare call first lets the wrapped
 * callback fill the menu, then removes every id in SecureViewHelper.restrictedIds. Clicks on those
 * ids are consumed before the wrapped callback sees them. Destroy and content-rect calls pass
 * straight through, and without a wrapped callback each method falls back to a default.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Wraps the view's callback and takes the restricted items (copy, cut, share, ...) out of its menu; a click on one
 * of them is swallowed.
 */
internal class SecureActionModeCallback2(private val callback: ActionMode.Callback2?) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // With no wrapped callback this still returns true, so the mode is created with whatever
        // items the menu already has.
        val created = callback?.onCreateActionMode(mode, menu) ?: true
        // Removal runs after the wrapped callback, so restricted items that it added are stripped
        // as well.
        menu?.let(::removeRestrictedItems)
        return created
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        val changed = callback?.onPrepareActionMode(mode, menu) ?: false
        // Removal is repeated on every prepare, not only on create, because the wrapped callback
        // runs again here and may put items back.
        menu?.let(::removeRestrictedItems)
        return changed
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item != null && SecureViewHelper.restrictedIds.contains(item.itemId)) {
            // True marks the click as handled, so the restricted action never reaches the wrapped
            // callback.
            return true
        }
        return callback?.onActionItemClicked(mode, item) ?: false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback?.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        if (callback != null) {
            callback.onGetContentRect(mode, view, outRect)
        } else {
            // Without a wrapped callback, the base Callback2 supplies the default content
            // rectangle.
            super.onGetContentRect(mode, view, outRect)
        }
    }

    private fun removeRestrictedItems(menu: Menu) {
        SecureViewHelper.restrictedIds.forEach { menu.removeItem(it) }
    }
}
