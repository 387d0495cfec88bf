/*
 * Connects a TypeaheadProvider to a RecyclerView that it builds itself. A query goes through
 * refresh, which fetches up to maxDisplayItemCount items, serving an empty query from a cache. It
 * then pushes the items into the adapter and shows or dismisses the picker as the list gains or
 * loses items. Clicks and Enter both go through selectItem, which notifies the provider, the
 * analytics tracker and the listener in that order. The Session is shared with the tracker, and
 * subclasses react through the open on* hooks and onLayoutCompleted.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * TypeaheadPicker manages bridging between UI components and data providers. The class handles duties
 * such as:
 *
 * <ul>
 * <li> Determining when a user is selecting list items </li>
 * <li> Determining when the user is making lookup queries through a TypeaheadProvider </li>
 * <li> Passing the results of the query to the Adapter </li>
 * <li> And invoking callbacks from given providers and listeners. </li>
 * </ul>
 */
abstract class TypeaheadPicker<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    private val provider: TypeaheadProvider<T, VH>,
    private val orientation: Typeahead.Orientation,
    private val onItemSelectedListener: ((T, Int) -> Unit)?,
    private val maxDisplayItemCount: Int,
    private val session: Session,
) {
    private val adapter = provider.createTypeaheadAdapter()
    var analyticsTracker: TypeaheadAnalyticsTracker<T>? = null
        private set
    val recyclerView: RecyclerView
    var trigger: Char? = null
        private set
    // -1 marks a height that has not been measured yet
    private var contentHeight: Int = -1
    var onPickerDismissListener: (() -> Unit)? = null
    var onPickerShowListener: (() -> Unit)? = null

    private var cacheData: List<T> = emptyList()

    /**
     * Reports a new content height to onLayoutCompleted only when it differs from the last one
     * seen, so subclasses are not called on every layout pass.
     */
    private val layoutManager = object : LinearLayoutManager(context, orientation.value, false) {
        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)

            val height = getContentHeight()
            if (contentHeight != height) {
                this@TypeaheadPicker.onLayoutCompleted(height)
                contentHeight = height
            }
        }
    }

    init {
        adapter.itemClickListener = { item, pos ->
            selectItem(item, pos, SelectionSource.CLICK)
        }
        adapter.orientation = orientation
        analyticsTracker = provider.analyticsTracker()
        trigger = provider.trigger()
        recyclerView = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = this@TypeaheadPicker.layoutManager
            isFocusable = false
            adapter = this@TypeaheadPicker.adapter
        }
    }

    /**
     * Estimates height as the first laid-out child's decorated height times the item count, which
     * assumes equal rows. For example, 5 items of 56 px give 280. The result is 0 when no child is
     * laid out.
     */
    private fun getContentHeight(): Int {
        return recyclerView.layoutManager?.getChildAt(0)?.let {
            recyclerView.layoutManager?.getDecoratedMeasuredHeight(it)
        }?.times(items().size) ?: 0
    }

    open fun onLayoutCompleted(newHeight: Int) {
    }

    fun setup() {
        analyticsTracker?.sessionId = session.sessionId
        onSetup()
    }

    open fun onSetup() {}

    fun show() {
        onPickerShowListener?.invoke()
        onShow()
    }

    open fun onShow() {}

    fun dismiss() {
        provider.cancelAllRequests()
        onPickerDismissListener?.invoke()
        // Resetting to -1 makes the next layout report its height even when it equals the previous
        // one.
        contentHeight = -1
        clear()
        onDismiss()
    }

    open fun onDismiss() {}

    fun prefetch() {
        provider.getListByQuery("") { result ->
            if (result.isSuccess) {
                val cachedData = result.getOrThrow()
                this@TypeaheadPicker.cacheData = cachedData.take(maxDisplayItemCount)
            }
        }
    }

    /**
     * Going from an empty list to a non-empty result refreshes and then shows. Going from a
     * non-empty list to an empty result dismisses. Every other case, including empty to empty,
     * only refreshes, so show is not called again while the picker is visible.
     */
    fun refresh(text: String) {
        fetchData(
            query = text,
            onSuccess = { newList ->
                val currentListSize = items().size
                when {
                    currentListSize == 0 && newList.isNotEmpty() -> {
                        doRefresh(newList)
                        show()
                    }
                    currentListSize > 0 && newList.isEmpty() -> {
                        dismiss()
                    }
                    else -> {
                        doRefresh(newList)
                    }
                }
            },
            onFailure = {
                dismiss()
            }
        )
    }

    fun selectFirstItemIfExists() {
        if (items().isNotEmpty()) {
            // Selection runs before dismiss, because dismiss clears the adapter.
            selectItem(items().first(), 0, SelectionSource.ENTER)
            dismiss()
        }
    }

    private fun selectItem(item: T, position: Int, source: SelectionSource) {
        provider.onItemClicked(item, position)

        // The tracker emits only while the session is active and ends the session afterwards, so a
        // second selection in the same session records no event.
        analyticsTracker?.emitItemClickEvent(
            session = session,
            position = position,
            selectionSource = source,
            item = item
        )
        onItemSelectedListener?.invoke(item, position)
    }

    /**
     * fetchData() will fetch cached data at first, then fetch up-to-date data after that
     */
    private fun fetchData(query: String, onSuccess: (List<T>) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        // An empty query with a filled cache is answered synchronously from the cache, then a
        // prefetch renews the cache for next time; that fresh result is not shown now.
        if (query.isEmpty() && cacheData.isNotEmpty()) {
            onSuccess.invoke(cacheData)
            prefetch()
        } else {
            provider.getListByQuery(query) { result ->
                if (result.isSuccess) {
                    val list = result.getOrThrow().take(maxDisplayItemCount)
                    if (query.isEmpty()) {
                        cacheData = list
                    }
                    onSuccess.invoke(list)
                }
                // A failure is logged and passed to onFailure, which refresh uses to dismiss the
                // picker.
                result.exceptionOrNull()?.let { throwable ->
                    Sawyer.unsafe.e(TAG, throwable, "Typeahead has failed to fetch items from provider")
                    onFailure?.invoke(throwable)
                }
            }
        }
    }

    private fun emitRenderedEvent(items: List<T>) {
        analyticsTracker?.emitRenderedEvent(session, items)
    }

    private fun doRefresh(data: List<T>) {
        // The rendered event sees the new list before the adapter applies it.
        emitRenderedEvent(data)

        adapter.refresh(data)
        if (data.isNotEmpty()) {
            recyclerView.scrollToPosition(0)
        }
    }

    fun items(): List<T> = adapter.list

    fun clear() {
        adapter.refresh(emptyList())
    }

    companion object {
        private const val TAG = "TypeaheadPicker"
    }
}
