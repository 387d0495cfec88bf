/*
 * Base class for dropdown row holders. bindTo records the bound item, and a row-wide click
 * listener set once at construction passes that item to onItemClicked, so subclasses must call
 * super.bindTo.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder

internal abstract class DropDownItemVH<T : AdaptiveToolbarItem, B : ViewBinding>(
    parent: ViewGroup,
    inflateFun: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> B,
    private val onItemClicked: (T) -> Unit,
) : BindingViewHolder<T, B>(parent, inflateFun) {

    /**
     * Null until the first bindTo, so a click before binding does nothing.
     */
    private var currentItem: T? = null

    init {
        // Listening for clicks on the whole item area.
        itemView.setOnClickListener {
            currentItem?.let { onItemClicked.invoke(it) }
        }
    }

    override fun bindTo(item: T) {
        currentItem = item
    }
}
