/*
 * Shows a ContinuationDataList in a RecyclerView, adding one footer row after the items while the
 * list is not fully loaded. The footer shows a loading view or an error view depending on state.
 * Item changes arrive through the ListUpdateCallback methods and state changes through
 * stateObserver, both registered in submitList. getItemCount caches the item count in count, which
 * view typing and binding use to find the footer. Binding near the end of a partially loaded list
 * asks it to load more.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.fabric.shared.R

/**
 * An adapter implementation for displaying items that originate from a data source that implements _ContinuationDataList_.
 * The view and data types are specified as generic type parameters _VH_ and _T_ respectively. The loading and error UI are
 * self-supplied and do not need additional supplying.
 */
abstract class PagedAdapter<T : Any, VH : ViewHolder<T>> : RecyclerView.Adapter<ViewHolder<T>>(), ListUpdateCallback {

    private var data: ContinuationDataList<T>? = null

    private var state: ContinuationDataList.State = ContinuationDataList.State.LOADING
    /**
     * Number of item rows from the latest getItemCount call, and the footer, when present, sits at
     * this position.
     */
    private var count = 0

    /**
     * Create a view holder to display the item of _viewType_
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun bind(viewHolder: VH, item: T) {
        viewHolder.bindTo(item)
    }

    private val stateObserver = object : Observer<ContinuationDataList.State> {
        override fun onChanged(value: ContinuationDataList.State) {
            if (value != state) {
                data?.let {
                    when {
                        // The footer lives at position data.size. Reaching FULLY_LOADED removes
                        // it, leaving FULLY_LOADED inserts it, and other moves rebind it so
                        // loading and error views swap. Example: with 20 items, LOADING to ERROR
                        // changes row 20.
                        state != ContinuationDataList.State.FULLY_LOADED && value == ContinuationDataList.State.FULLY_LOADED -> notifyItemRemoved(
                            it.size
                        )
                        state == ContinuationDataList.State.FULLY_LOADED && value != ContinuationDataList.State.FULLY_LOADED -> notifyItemInserted(
                            it.size
                        )
                        else -> notifyItemChanged(it.size)
                    }
                    // state advances only while a list is attached, and otherwise submitList sets
                    // it from the new list.
                    state = value
                }
            }
        }

    }

    open fun getViewType(i: Int): Int {
        return R.layout.default_item_type_layout
    }

    open fun getCount(): Int = data?.size ?: 0

    /**
     * Layout resource ids serve as view types for onCreateViewHolder, so subclass view types must
     * differ from the loading and error ids.
     */
    final override fun getItemViewType(i: Int): Int =
        if (i == count) if (state == ContinuationDataList.State.ERROR) R.layout.recycler_view_item_error else R.layout.recycler_view_item_loading else getViewType(
            i
        )

    final override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder<T> = when (i) {
        R.layout.recycler_view_item_loading -> LoadingItemViewHolder<T>(parent)
        R.layout.recycler_view_item_error -> createErrorItemViewHolder(parent)
        else -> createItemViewHolder(parent, i)
    }

    /**
     * The retry action reloads whichever list is attached when it runs.
     */
    protected open fun createErrorItemViewHolder(parent: ViewGroup) = ErrorItemViewHolder<T>(parent) {
        data?.load()
    }

    final override fun getItemCount(): Int = data?.let {
        // Refreshes count for getItemViewType and onBindViewHolder. Example: 10 items not fully
        // loaded give count 10 and 11 rows.
        count = getCount()
        if (state != ContinuationDataList.State.FULLY_LOADED) {
            count + 1
        } else {
            count
        }
    } ?: 0.also { count = 0 }

    final override fun onBindViewHolder(holder: ViewHolder<T>, i: Int) {
        data?.let { list ->
            if (list.state == ContinuationDataList.State.PARTIALLY_LOADED) {
                // i >= count - 1 covers the last item and the footer. load is posted so it runs
                // after the current bind rather than changing the adapter during it.
                if (i >= count - 1) {
                    holder.itemView.post {
                        list.load()
                    }
                }
            }

            if (holder is PagedListStateViewHolder<*, *>) {
                // With no items the footer is the only row, so it fills the list.
                holder.setFullPage(count == 0)
            } else {
                val item = list[i]
                @Suppress("UNCHECKED_CAST")
                bind(holder as VH, item)
            }
        }
    }

    /**
     * The attached list reports changes here after submitList registers the adapter with
     * addObserver.
     */
    override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position, count, payload)

    /**
     * Wrap the given _ContinuationDataList_ and display its contents appropriately.
     */
    fun submitList(owner: LifecycleOwner, data: ContinuationDataList<T>) {
        // Unregistering from the old list first stops its updates from reaching this adapter.
        this.data?.apply {
            removeObserver(this@PagedAdapter)
            removeStateObserver(stateObserver)
        }

        // state comes from the new list before rows are recounted, so the footer matches it.
        state = data.state

        data.addObserver(this)
        data.addStateObserver(owner, stateObserver)

        this.data = data
        // The rows shown so far belong to the previous list, so every row is rebound.
        notifyDataSetChanged()
    }

}
