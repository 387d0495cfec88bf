/*
 * RecyclerView adapter that shows a flat list of notification headings, individual notifications
 * and notification groups. Replacing data either refreshes everything or diffs by lineItemId,
 * which also serves as the stable item id. Each created item view forwards its open, expand and
 * clear-section events into the adapter's public relays. Those subscriptions end when the parent
 * detaches or the adapter is detached from the RecyclerView.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationView
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotification
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationHeadingView
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationInvertExpandEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationLineItem
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationListHeading
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class NotificationListAdapter(
  private val notificationCommentProvider: NotificationCommentProvider,
  private val rendererProvider: NativeRendererProvider
) : RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>() {
  /**
   * These relays merge events from every created item view, so one subscription here receives
   * events for the whole list.
   */
  val openEvents: PublishRelay<NotificationOpenEvent> = PublishRelay.create()
  val expandEvents: PublishRelay<NotificationInvertExpandEvent> = PublishRelay.create()
  /**
   * A var, but views created before a reassignment keep forwarding to the relay that was current
   * when they were created.
   */
  var clearSectionEvents: PublishRelay<NotificationSection> = PublishRelay.create()

  var data: List<NotificationLineItem> = listOf()
    set(value) {
      // An assignment over an empty list takes this path. Assigning an empty list over existing
      // items goes through the diff instead and dispatches removals.
      if (field.isEmpty()) {
        // No old data to diff against, so refresh the whole list.
        field = value
        notifyDataSetChanged()
      } else {
        // The diff runs on the calling thread, comparing the old field with the new value and
        // matching items by lineItemId.
        val result = DiffUtil.calculateDiff(
          object : BaseDiffCallback<NotificationLineItem>(field, value) {
            override fun getIdFor(item: NotificationLineItem): Any = item.lineItemId
          }
        )
        // field must hold the new list before dispatchUpdatesTo, because the resulting
        // notifications make RecyclerView read getItemCount and bind positions from data.
        field = value
        result.dispatchUpdatesTo(this)
      }
    }

  init {
    // Stable ids come from getItemId, so lineItemId must be unique across the whole list, headings
    // included.
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
    val itemView = when (viewType) {
      VIEW_TYPE_HEADING -> NotificationHeadingView(parent.context)
      VIEW_TYPE_INDIVIDUAL_NOTIFICATION, VIEW_TYPE_NOTIFICATION_GROUP -> NotificationView(parent.context)
      else -> throw IllegalArgumentException("Unknown viewType")
    }

    if (itemView is NotificationView) {
      // takeUntil(parent.detaches()) stops the forwarding when the RecyclerView leaves the window;
      // crashDuringDev() is passed as the error handler.
      detachFromRecyclerViewCompositeDisposable += itemView.openEvents.takeUntil(parent.detaches()).subscribe(openEvents, crashDuringDev())
      detachFromRecyclerViewCompositeDisposable += itemView.expandEvents.takeUntil(parent.detaches()).subscribe(expandEvents, crashDuringDev())
    }

    if (itemView is NotificationHeadingView) {
      detachFromRecyclerViewCompositeDisposable += itemView.clearClicked().takeUntil(parent.detaches()).subscribe(clearSectionEvents, crashDuringDev())
    }

    return NotificationViewHolder(itemView)
  }

  override fun getItemCount(): Int = data.size

  override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
    val data = this.data[position]
    when (data) {
      is NotificationListHeading -> holder.getItemView<NotificationHeadingView>().bind(data)
      is IndividualNotification -> holder.getItemView<NotificationView>().bind(data)
      is GroupNotification -> holder.getItemView<NotificationView>().bind(
        data,
        rendererProvider,
        notificationCommentProvider
      )
    }
  }

  /**
   * The when has no else, so it must cover every subtype of NotificationLineItem. Example: a
   * heading yields VIEW_TYPE_HEADING (0) and a group yields VIEW_TYPE_NOTIFICATION_GROUP (1).
   * Individual and group items share NotificationView but are bound differently.
   */
  override fun getItemViewType(position: Int): Int = when (data[position]) {
    is NotificationListHeading -> VIEW_TYPE_HEADING
    is IndividualNotification -> VIEW_TYPE_INDIVIDUAL_NOTIFICATION
    is GroupNotification -> VIEW_TYPE_NOTIFICATION_GROUP
  }

  override fun getItemId(position: Int): Long = data[position].lineItemId

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // clear() disposes the forwarding subscriptions but leaves the composite usable, so the
    // adapter can be attached again.
    detachFromRecyclerViewCompositeDisposable.clear()
  }

  class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    fun <V> getItemView() = itemView as V
  }

  /**
   * Declared after the init block, so it is initialised after setHasStableIds runs; it is only
   * touched from adapter callbacks that come later.
   */
  private val detachFromRecyclerViewCompositeDisposable = CompositeDisposable()
}
