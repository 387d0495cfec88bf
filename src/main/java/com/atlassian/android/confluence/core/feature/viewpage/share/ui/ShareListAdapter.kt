/*
 * Feeds share search rows into a RecyclerView. User items get a clickable row view whose click
 * events are forwarded into one adapter-wide relay, and every other item gets a loading row.
 * ShareItemDiffCallback compares old and new lists.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay

private const val SHARE_USER_TYPE = 0

private const val SHARE_LOADING_TYPE = 1

class ShareListAdapter : ListAdapter<ShareViewItem, ShareViewHolder>(ShareItemDiffCallback()) {

    /**
     * Collects click events from every user row this adapter creates. Each row stops forwarding
     * once the parent RecyclerView detaches.
     */
    val shareUserEvents: PublishRelay<ShareUserEvent> = PublishRelay.create()

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val item = getItem(position)
        // Loading rows carry no data, so only user items are bound.
        if (item is ShareViewItem.ShareUserViewItem) {
            holder.bind(item)
        }
    }

    /**
     * Any type other than loading builds a user row, while getItemViewType sends every non-user
     * item to the loading type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder = if (viewType != SHARE_LOADING_TYPE) {
        ShareViewHolder(ShareListItemView(parent.context).apply {
            clickEvents.takeUntil(parent.detaches())
                .subscribe(shareUserEvents, crashDuringDev())
        })
    } else {
        ShareViewHolder(ShareLoadingItemView(parent.context))
    }

    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ShareViewItem.ShareUserViewItem -> SHARE_USER_TYPE
        else -> SHARE_LOADING_TYPE
    }
}
