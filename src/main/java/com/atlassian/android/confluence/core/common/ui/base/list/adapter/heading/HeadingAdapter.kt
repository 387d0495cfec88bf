/*
 * Shows items grouped into sections, each under a heading row, in a RecyclerView. setData sorts
 * the items by their first matching SectionSpec and flattens the groups into header and item rows.
 * Assigning lineItems then makes the setter either refresh the whole list or apply a DiffUtil
 * diff. Binding picks the heading view or the subclass's view by view type. Only item rows keep
 * the click listener, which reports the item, its spec and its position within the section.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.view.ContentHeadingView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "HeadingAdapter"

abstract class HeadingAdapter<T : Identifiable, V : View> : RecyclerView.Adapter<HeadingAdapter.HeadingViewHolder<T>>() {

    abstract val sectionSpecs: List<SectionSpec<T>>

    private var listener: OnItemClickListener<T>? = null

    private var lineItems: List<HeadingLineItem<T>> = listOf()
        set(value) {
            // An empty old list has nothing to diff against, so it gets a full refresh; otherwise
            // rows are compared through BaseDiffCallback, with each row's identifier as its id.
            if (field.isEmpty()) {
                field = value
                notifyDataSetChanged()
            } else {
                val diffCallback = object : BaseDiffCallback<HeadingLineItem<T>>(field, value) {
                    override fun getIdFor(item: HeadingLineItem<T>): Any = item.identifier
                }

                // The diff is computed while the field still holds the old rows. The updates are
                // sent only after the field holds the new rows, so the RecyclerView reads the new
                // list when it rebinds.
                val result = DiffUtil.calculateDiff(diffCallback)
                field = value
                result.dispatchUpdatesTo(this)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadingViewHolder<T> {
        return when (viewType) {
            // Heading rows always use a ContentHeadingView; item rows get whatever view the
            // subclass creates.
            VIEW_TYPE_HEADING -> HeadingViewHolder(ContentHeadingView(parent.context))
            VIEW_TYPE_ITEM -> HeadingViewHolder(createView(parent))
            else -> throw IllegalStateException("View Type Unsupported by HeadingAdapter")
        }
    }

    override fun onBindViewHolder(holder: HeadingViewHolder<T>, position: Int) {
        val lineItem = lineItems[position]
        holder.lineItem = lineItem

        when (lineItem) {
            is HeadingLineItem.Header -> {
                holder.getView<ContentHeadingView>().bind(lineItem.sectionSpec.headingText)
                // Clearing the listener stops a recycled holder that once showed an item from
                // reporting clicks while it shows a heading.
                holder.listener = null
            }

            is HeadingLineItem.Item -> {
                // The position passed here is the adapter position, which counts heading rows. For
                // example, the first item of the first section is at position 1.
                bindView(holder.getView<V>(), lineItem.content, position)
                holder.listener = listener
            }
        }
    }

    override fun getItemCount(): Int {
        return lineItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return lineItems[position].viewType
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        this.listener = listener
    }

    fun setData(data: List<T>) {
        // For example, with specs A then B and data [x in A, y in B, z in A], the groups are A:[x,
        // z] and B:[y]. The rows become Header A, x (0), z (1), Header B, y (0).
        val sectionedData = sortData(sectionSpecs, data)
        lineItems = constructLineItems(sectionedData)
    }

    /**
     * Groups the items by the first section spec that includes them, keeping the order of the data
     */
    fun sortData(
        specs: List<SectionSpec<T>>,
        data: List<T>
    ): Map<SectionSpec<T>, List<T>> {
        // Insertion order puts sections in the order their first item appears in the data, not in
        // the order of the specs.
        val sectionedData: LinkedHashMap<SectionSpec<T>, MutableList<T>> = linkedMapOf()

        data.forEach { item ->
            val sectionSpec = specForItem(specs, item)

            // An item that matches no spec is logged and dropped, so it is never shown.
            if (sectionSpec == null) {
                Sawyer.safe.wtf(TAG, Throwable("Item does not match any section"), "Item does not match any section")
                return@forEach
            }

            if (sectionedData.containsKey(sectionSpec)) {
                sectionedData[sectionSpec]!!.add(item)
            } else {
                sectionedData[sectionSpec] = mutableListOf(item)
            }
        }

        return sectionedData
    }

    private fun specForItem(specs: List<SectionSpec<T>>, item: T): SectionSpec<T>? {
        // When several specs match, the earliest in the list wins.
        return specs.find { it.includesItem(item) }
    }

    /**
     * Flattens the sectioned items into a heading line item per section followed by its items
     */
    fun constructLineItems(sortedItemsMap: Map<SectionSpec<T>, List<T>>): List<HeadingLineItem<T>> {
        val newLineItems = mutableListOf<HeadingLineItem<T>>()

        sortedItemsMap.forEach { (sectionSpec, contents) ->
            newLineItems.add(HeadingLineItem.Header(sectionSpec))
            // The index restarts at zero for each section, giving the position within the section
            // that clicks report.
            contents.forEachIndexed { index, content ->
                newLineItems.add(HeadingLineItem.Item(sectionSpec, content, index))
            }
        }

        return newLineItems
    }

    abstract fun createView(parent: ViewGroup): V
    abstract fun bindView(view: V, item: T, position: Int)

    class HeadingViewHolder<T : Identifiable>(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var lineItem: HeadingLineItem<T>? = null

        var listener: OnItemClickListener<T>? = null

        init {
            itemView.setOnClickListener(this)
        }

        // The cast is unchecked, so the caller must ask for the view type created for this row's
        // view type.
        fun <V : View> getView(): V = itemView as V

        override fun onClick(v: View) {
            val listener = listener
            val lineItem = lineItem

            // Headers have no listener, and a holder that was never bound has no line item, so
            // clicks are ignored in both cases.
            if (listener != null && lineItem != null) {
                if (lineItem is HeadingLineItem.Item) {
                    listener.onItemClicked(
                        item = lineItem.content,
                        spec = lineItem.sectionSpec,
                        positionWithinSection = lineItem.positionWithinSection
                    )
                }
            }
        }
    }

    interface OnItemClickListener<T> {

        fun onItemClicked(item: T, spec: SectionSpec<T>, positionWithinSection: Int)
    }
}
