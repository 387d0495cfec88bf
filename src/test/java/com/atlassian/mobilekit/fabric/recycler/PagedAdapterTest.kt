/*
 * Checks that PagedAdapter shows the items of a ContinuationDataList passed to submitList with a
 * lifecycle owner, and that a later submitList replaces the earlier rows. A minimal adapter binds
 * each String to a TextView. The list is filled directly and marked fully loaded, so no page load
 * is needed. Rows are read back after forcing a measure and layout of a RecyclerView under
 * Robolectric.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagedAdapterTest {

    /**
     * The holder only sets the item text, so each row's text shows which item it holds.
     */
    private class TextHolder(val text: TextView) : ViewHolder<String>(text) {
        override fun bindTo(item: String) {
            text.text = item
        }
    }

    private class TextAdapter : PagedAdapter<String, TextHolder>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(TextView(parent.context))
    }

    /**
     * The registry is created already in RESUMED, so submitList receives an owner that is active
     * from the start.
     */
    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Builds a list holding the given items. Its data source returns nothing, and FULLY_LOADED
     * marks that no more pages are expected. Dispatchers.Unconfined starts coroutines on the
     * calling thread right away.
     */
    private fun loaded(vararg items: String) = ContinuationDataList(
        object : ContinuationDataSource<String> {
            override suspend fun load(continuationToken: String?) = ContinuationResponse(null, emptyList<String>())
        },
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        },
        CoroutineScope(Dispatchers.Unconfined),
        DispatcherProvider()
    ).apply {
        addAll(items.toList())
        state = ContinuationDataList.State.FULLY_LOADED
    }

    @Test
    fun aNewListReplacesTheRowsOfTheOneShownBefore() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = TextAdapter()
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Forcing measure and layout at a fixed size makes the RecyclerView create its child rows,
        // which are then read in order.
        fun shown(): List<String> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 480, 800)
            return (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }
        }

        adapter.submitList(owner, loaded("Alpha", "Beta", "Gamma"))
        assertEquals(listOf("Alpha", "Beta", "Gamma"), shown())
        // The second list has a single item, so leftover rows from the first list would show up as
        // extra children.
        adapter.submitList(owner, loaded("Delta"))
        assertEquals(listOf("Delta"), shown())
    }
}
