/*
 * Shows PageViewer items in a RecyclerView list, with DiffUtil working out row changes on each
 * submitted list, first by account id and then by full equality. Each view holder puts the page
 * viewer binding into a fresh horizontal LinearLayout that fills the list's width. bind() fills in
 * the avatar, name, relative last-view time and a pluralised view count.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.databinding.PageViewerBinding
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageViewer

/**
 * Rows of the page viewers list: who viewed the page, when last and how many times.
 */
class PageViewersListAdapter : ListAdapter<PageViewer, PageViewersListAdapter.PageViewerViewHolder>(PageViewerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewerViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The two-argument inflate attaches the layout's views to row, and the holder wraps row as
        // its item view.
        return PageViewerViewHolder(PageViewerBinding.inflate(LayoutInflater.from(parent.context), row), row)
    }

    override fun onBindViewHolder(holder: PageViewerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PageViewerViewHolder(
        private val binding: PageViewerBinding,
        row: ViewGroup
    ) : RecyclerView.ViewHolder(row) {

        fun bind(viewer: PageViewer) {
            binding.authorIv.setUserAvatarUrl(viewer.pictureUrl)
            binding.authorTv.text = viewer.name
            // A viewer with no last-view time gets an empty string, which clears any text left
            // from an earlier binding of this reused row.
            binding.lastViewedTv.text = viewer.lastViewedAt
                ?.let { DateUtils.getRelativeTimeSpanString(it.millis) }
                ?: ""
            // views both picks the plural form and fills the format argument. For example, 1
            // selects the singular string and 3 the plural form showing 3, following the locale's
            // plural rules.
            binding.viewCountTv.text = itemView.resources
                .getQuantityString(R.plurals.page_viewer_view_count, viewer.views, viewer.views)
        }
    }

    private class PageViewerDiffCallback : DiffUtil.ItemCallback<PageViewer>() {
        /**
         * Rows are matched by accountId, so a changed count or time updates the same row in place
         * instead of removing it and adding it again.
         */
        override fun areItemsTheSame(oldItem: PageViewer, newItem: PageViewer) = oldItem.accountId == newItem.accountId

        override fun areContentsTheSame(oldItem: PageViewer, newItem: PageViewer) = oldItem == newItem
    }
}
