/*
 * Inflates the undo/redo options menu, tints both icons, and sends item taps to the
 * UndoRedoCallback. Callers pass undo/redo availability to invalidateOptionsMenu, which stores the
 * two flags and asks the activity resolved from the context to rebuild the menu. onPrepare then
 * reads those flags to enable or disable the items. If no activity resolves, the flags are still
 * stored but no rebuild is requested.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * This class controls the menu displayed at the overflow point (undo/redo).
 */
internal class OptionsMenuDelegate(
    private val context: Context,
    private val undoRedoCallback: UndoRedoCallback
) {
    /**
     * Both flags start false, so the items stay disabled until invalidateOptionsMenu reports
     * otherwise.
     */
    private var canUndo = false
    private var canRedo = false

    fun onCreate(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editor_options, menu)
        updateTintListColors(menu)
    }

    private fun updateTintListColors(menu: Menu) =
        menu?.run {
            findItem(R.id.menu_editor_undo)?.icon?.setTintList(R.color.menu_item_secondary_tint)
            findItem(R.id.menu_editor_redo)?.icon?.setTintList(R.color.menu_item_secondary_tint)
        }

    fun onPrepare(menu: Menu) {
        menu.findItem(R.id.menu_editor_undo)?.isEnabled = canUndo
        menu.findItem(R.id.menu_editor_redo)?.isEnabled = canRedo
    }

    /**
     * Returns true only for the undo and redo ids, and false for any other item.
     */
    fun onItemSelected(menuItem: MenuItem) =
        when (menuItem.itemId) {
            R.id.menu_editor_undo -> {
                undoRedoCallback.undo()
                true
            }

            R.id.menu_editor_redo -> {
                undoRedoCallback.redo()
                true
            }

            else -> false
        }

    fun invalidateOptionsMenu(canUndo: Boolean, canRedo: Boolean) {
        this.canUndo = canUndo
        this.canRedo = canRedo
        context.resolveActivity()?.invalidateOptionsMenu()
    }

    private fun Drawable.setTintList(@ColorRes res: Int) {
        setTintList(AppCompatResources.getColorStateList(context, res))
    }
}
