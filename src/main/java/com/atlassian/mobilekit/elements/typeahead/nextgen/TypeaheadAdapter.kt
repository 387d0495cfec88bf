/*
 * Base RecyclerView adapter that holds its items in an internal list and leaves view creation,
 * binding and item comparison to subclasses. Its final overrides wrap those hooks: creation fits
 * each item view's layout params to the owner's orientation, binding attaches a click listener,
 * and refresh diffs old against new items.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The base Adapter is especially designed for multiple types of view of Typehead.
 */
abstract class TypeaheadAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    internal var orientation: Typeahead.Orientation? = null
    internal var itemClickListener: ((T, Int) -> Unit)? = null
    /**
     * Backing store for getItemCount, binding and clicks; it changes only through refresh, so the
     * diff notifications match its contents.
     */
    internal val list: MutableList<T> = mutableListOf()

    abstract fun doBindViewHolder(viewHolder: VH, item: T, position: Int)

    abstract fun areItemsSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsSame(oldItem: T, newItem: T): Boolean

    abstract fun doCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    fun refresh(data: List<T>) {
        // The diff is computed against the contents still held in list, which is why list is
        // replaced only after the updates are dispatched.
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffUtilCallback(list, data, this))

        diff.dispatchUpdatesTo(this)

        list.clear()
        list.addAll(data)
    }

    final override fun getItemCount(): Int {
        return list.size
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = doCreateViewHolder(parent, viewType)
        with(holder.itemView) {
            adjustLayoutParams(this)
        }
        return holder
    }

    /**
     * Makes the cross axis fill the list and turns a MATCH_PARENT main axis into WRAP_CONTENT. For
     * example, a vertical row declared MATCH_PARENT by MATCH_PARENT becomes full width and content
     * height. With no orientation set, the params are reapplied unchanged.
     */
    private fun adjustLayoutParams(view: View) {
        with(view) {
            val layoutParams = layoutParams

            orientation?.apply {
                when (this) {
                    Typeahead.Orientation.VERTICAL -> {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    Typeahead.Orientation.HORIZONTAL -> {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    else -> {}
                }
            }

            setLayoutParams(layoutParams)
        }
    }

    final override fun onBindViewHolder(viewHolder: VH, position: Int) {
        val item = list[position]
        doBindViewHolder(viewHolder, item, position)

        bindItemClickListener(viewHolder)
    }

    private fun bindItemClickListener(viewHolder: VH) {
        with(viewHolder.itemView) {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Reads the position at click time rather than bind time, so the reported item
                    // stays right after later inserts or moves; NO_POSITION clicks are dropped.
                    val adapterPosition = viewHolder.adapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        itemClickListener?.invoke(list[adapterPosition], adapterPosition)
                    }
                }
            })
        }
    }
}
