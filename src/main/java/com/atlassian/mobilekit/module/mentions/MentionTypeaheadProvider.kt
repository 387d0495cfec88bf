/*
 * Supplies '@'-triggered mention suggestions to the typeahead framework. Each query runs in a
 * coroutine started on the main dispatcher, and the blocking lookup on mentionProvider is moved
 * onto `dispatcher`. The mapped entries, or the thrown exception, are handed to the callback
 * wrapped in a Result. Query coroutines are children of `job`, so cancelAllRequests drops pending
 * queries while the provider stays usable for later ones. Clicking an item records the mention in
 * the background, tagged with the tracker's session id when a tracker exists.
 */
package com.atlassian.mobilekit.module.mentions

import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class MentionTypeaheadProvider(
    internal val mentionProvider: MentionProvider,
    provider: AnalyticsContextProvider?
) : TypeaheadProvider<MentionTypeaheadEntry, TypeaheadViewHolder>,
    CoroutineScope {

    /**
     * Null when no AnalyticsContextProvider is passed; queries and recordings then send a null
     * session id.
     */
    internal val analyticsTracker: MentionsTypeaheadAnalyticsTracker? = createAnalyticsTracker(provider)

    /**
     * Parent of every coroutine launched through this scope; cancelChildren cancels those children
     * but leaves the job itself active, so later launches still run.
     */
    private val job: CompletableJob = Job()

    /**
     * Thread pool for the blocking provider calls; tests can replace it.
     */
    @VisibleForTesting
    internal var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Because of the main dispatcher, the callback in getListByQuery is invoked on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun trigger(): Char = '@'

    override fun createTypeaheadAdapter(): TypeaheadAdapter<MentionTypeaheadEntry, TypeaheadViewHolder> {
        return MentionTypeaheadAdapter()
    }

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<MentionTypeaheadEntry>? = analyticsTracker

    override fun onItemClicked(item: MentionTypeaheadEntry, index: Int) {
        recordMention(item.mention)
    }

    override fun getListByQuery(query: String, callback: (Result<List<MentionTypeaheadEntry>>) -> Unit) {
        launch {
            try {
                val result = withContext(dispatcher) {
                    // get() blocks until the provider's result is ready, which is why it runs
                    // under withContext(dispatcher) and not on the main thread. Each mention is
                    // then paired with the query that found it.
                    mentionProvider.queryMentions(query, analyticsTracker?.sessionId).get()
                }.mentions.map { MentionTypeaheadEntry(it, query) }
                callback(Result.success(result))
            } catch (ex: Exception) {
                callback(Result.failure(ex))
            }
        }
    }

    override fun cancelAllRequests() {
        job.cancelChildren()
    }

    private fun recordMention(mention: Mention) {
        @Suppress("DeferredResultUnused")
        GlobalScope.launch(dispatcher) {
            mentionProvider.recordMention(mention.id, analyticsTracker?.sessionId)
        }
    }

    private fun createAnalyticsTracker(provider: AnalyticsContextProvider?): MentionsTypeaheadAnalyticsTracker? =
        provider?.let { MentionsTypeaheadAnalyticsTracker(it) }

    private class MentionTypeaheadAdapter : TypeaheadAdapter<MentionTypeaheadEntry, TypeaheadViewHolder>() {

        override fun areContentsSame(
            oldItem: MentionTypeaheadEntry,
            newItem: MentionTypeaheadEntry
        ): Boolean {
            // Relies on MentionTypeaheadEntry's equals, which compares more than the id checked in
            // areItemsSame.
            return oldItem == newItem
        }

        override fun areItemsSame(
            oldItem: MentionTypeaheadEntry,
            newItem: MentionTypeaheadEntry
        ): Boolean {
            // Identity is the mention id alone, so entries for one mention under different queries
            // count as the same item and are then compared by areContentsSame.
            return oldItem.mention.id == newItem.mention.id
        }

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): TypeaheadViewHolder {
            return TypeaheadViewHolder(parent, R.layout.mention_typeahead_item)
        }

        override fun doBindViewHolder(
            viewHolder: TypeaheadViewHolder,
            item: MentionTypeaheadEntry,
            index: Int
        ) {
            viewHolder.bindTo(item)
        }
    }
}
