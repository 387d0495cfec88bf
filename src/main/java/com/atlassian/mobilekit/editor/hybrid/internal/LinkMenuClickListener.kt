/*
 * Maps taps on the link toolbar's open, edit and remove items to the matching LinkMenuItemCallback
 * method and returns true. Any other item id returns false, so LinkActionModeCallback keeps its
 * mode open.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.editor.core.internal.LinkMenuItemCallback
import com.atlassian.mobilekit.editor.hybrid.R

internal class LinkMenuClickListener(
    private val linkMenuCallback: LinkMenuItemCallback
) : ActionMenuView.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_link_toolbar_open -> {
                linkMenuCallback.onLinkOpen()
                true
            }
            R.id.menu_link_toolbar_edit -> {
                linkMenuCallback.onLinkEdit()
                true
            }
            R.id.menu_link_toolbar_remove_link -> {
                linkMenuCallback.onLinkRemove()
                true
            }
            else -> false
        }
    }
}
