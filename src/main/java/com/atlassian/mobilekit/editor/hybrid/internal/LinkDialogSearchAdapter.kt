package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.internal.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.PagedAdapter

/**
 * Shows the link search results; a tap on a row reports its item.
 */
internal class LinkDialogSearchAdapter(
    private val onItemClicked: (SearchResultItem) -> Unit
) : PagedAdapter<SearchResultItem, SearchResultItemViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SearchResultItemViewHolder =
        SearchResultItemViewHolder(parent, onItemClicked)
}
