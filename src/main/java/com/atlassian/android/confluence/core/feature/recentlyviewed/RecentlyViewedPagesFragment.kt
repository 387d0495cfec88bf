/*
 * Shows the user's recently viewed pages as a paged list, reports list activity to a tracker and
 * opens a tapped page. onCreateView builds the list view and its empty-state maker. onViewCreated
 * then creates the adapter, starts collecting its clicks and binds the paging connector to the
 * list's user events, rendering each emitted page state. The connector sends paging effects back
 * through handle, which reports first loads and errors. A click is tracked and then opens either
 * the editor for a draft or the page viewer for any other status.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.view.MessageView
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedPagesListLoader
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentPageOpenEvent
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentlyViewedAdapter
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.getSectionForItem
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.paging.connector.PagedListDataSourceConnector
import com.atlassian.android.confluence.paging.connector.retainedPagingConnectorFrom
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffect
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffectHandler
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.android.confluence.paging.view.configureForPagedListModel
import com.atlassian.android.confluence.paging.view.userEventsFlow
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * The collaborators come in through the constructor, so the fragment has no no-argument
 * constructor and must be created and recreated through a FragmentFactory that supplies them.
 */
class RecentlyViewedPagesFragment(
    private val loader: RecentlyViewedPagesListLoader,
    private val errorDispatcher: ErrorDispatcher,
    private val tracker: RecentlyViewedPagesCombinedTracker
) : Fragment(),
    ScrollToTopable,
    RefreshableFragment,
    PagedListEffectHandler {

    /**
     * Built on first access, from onViewCreated or refresh, whichever runs first; passing this
     * fragment as the effect handler is how paging effects reach handle.
     */
    private val connector: PagedListDataSourceConnector<RecentlyViewedPageMetadata> by lazy {
        retainedPagingConnectorFrom(
            fragment = this,
            pagedListLoader = loader,
            effectHandler = this
        )
    }
    /**
     * Assigned anew in each onViewCreated; onPageClicked reads its itemCount, so it must not be
     * reached before the view exists.
     */
    private lateinit var adapter: RecentlyViewedAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before setupListOnClick so that clicks are collected from the
        // same instance the list displays.
        adapter = RecentlyViewedAdapter(requireContext())
        setupListOnClick(adapter)

        // The cast holds only because onCreateView returns a StandardPagingListView; changing that
        // root view would throw a ClassCastException here and in requireRecyclerView.
        val listView = view as StandardPagingListView
        listView.adapter = adapter
        val userEvents = listView.userEventsFlow()

        // Binding and collection both run in the view's lifecycle scope, so they are cancelled
        // when the view is destroyed and set up again for the next view.
        connector
            .bind(userEvents, viewLifecycleOwner.lifecycleScope)
            .onEach { pageState ->
                listView.configureForPagedListModel(pageState)
                // Every state reconfigures the list view, but only PageData replaces the adapter's
                // items; other states leave the last items in the adapter.
                if (pageState is PageState.PageData) {
                    adapter.setData(pageState.items)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupListOnClick(adapter: RecentlyViewedAdapter) {
        // Collection runs in the view's scope, not the fragment's, and launchWhenStarted pauses it
        // below STARTED, so clicks are only handled while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The Rx click stream is turned into a Flow, and collect suspends for as long as the
            // coroutine lives, passing each event to onPageClicked.
            adapter.clickEvents
                .asFlow()
                .collect(::onPageClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is told it has started once per fragment creation, before any paging effect
        // can report loaded or fail.
        tracker.started(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StandardPagingListView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The list view calls this maker to build its empty-state content.
            emptyStateViewMaker = ::makeEmptyStateView
        }

    /**
     * Dispatches any Effects that occur during the Paging lifecycle.
     */
    override fun handle(effect: PagedListEffect) = when (effect) {
        is PagedListEffect.FirstLoad -> tracker.loaded()
        is PagedListEffect.LoadingError -> {
            // A loading error goes both to the shared error dispatcher for display and to the
            // tracker; any effect other than FirstLoad and LoadingError is ignored.
            errorDispatcher.dispatchError(ErrorAction.default(effect.error))
            tracker.fail(effect.error)
        }
        else -> Unit
    }

    private fun makeEmptyStateView(context: Context, parent: ViewGroup): View {
        return MessageView(context).apply {
            bind(
                R.drawable.ic_empty_recent_list,
                heading = R.string.recently_viewed_empty_state_heading,
                body = R.string.recently_viewed_empty_state_body
            )
        }
    }

    internal fun onPageClicked(event: RecentPageOpenEvent) {
        // The click is tracked before navigation, with the row, the adapter's current item count
        // and a section derived from the page's last seen date.
        tracker.listItemClicked(
            pageId = event.pageId,
            listItemPosition = event.row,
            listItemSize = adapter.itemCount,
            section = getSectionForItem(event.lastSeenDate)
        )
        val contentStatus = event.contentStatus
        // Only DRAFT opens the editor; every other status, including any status added later, falls
        // through to the viewer.
        if (contentStatus == ContentStatus.DRAFT) {
            editUnpublishedPage(event)
        } else {
            viewPage(event)
        }
    }

    private fun viewPage(event: RecentPageOpenEvent) {
        // The viewer is opened by page id, with the title and author details passed along from the
        // click event and the origin marked as Internal.
        val request = ViewPageRequest.IdBasedRequest(
            pageId = event.pageId,
            pageTitle = event.pageTitle,
            authorPicPath = event.authorPicPath,
            authorDisplayName = event.authorName,
            origin = ViewPageRequest.ViewPageOrigin.Internal
        )
        launchActivity(ViewPageActivity.getIntent(requireContext(), request))
    }

    private fun editUnpublishedPage(event: RecentPageOpenEvent) {
        // The body format is always ADF here, whatever the draft's content type or collab service.
        val editPageRequest = EditPageRequest.EditExistingPageRequest.EditUnpublishedPageByIdRequest(
            remotePageId = event.pageId,
            collabService = event.collabService,
            contentType = event.contentType,
            pageBodyFormat = PageBodyFormat.ADF
        )
        launchActivity(EditorActivity.getIntent(requireContext(), editPageRequest))
    }

    private fun requireRecyclerView(): RecyclerView {
        // requireView throws if no view exists, so scrollToTop must only be called between
        // onCreateView and onDestroyView.
        return (requireView() as StandardPagingListView).binding.contentRv
    }

    /**
     * Delegates to the connector, which is created here if the view has not been set up yet.
     */
    override fun refresh() = connector.refresh()

    override fun scrollToTop() = requireRecyclerView().smoothScrollToPosition(0)
}
