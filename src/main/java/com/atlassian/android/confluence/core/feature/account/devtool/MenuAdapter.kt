/*
 * RecyclerView adapter for the developer menu: assigning rows diffs the new list against the old
 * one and sends only the changes to the view. Each DevMenuItem's type integer picks the row
 * layout, which holder is created for it, and which cast onBindViewHolder applies before binding.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.account.databinding.RowHeaderBinding
import com.atlassian.android.confluence.core.feature.account.databinding.RowRestorableToggleBinding
import com.atlassian.android.confluence.core.feature.account.databinding.RowValueBinding
import com.atlassian.android.confluence.core.feature.account.devtool.MenuViewHolder.HeaderViewHolder
import com.atlassian.android.confluence.core.feature.account.devtool.MenuViewHolder.RestorableViewHolder
import com.atlassian.android.confluence.core.feature.account.devtool.MenuViewHolder.ToggleViewHolder

internal class MenuAdapter : RecyclerView.Adapter<MenuViewHolder<*, *>>() {
    /**
     * Replacing this list is the only way to change the displayed rows; assigning a new list
     * object, rather than mutating the current one, is what makes a diff run.
     */
    var rows: List<DevMenuItem> = emptyList()
        set(value) {
            // The diff must be computed while field still holds the old list, and it is dispatched
            // only after field holds the new one, so rebinds triggered by the dispatch read the
            // new rows.
            val result = field.calculateDiff(value)
            field = value
            result.dispatchUpdatesTo(this)
        }

    /**
     * DevMenuItem.type must be 0, 1 or 2 to match the cases in onCreateViewHolder; any other value
     * makes creation throw.
     */
    override fun getItemViewType(position: Int): Int = rows[position].type

    /**
     * Maps 0 to a header row, 1 to a name/value row and 2 to a restorable toggle row; each binding
     * is inflated with attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder<*, *> =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                0 -> HeaderViewHolder(
                    RowHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
                1 -> ToggleViewHolder(
                    RowValueBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
                2 -> RestorableViewHolder(
                    RowRestorableToggleBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
                else -> throw IllegalArgumentException("Unknown viewType")
            }
        }

    /**
     * Each cast assumes the row at this position has the subtype that its type value selected; a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: MenuViewHolder<*, *>, position: Int) {
        when (holder) {
            is ToggleViewHolder -> holder.bind(rows[position] as DevMenuItem.Value)
            is RestorableViewHolder -> holder.bind(rows[position] as DevMenuItem.RestorableToggle)
            is HeaderViewHolder -> holder.bind(rows[position] as DevMenuItem.Header)
        }
    }

    override fun getItemCount(): Int = rows.size
}
