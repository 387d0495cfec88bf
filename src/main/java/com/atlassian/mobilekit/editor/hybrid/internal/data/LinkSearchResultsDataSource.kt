/*
 * Serves paged link-search results. The first page holds recently viewed items, fetched once and
 * cached. Later pages come from Jira and Confluence searches that run at the same time and report
 * back through a shared channel. The continuation key drives the flow: null loads recents,
 * "load_both" starts both searches and returns the first answer that has data, and "show_second"
 * returns the remaining answer. "load_jira" and "load_confluence" rerun a single product. Setting
 * query cancels any product searches still running.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataList.ConinuationLoadException
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataSource
import com.atlassian.mobilekit.fabric.recycler.ContinuationResponse
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker.LinkSearchSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class LinkSearchResultsDataSource(
    val service: SearchResultsRetrofitService,
    private val dataSourceCoroutineScope: CoroutineScope,
    private val analyticsTracker: com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : ContinuationDataSource<SearchResultItem> {

    private var cachedRecentViewsData: List<SearchResultItem>? = null
    /**
     * Channel() is a rendezvous channel, so each product job suspends in send until load receives
     * its answer. It is replaced at the start of each "load_both" round.
     */
    private var productsResponseChannel = Channel<Response>()

    /**
     * Holds the product jobs launched by loadJira and loadConfluence until cancelLoading cancels
     * and clears them.
     */
    private val runningJobs = mutableListOf<Job>()

    var query: String = ""
        set(value) {
            field = value
            // Stops searches that were started for the previous query text.
            cancelLoading()
        }

    override suspend fun load(key: String?): ContinuationResponse<SearchResultItem> {
        return when (key) {
            null -> {
                // Once cached, the recents are reused for every later null key, whatever the query
                // is.
                val data = cachedRecentViewsData ?: loadRecentViewsData()

                // A blank query ends paging after the recents. Otherwise the next call starts both
                // product searches.
                ContinuationResponse(
                    continuationKey = if (query.isBlank()) null else "load_both",
                    data = data
                )
            }
            "load_both" -> {
                coroutineScope {
                    // The new channel is created before the new jobs start, so the jobs capture it
                    // and not the channel from the previous round.
                    productsResponseChannel = Channel()
                    cancelLoading()
                    loadJira()
                    loadConfluence()

                    // The first product to answer with data is shown now; the other one follows via "show_second"
                    val firstResponse = productsResponseChannel.receive()

                    if (firstResponse.data != null) {
                        ContinuationResponse(continuationKey = "show_second", data = firstResponse.data)
                    } else {
                        // The first answer was an error, so wait for the other product.
                        val secondResponse = productsResponseChannel.receive()

                        if (secondResponse.data != null) {
                            // Example: Jira fails with key "load_jira" and Confluence returns
                            // data. The Confluence data is shown now, and the next load retries
                            // only Jira.
                            ContinuationResponse(
                                continuationKey = (firstResponse.error as? ConinuationLoadException)?.continuationKey
                                    ?: throw firstResponse.error!!,
                                data = secondResponse.data
                            )
                        } else {
                            // Both products failed, so only the first error is surfaced.
                            throw firstResponse.error!!
                        }
                    }
                }
            }
            "load_jira" -> {
                coroutineScope {
                    loadJira()
                    // Only one job is running, so its single answer ends paging with a null key.
                    receiveAndProcessProductResponse()
                }
            }
            "load_confluence" -> {
                coroutineScope {
                    loadConfluence()
                    receiveAndProcessProductResponse()
                }
            }
            "show_second" -> {
                coroutineScope {
                    // Receives the answer still pending from "load_both". If that product failed,
                    // its error is thrown.
                    receiveAndProcessProductResponse()
                }
            }
            else -> {
                // An unknown key yields an empty final page.
                ContinuationResponse(continuationKey = null, data = listOf())
            }
        }
    }

    /**
     * If mostRecentViews throws, nothing is cached and no end event is tracked.
     */
    private suspend fun loadRecentViewsData(): List<SearchResultItem> {
        analyticsTracker.trackLinkSearchRequestStart(LinkSearchSource.RECENT)
        val items = service.mostRecentViews()
        cachedRecentViewsData = items
        analyticsTracker.trackLinkSearchRequestEnd(LinkSearchSource.RECENT)
        return items
    }

    private suspend fun receiveAndProcessProductResponse(): ContinuationResponse<SearchResultItem> {
        val productResponse = productsResponseChannel.receive()

        // Each Response is expected to carry either data or an error.
        return if (productResponse.data != null) {
            ContinuationResponse(continuationKey = null, data = productResponse.data)
        } else {
            throw productResponse.error!!
        }
    }

    private fun loadJira() {
        runningJobs += dataSourceCoroutineScope.launch(dispatcherProvider.io) {
            analyticsTracker.trackLinkSearchRequestStart(LinkSearchSource.JIRA)
            // The job keeps the channel it started with, even if a later round replaces the field.
            val channel = productsResponseChannel

            try {
                channel.send(Response(data = service.jiraItems(query)))
            } catch (e: CancellationException) {
                // A cancelled job sends nothing and tracks no end event.
                return@launch
            } catch (t: Throwable) {
                // Other failures are tagged with "load_jira" so the caller can retry just Jira.
                channel.send(
                    Response(
                        error = ConinuationLoadException("load_jira", t)
                    )
                )
            }
            // Because send waits for the receiver, this end event fires only after load has taken
            // the answer.
            analyticsTracker.trackLinkSearchRequestEnd(LinkSearchSource.JIRA)
        }
    }

    private fun loadConfluence() {
        // Follows the same pattern as loadJira, using the retry key "load_confluence".
        runningJobs += dataSourceCoroutineScope.launch(dispatcherProvider.io) {
            analyticsTracker.trackLinkSearchRequestStart(LinkSearchSource.CONFLUENCE)
            val channel = productsResponseChannel

            try {
                channel.send(Response(data = service.confluenceItems(query)))
            } catch (e: CancellationException) {
                return@launch
            } catch (t: Throwable) {
                channel.send(
                    Response(
                        error = ConinuationLoadException("load_confluence", t)
                    )
                )
            }

            analyticsTracker.trackLinkSearchRequestEnd(LinkSearchSource.CONFLUENCE)
        }
    }

    private fun cancelLoading() {
        // Cancel only signals the jobs and does not wait for them to finish.
        runningJobs.forEach { it.cancel() }
        runningJobs.clear()
    }

    data class Response(
        val data: List<SearchResultItem>? = null,
        val error: Throwable? = null
    )
}
