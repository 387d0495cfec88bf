/*
 * Base for footer rows that show list state rather than an item, so bindTo does nothing.
 * setFullPage switches the row height between filling the parent and wrapping its content.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class PagedListStateViewHolder<T : Any, B : ViewBinding>(
    parent: ViewGroup,
    inflateFun: (LayoutInflater, ViewGroup, Boolean) -> B
) :
    BindingViewHolder<T, B>(parent, inflateFun) {

    override fun bindTo(item: T) {}

    private var fullPage = false

    fun setFullPage(fullPage: Boolean) {
        this.fullPage = fullPage
        // Assigning layoutParams again, not only changing the height, makes the view request a
        // layout with the new height.
        itemView.layoutParams = itemView.layoutParams.also {
            it.height = if (this.fullPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

}
