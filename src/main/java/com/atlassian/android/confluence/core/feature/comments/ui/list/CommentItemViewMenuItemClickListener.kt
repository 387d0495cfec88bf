/*
 * Wraps a Kotlin lambda as a PopupMenu item click listener, so onMenuItemClick returns whatever
 * the lambda returns for the clicked item.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.list

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

/**
 * Adapts a Kotlin function to [PopupMenu.OnMenuItemClickListener].
 */
internal class CommentItemViewMenuItemClickListener(private val function: (MenuItem) -> Boolean) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return function.invoke(item)
    }
}
