/*
 * Shows search results in a RecyclerView, one SearchItemView per row, and passes row taps to a
 * listener. setItems and reset replace the whole backing list and call notifyDataSetChanged, so
 * every row rebinds. Stable ids are on and come from each model's identifier, so identifiers are
 * expected to be unique within one list.
 */
package com.atlassian.android.confluence.core.feature.search.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel

internal class SearchCardAdapter(
    private var listener: ListActionListener?
) : RecyclerView.Adapter<LineItemHolder>() {

    private val lineItems: MutableList<SearchResultModel> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder {
        val itemView = SearchItemView(parent.context)
        return LineItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        val item = lineItems[position]

        // A new listener is built on each bind, so a tap reports the item this row was last bound
        // to. It reads the adapter's listener at tap time.
        val onClickListener = View.OnClickListener {
            listener?.onItemClick(item, it)
        }

        with(holder.itemView as SearchItemView) {
            bind(item)
            setOnClickListener(onClickListener)
        }
    }

    override fun getItemId(position: Int): Long = lineItems[position].identifier

    override fun getItemCount() = lineItems.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the listener reference once detached, so later taps reach the null check above and
        // do nothing.
        listener = null
    }

    fun setItems(items: List<SearchResultModel>) {
        lineItems.clear()
        lineItems.addAll(items)
        notifyDataSetChanged()
    }

    fun reset() {
        lineItems.clear()
        notifyDataSetChanged()
    }

    interface ListActionListener {
        fun onItemClick(item: SearchResultModel, itemView: View)
        fun onTryAgainRequest()
    }
}
