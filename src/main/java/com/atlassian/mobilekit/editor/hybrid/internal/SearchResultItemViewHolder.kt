/*
 * Renders one SearchResultItem as a recycler row with a title, a description line and an icon. The
 * description joins the first container, the event and a relative age. The icon comes from a URL
 * or from a drawable chosen by type. One click listener, set at construction, reads whichever item
 * the latest bindTo stored, so a recycled holder reports its current item without registering
 * listeners again, and taps before the first bind do nothing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.text.format.DateUtils
import android.view.ViewGroup
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.LinkSearchResultItemBinding
import com.atlassian.mobilekit.editor.hybrid.internal.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal class SearchResultItemViewHolder(
    parent: ViewGroup,
    onClick: (SearchResultItem) -> Unit
) : BindingViewHolder<SearchResultItem, LinkSearchResultItemBinding>(
    parent,
    LinkSearchResultItemBinding::inflate
) {

    /**
     * Item from the latest bindTo; null until the first bind.
     */
    private var searchResultItem: SearchResultItem? = null

    init {
        binding.root.setOnClickListener { searchResultItem?.let { onClick(it) } }
    }

    override fun bindTo(item: SearchResultItem) {
        this.searchResultItem = item
        binding.title.text = item.name
        // containers must be non-empty or first() throws; e.g. "Docs", event "UPDATED" and a date
        // five minutes old give "Docs • Updated 5 minutes ago", while a null date leaves the age
        // empty.
        binding.description.text = "${item.containers.first()} \u2022 ${
            item.event.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
        } ${
            formatDateToRelative(item.date)
        }"
        val image = when {
            // A blank iconUrl falls back to a bundled drawable: the blog icon for type "blogpost",
            // the page icon for every other type.
            item.iconUrl.isBlank() ->
                when (item.type) {
                    "blogpost" -> ImageModel.Resource(R.drawable.ak_icon_object_blog)
                    else -> ImageModel.Resource(R.drawable.ak_icon_object_page)
                }
            else -> ImageModel.URL(item.iconUrl)
        }
        binding.icon.load(
            image,
            placeholder = Placeholder.FromResource(R.drawable.ak_document_filled),
            cacheStrategy = CacheStrategy(DiskStrategy.All, true)
        )
    }

    private fun formatDateToRelative(date: Date?): String =
        date?.let {
            // Age relative to now, with seconds as the smallest unit reported.
            DateUtils.getRelativeTimeSpanString(
                it.time,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS
            ).toString()
        } ?: ""

    companion object {
        private val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT)
    }
}
