/*
 * Binds a list of PopupItem entries to view holders in list order; the item count follows the list
 * given at construction.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the insert menu items; a tap hands the item to onItemClicked.
 */
internal class InsertMenuAdapter(
    private val items: List<PopupItem>,
    private val onItemClicked: (PopupItem) -> Unit
) : RecyclerView.Adapter<InsertPopupItemVH>() {

    /**
     * Every holder shares the same click callback; the item it shows arrives later through bindTo.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsertPopupItemVH =
        InsertPopupItemVH(parent, onItemClicked)

    override fun onBindViewHolder(holder: InsertPopupItemVH, position: Int) {
        holder.bindTo(items[position])
    }

    override fun getItemCount(): Int = items.size
}
