/*
 * Holds one list row view and returns it cast to whatever view type the caller names.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    fun <V> getItemView(): V = itemView as V
}
