/*
 * Shows saved pages in a RecyclerView, one SavedItemView per row, and forwards each row's open and
 * unsave clicks into two public relays. Assigning data refreshes the list, and each row's click
 * subscriptions end when the parent RecyclerView detaches from its window.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.view.SavedItemView
import com.atlassian.android.confluence.core.feature.saves.view.SavedPageOpenEvent
import com.atlassian.android.confluence.core.feature.saves.view.UnSaveEvent
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class SavedAdapter : RecyclerView.Adapter<LineItemHolder>() {

    var data: List<SavedPageMetadata> = emptyList()
        set(newData) {
            // When the current list is empty, the whole list is replaced with
            // notifyDataSetChanged; otherwise DiffUtil compares items by id and only the changes
            // are dispatched.
            if (field.isEmpty()) {
                field = newData
                notifyDataSetChanged()
            } else {
                val diffCallback = object : BaseDiffCallback<SavedPageMetadata>(data, newData) {
                    override fun getIdFor(item: SavedPageMetadata) = item.id
                }
                // The diff is computed while field still holds the old list, and field is
                // reassigned before dispatchUpdatesTo, because the notify calls it makes read the
                // adapter's new data.
                val diff = DiffUtil.calculateDiff(diffCallback)
                field = newData
                diff.dispatchUpdatesTo(this)
            }
        }

    /**
     * Clicks from every row flow into these relays, so listeners subscribe once here instead of to
     * each row view.
     */
    val clickEvents = PublishRelay.create<SavedPageOpenEvent>()
    val unSaveEvents = PublishRelay.create<UnSaveEvent>()
    private val detachFromRecyclerViewCompositeDisposable = CompositeDisposable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder {
        val savedItemView = SavedItemView(parent.context)
        // takeUntil ends this subscription when the parent detaches, and errors go to
        // crashDuringDev.
        savedItemView.savedPageOpenClick
            .takeUntil(parent.detaches())
            .subscribe(clickEvents, crashDuringDev())
            .also { detachFromRecyclerViewCompositeDisposable += it }

        savedItemView.unSaveClick
            .takeUntil(parent.detaches())
            .subscribe(unSaveEvents, crashDuringDev())
            .also { detachFromRecyclerViewCompositeDisposable += it }

        return LineItemHolder(savedItemView)
    }

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates holders around a SavedItemView.
        val savedItemView = holder.itemView as SavedItemView
        val savedPageMetadata = data[position]
        savedItemView.bind(savedPageMetadata, position)
    }

    override fun getItemCount() = data.size
}
