/*
 * Holds the link dialog's search results, capped at five, on top of ContinuationDataList and fed
 * by a LinkSearchResultsDataSource. Each keystroke calls filter(query), which stores the query on
 * the data source, cancels the pending job, refilters on the client, waits 350 ms, and then
 * invalidates to reload from the server. Each incoming batch goes through filter(elements): the
 * base class filter runs first, then items whose Ari is already listed are skipped, the batch is
 * trimmed so the list never passes five, and what remains is sent to analytics.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.hybrid.internal.data.SearchResultItem.SourceType.RECENT
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataList
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataList.State.PARTIALLY_LOADED
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LinkSearchDataList(
    private val dataSource: LinkSearchResultsDataSource,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: EditorAnalyticsTracker,
    private val searchSessionId: String,
    private val dispatcherProvider: DispatcherProvider
) : ContinuationDataList<SearchResultItem>(dataSource, diffCallback, coroutineScope, dispatcherProvider) {

    /**
     * Builds a Retrofit service from the context and cloud config, then delegates to the
     * constructor that takes a service.
     */
    constructor(
        context: Context,
        cloudConfig: CloudConfig,
        coroutineScope: CoroutineScope,
        analyticsTracker: EditorAnalyticsTracker,
        searchSessionId: String,
        dispatcherProvider: DispatcherProvider
    ) : this(
        coroutineScope,
        analyticsTracker,
        searchSessionId,
        dispatcherProvider,
        SearchResultsRetrofitService(context, cloudConfig)
    )

    /**
     * Wraps the service in a data source that shares this list's scope, tracker and dispatchers,
     * so both work off the same query.
     */
    constructor(
        coroutineScope: CoroutineScope,
        analyticsTracker: EditorAnalyticsTracker,
        searchSessionId: String,
        dispatcherProvider: DispatcherProvider,
        service: SearchResultsRetrofitService
    ) : this(
        LinkSearchResultsDataSource(service, coroutineScope, analyticsTracker, dispatcherProvider),
        coroutineScope,
        analyticsTracker,
        searchSessionId,
        dispatcherProvider
    )

    companion object {
        // Items count as the same when their URLs match, and the data class equality decides
        // whether a row must be rebound.
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        // Hides recent items that match neither the name nor the url of the current query
        addFilter { element ->
            val query = dataSource.query.takeIf(String::isNotBlank)
            // A blank query hides nothing, and non-recent results are never hidden by this filter.
            if (query == null || element.source != RECENT) {
                false
            } else {
                // Matching ignores case, so the query "doc" keeps a recent item named "Docs".
                !element.name.contains(query, true) && !element.url.contains(query, true)
            }
        }
    }

    /**
     * filterJob is the pending debounce job, and queryVersionCount counts the non-empty queries
     * that reached the delay.
     */
    private var filterJob: Job? = null
    private var queryVersionCount = 0

    @SuppressLint("ListIterator")
    override fun filter(elements: Collection<SearchResultItem>): Collection<SearchResultItem> {
        // Once five items are shown, every later batch is dropped whole.
        if (size >= 5) {
            return emptyList()
        }

        val allowedElements = mutableListOf<SearchResultItem>()
        // The set starts with the Aris already listed, so duplicates from earlier batches and
        // within this batch are skipped.
        val currentAris = mutableSetOf<Ari>().apply {
            this@LinkSearchDataList.forEach { this.add(it.ari) }
        }

        var elementCount = 0
        for (element in super.filter(elements)) {
            val ari = element.ari
            if (!currentAris.contains(ari)) {
                allowedElements.add(element)
                currentAris.add(ari)
                elementCount++

                if (elementCount >= 5 - size) {
                    break
                }
            }
        }
        // Analytics sees only the items actually added, and nothing when the batch is empty.
        handleAnalytics(allowedElements)
        return allowedElements
    }

    private fun handleAnalytics(elements: List<SearchResultItem>) {
        if (elements.isEmpty()) return

        val searchResultItemDetails = elements.map {
            EditorAnalyticsTracker.SearchResultsDetails(
                it.id, it.type.lowercase(Locale.ROOT)
            )
        }

        // The first item's source alone picks the event sent for the whole batch.
        if (elements[0].source == RECENT) {
            analyticsTracker.trackLinkDialogRecentsShownSearchResult(
                searchSessionId, dataSource.query, searchResultItemDetails
            )
        } else {
            analyticsTracker.trackLinkDialogProductShownSearchResult(
                searchSessionId, dataSource.query, searchResultItemDetails
            )
        }
    }

    override fun contains(element: SearchResultItem) = super.contains(element)

    override fun indexOf(element: SearchResultItem) = super.indexOf(element)

    override fun lastIndexOf(element: SearchResultItem) = super.lastIndexOf(element)

    override fun remove(element: SearchResultItem) = super.remove(element)

    fun filter(query: String?) {
        dataSource.query = query.orEmpty()
        // Cancelling here abandons a delay still running, so only the latest query reaches
        // invalidate.
        filterJob?.cancel()

        filterJob = coroutineScope.launch(dispatcherProvider.main) {
            filter() // Perform client side filtering

            // Show spinner if there are not enough results after client side filter
            if (size < 5) {
                // The partial state is set before the delay, so it stays in place while the server
                // is awaited.
                state = PARTIALLY_LOADED
            }

            // User is still typing, wait 350 millis before hitting the server
            delay(350)

            // An empty query leaves the count unchanged but is still tracked below; a null query
            // is stored as empty and is not tracked.
            if (query != null && query.isNotEmpty()) queryVersionCount++

            if (query != null) {
                analyticsTracker.trackLinkDialogEnteredText(dataSource.query, queryVersionCount, searchSessionId)
            }

            invalidate() // hitting the server
        }
    }
}
