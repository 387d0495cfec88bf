/*
 * Supplies emoji results for the ':' trigger. Each query runs on the given dispatcher, which is IO
 * unless one is injected, and its result or error goes to the callback on the main dispatcher.
 * Every query is a child of one Job, so cancelAllRequests drops pending queries while the scope
 * stays usable. It also builds the list adapter, records picked emojis in the preferences and
 * exposes an analytics tracker when an analytics provider is given.
 */
package com.atlassian.mobilekit.module.emoji

import android.view.ViewGroup
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EmojiTypeaheadProvider(var emojiProvider: EmojiProvider
, private val emojiLoadingBridge: EmojiLoadingBridge,
    private val emojiPreferences: EmojiPreferences,
    private var dispatcher: CoroutineDispatcher,
    provider: AnalyticsContextProvider?) : TypeaheadProvider<Emoji, EmojiTypeaheadViewHolder>, CoroutineScope {

    constructor(
        emojiProvider: EmojiProvider = BaseEmojiProvider(listOf()),
        emojiLoadingBridge: EmojiLoadingBridge,
        emojiPreferences: EmojiPreferences,
        provider: AnalyticsContextProvider?
    ) : this(emojiProvider, emojiLoadingBridge, emojiPreferences, Dispatchers.IO, provider)

    /**
     * Null when no analytics provider is given, in which case analyticsTracker() returns null.
     */
    private val analyticsTracker = provider?.let { EmojiAnalyticsTracker(it) }

    private val job: CompletableJob = Job()

    /**
     * The Main dispatcher lets callbacks touch views, and the job ties every launched query to one
     * cancellable parent.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun trigger(): Char = ':'

    override fun getListByQuery(
        query: String,
        callback: (result: Result<List<Emoji>>) -> Unit
    ) {
        launch {
            try {
                // Any exception from the query other than cancellation is passed to the callback as
                // a failure rather than thrown.
                val list: List<Emoji> = withContext(dispatcher) { emojiProvider.query(query) }
                callback.invoke(Result.success(list))
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled query ends quietly instead of reporting a failure
                // to the callback.
                throw e
            } catch (e: Exception) {
                callback.invoke(Result.failure(e))
            }
        }
    }

    override fun cancelAllRequests() {
        // Only the children are cancelled. Cancelling job itself would leave every later launch in
        // this scope cancelled at once.
        job.cancelChildren()
    }

    override fun onItemClicked(item: Emoji, position: Int) {
        emojiPreferences.trackFrequency(item)
    }

    override fun createTypeaheadAdapter(): TypeaheadAdapter<Emoji, EmojiTypeaheadViewHolder> {
        return EmojiTypeaheadAdapter(
            emojiLoadingBridge,
            emojiPreferences
        )
    }

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<Emoji>? {
        return analyticsTracker
    }

    private class EmojiTypeaheadAdapter(private val emojiLoadingBridge: EmojiLoadingBridge,
        private val emojiPreferences: EmojiPreferences) : TypeaheadAdapter<Emoji, EmojiTypeaheadViewHolder>() {

        override fun areContentsSame(oldItem: Emoji, newItem: Emoji): Boolean {
            return oldItem == newItem
        }

        /**
         * Items are matched by id, while contents compare the whole Emoji by equality.
         */
        override fun areItemsSame(oldItem: Emoji, newItem: Emoji): Boolean {
            return oldItem.id == newItem.id
        }

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiTypeaheadViewHolder = EmojiTypeaheadViewHolder(parent, R.layout.emoji_typeahead_item, emojiLoadingBridge)

        override fun doBindViewHolder(viewHolder: EmojiTypeaheadViewHolder, item: Emoji, position: Int) {
            // The emoji is shown in the skin tone stored in the preferences rather than as
            // returned by the query.
            val preferredVersion = emojiPreferences.getSkinTone(item)

            viewHolder.bindTo(preferredVersion)
        }

    }

}
