/*
 * Shows the user's starred pages in a paging list and lets them open a page or unstar it with an
 * undo option. The fragment builds a StandardPagingListView as its view and binds a lazily created
 * paging connector to that view's user events. Each page state the connector emits reconfigures
 * the list view and, when it carries data, replaces the adapter's items. Clicks and unstar events
 * from the adapter are collected separately in the view's lifecycle scope. Paging effects come
 * back through handle, which reports first loads and loading errors to the tracker and the error
 * dispatcher.
 */
package com.atlassian.android.confluence.core.feature.starred

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.internal.view.MessageView
import com.atlassian.android.confluence.core.common.util.showUndoSnackbar
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.starred.analytics.StarredPagesCombinedTracker
import com.atlassian.android.confluence.core.feature.starred.data.model.StarredPageMetadata
import com.atlassian.android.confluence.core.feature.starred.flight.StarredPagesListLoader
import com.atlassian.android.confluence.core.feature.starred.usecase.StarPageUseCase
import com.atlassian.android.confluence.core.feature.starred.view.StarredPageOpenEvent
import com.atlassian.android.confluence.core.feature.starred.view.StarredPagesAdapter
import com.atlassian.android.confluence.core.feature.starred.view.UnStarEvent
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher
import com.atlassian.android.confluence.paging.connector.PagedListDataSourceConnector
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffect
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffectHandler
import com.atlassian.android.confluence.paging.connector.retainedPagingConnectorFrom
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.android.confluence.paging.view.configureForPagedListModel
import com.atlassian.android.confluence.paging.view.userEventsFlow
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.confluence.core.flightcontrol.OperationResult
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class StarredPagesFragment(
    private val loader: StarredPagesListLoader,
    private val errorDispatcher: ErrorDispatcher,
    private val viewPageLauncher: ViewPageActivityLauncher,
    private val tracker: StarredPagesCombinedTracker,
    private val starPageUseCase: StarPageUseCase
) : Fragment(), ScrollToTopable, RefreshableFragment, PagedListEffectHandler {

    /**
     * The connector is created on first use, so onViewCreated or refresh, whichever runs first,
     * builds it. This fragment is passed twice, the second time as the PagedListEffectHandler it
     * implements.
     */
    private val connector: PagedListDataSourceConnector<StarredPageMetadata> by lazy {
        retainedPagingConnectorFrom(this, loader, this)
    }

    /**
     * A new adapter is created in each onViewCreated, so it must not be read before a view exists;
     * onPageClicked reads its itemCount.
     */
    private lateinit var adapter: StarredPagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = StarredPagesAdapter()
        setupListOnClickEvents(adapter)

        // This cast holds because onCreateView always returns a StandardPagingListView.
        val pageListView = view as StandardPagingListView

        pageListView.adapter = adapter

        // Binding and collection both use the view lifecycle scope, so they stop when the view is
        // destroyed, and a recreated view binds again.
        connector.bind(pagingListListeners = pageListView.userEventsFlow(), lifecycleScope = viewLifecycleOwner.lifecycleScope)
            .onEach { // each time a new pagedState is published, this will update our ui
                pageListView.configureForPagedListModel(pageState = it)

                // Only PageData states carry items; other states only reconfigure the view and
                // leave the adapter's previous items in place.
                if (it is PageState.PageData) {
                    adapter.data = it.items
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return StandardPagingListView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Supplies the factory the list view uses to build its empty state.
            emptyStateViewMaker = ::makeEmptyStateView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is started in onCreate, before any view exists.
        tracker.started(this)
    }

    private fun setupListOnClickEvents(adapter: StarredPagesAdapter) {
        // Collection runs only while the view is at least started and is tied to the view
        // scope rather than the fragment scope.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Two child coroutines are launched so that clicks and unstar events are collected
            // concurrently; a single collect would suspend and block the other stream.
            launch {
                adapter.clickEvents.asFlow().collect { event ->
                    onPageClicked(event)
                }
            }

            launch {
                adapter.unStarEvents.asFlow().collect { event ->
                    onStarClicked(event)
                }
            }
        }
    }

    /**
     * This method handles un-starring a page.
     *
     * The unstar request starts right away while an undo snackbar is shown.
     * To cancel a unstar, it is simply the reverse, cancel any pending work and star the page again.
     */
    internal fun onStarClicked(event: UnStarEvent) {
        // This runs on the fragment's lifecycleScope rather than the view's scope, and uncaught
        // exceptions go to errorDispatcher through the handler.
        lifecycleScope.launch(errorDispatcher.toExceptionHandler { it }) {
            // The unstar request starts before the snackbar is shown and runs while it is visible,
            // so the user is not kept waiting when they do not undo.
            val starResponseAsync = async {
                starPageUseCase.setStarred(event.pageId.toString(), starred = false)
            }

            val undoneText = requireContext().getString(R.string.unstarred_page_message, event.pageTitle)

            // A true result takes the undo branch; any other result waits for the pending unstar
            // request.
            val weDoUndoIt = requireView().showUndoSnackbar(undoneText)
            when {
                weDoUndoIt -> {
                    try {
                        // a failure while cancelling is ignored, the page is starred again below
                        starResponseAsync.cancelAndJoin()
                    } catch (ignored: Throwable) {
                    }
                    starPageUseCase.setStarred(event.pageId.toString(), starred = true)
                }
                else -> {
                    // Only a Success result is sent to the tracker; other results are not reported
                    // here.
                    val response = starResponseAsync.await()
                    if (response is OperationResult.Success) {
                        tracker.starUnstarSuccess(event.pageId, starred = false)
                    }
                }
            }
        }
    }

    internal fun onPageClicked(event: StarredPageOpenEvent) {
        // The clicked row is reported together with the adapter's current item count. For example,
        // the third row of ten gives row 2 if rows start at zero, with a count of 10.
        tracker.listItemClicked(event.pageId, event.row, adapter.itemCount)
        viewPage(
            event
        )
    }

    private fun viewPage(event: StarredPageOpenEvent) {
        // The request carries the page id and title and the author details from the event, and
        // marks the origin as internal.
        val request = ViewPageRequest.IdBasedRequest(
            pageId = event.pageId,
            pageTitle = event.pageTitle,
            origin = ViewPageRequest.ViewPageOrigin.Internal,
            authorDisplayName = event.authorDisplayName,
            authorPicPath = event.authorPicPath
        )
        // The launcher's result for the current context is passed to launchActivity.
        launchActivity(viewPageLauncher.launch(requireContext(), request))
    }

    override fun handle(effect: PagedListEffect) {
        when (effect) {
            // A first load is reported as loaded, and a loading error goes to the error dispatcher
            // with the default action and also to the tracker.
            PagedListEffect.FirstLoad -> tracker.loaded()

            is PagedListEffect.LoadingError -> {
                errorDispatcher.dispatchError(ErrorAction.default(effect.error))
                tracker.fail(effect.error)
            }
        }
    }

    private fun makeEmptyStateView(context: Context, parent: ViewGroup): View {
        return MessageView(context).apply {
            bind(
                R.drawable.ic_empty_saved_list,
                R.string.starred_empty_state_heading,
                R.string.starred_empty_state_body
            )
        }
    }

    /**
     * Like requireView, this throws when the fragment has no view.
     */
    private fun requireRecyclerView() = (requireView() as StandardPagingListView).binding.contentRv

    override fun scrollToTop() {
        // Scrolls smoothly to position 0, the first item.
        requireRecyclerView().smoothScrollToPosition(0)
    }

    override fun refresh() {
        // Refresh is delegated to the connector; if no view was ever created, this call is the one
        // that builds the connector.
        connector.refresh()
    }
}
