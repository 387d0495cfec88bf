/*
 * Supplies StarredPageMetadata items to StarredItemView cards. It forwards each card's open and
 * unstar relays into the adapter's own pair, so a screen subscribes once rather than per card.
 * Assigning data refreshes the whole list the first time, and later changes are diffed by page id.
 */
package com.atlassian.android.confluence.core.feature.starred.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.feature.starred.data.model.StarredPageMetadata
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class StarredPagesAdapter : RecyclerView.Adapter<LineItemHolder>() {

    val clickEvents = PublishRelay.create<StarredPageOpenEvent>()
    val unStarEvents = PublishRelay.create<UnStarEvent>()

    /**
     * Holds the forwarding subscriptions of every created card. Each one also ends when the parent
     * RecyclerView detaches.
     */
    private val detachFromRecyclerViewCompositeDisposable = CompositeDisposable()

    var data: List<StarredPageMetadata> = emptyList()
        set(value) {
            // Going from empty to 5 items refreshes everything. Going from 5 to 4 items with one
            // id gone dispatches a single removal.
            if (field.isEmpty()) {
                field = value
                notifyDataSetChanged()
            } else {
                // The diff is computed while field still holds the old list. field is updated
                // before dispatching, so the item count already matches the new list.
                val diffResult = DiffUtil.calculateDiff(StarredItemDiffCallback(field, value))
                field = value
                diffResult.dispatchUpdatesTo(this)
            }
        }

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        (holder.itemView as StarredItemView).bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder {
        val itemView = StarredItemView(parent.context)
        detachFromRecyclerViewCompositeDisposable += itemView.pageOpenClick
                .takeUntil(parent.detaches())
                .subscribe(clickEvents, crashDuringDev())

        detachFromRecyclerViewCompositeDisposable += itemView.unStarClick
                .takeUntil(parent.detaches())
                .subscribe(unStarEvents, crashDuringDev())

        return LineItemHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    private class StarredItemDiffCallback(oldList: List<StarredPageMetadata>, newList: List<StarredPageMetadata>) : BaseDiffCallback<StarredPageMetadata>(oldList, newList) {

        /**
         * Old and new items count as the same row when their page ids match.
         */
        override fun getIdFor(item: StarredPageMetadata) = item.id
    }
}
