/*
 * Shows saved pages as SavedItemView rows and forwards each row's open and unsave taps to two
 * adapter-level relays. Setting data replaces the list, and later changes are animated by id. Each
 * new row stays wired to the relays until the parent detaches.
 */
package com.atlassian.android.confluence.core.feature.saves.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class SavedAdapter : RecyclerView.Adapter<LineItemHolder>() {

    var data: List<SavedPageMetadata> = listOf()
        set(value) {
            // Starting from an empty list there is nothing to diff, so a full refresh is used.
            if (field.isEmpty()) {
                field = value
                notifyDataSetChanged()
            } else {
                // The diff is computed before field is reassigned, because the callback needs the
                // old list.
                val diffResult = DiffUtil.calculateDiff(object : BaseDiffCallback<SavedPageMetadata>(field, value) {
                    override fun getIdFor(item: SavedPageMetadata) = item.id
                })

                // Assign first, because the dispatched updates make RecyclerView read getItemCount
                // and bind rows against the new list.
                field = value
                diffResult.dispatchUpdatesTo(this)
            }
        }

    val clickEvents: PublishRelay<SavedPageOpenEvent> = PublishRelay.create()
    val unSaveEvents: PublishRelay<UnSaveEvent> = PublishRelay.create()
    private val detachFromRecyclerViewCompositeDisposable = CompositeDisposable()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        // Every holder from onCreateViewHolder wraps a SavedItemView, so this cast holds.
        val savedItemView = (holder.itemView as SavedItemView)
        val data = data[position]
        savedItemView.bind(data, position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder {
        val savedItemView = SavedItemView(parent.context)

        // Each row's relay is piped into an adapter relay until the parent detaches, so listeners
        // subscribe once to clickEvents and unSaveEvents rather than to each row.
        detachFromRecyclerViewCompositeDisposable += savedItemView.savedPageOpenClick
                .takeUntil(parent.detaches())
                .subscribe(clickEvents, crashDuringDev())

        detachFromRecyclerViewCompositeDisposable += savedItemView.unSaveClick
                .takeUntil(parent.detaches())
                .subscribe(unSaveEvents, crashDuringDev())

        return LineItemHolder(savedItemView)
    }
}
