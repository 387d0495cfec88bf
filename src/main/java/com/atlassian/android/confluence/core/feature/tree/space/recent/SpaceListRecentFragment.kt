/*
 * Shows recent spaces in a paging list view. The loader feeds a paging connector, and the view's
 * user events are fed into that connector. Each page state it emits configures the view and, when
 * it carries data, replaces the adapter's rows. Clicks open a space under the recent section or
 * toggle its star through the base class.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator
import com.atlassian.android.confluence.core.feature.tree.space.BaseSpaceListFragment
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTracker
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListExperience
import com.atlassian.android.confluence.core.feature.tree.space.SpaceSection
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListAdapter
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.SpaceListRecentLoader
import com.atlassian.android.confluence.paging.connector.PagedListDataSourceConnector
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.connector.retainedPagingConnectorFrom
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.android.confluence.paging.view.configureForPagedListModel
import com.atlassian.android.confluence.paging.view.userEventsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpaceListRecentFragment(
    private val loader: SpaceListRecentLoader,
    override val starSpaceUseCase: StarSpaceUseCase,
    override val spaceNavigator: SpaceNavigator,
    override val errorDispatcher: ErrorDispatcher,
    trackerFactory: SpaceListCombinedTrackerFactory
) : BaseSpaceListFragment() {

    /**
     * Built with the fragment, so the same adapter instance is attached again each time the view
     * is recreated.
     */
    private val adapter = SpaceListAdapter(
        spaceClickAction = { onSpaceClick(it, SpaceSection.RECENT) },
        spaceStarAction = ::onStarClicked
    )

    /**
     * Lazy, so it is first created in onViewCreated or refresh, with the loader as its data
     * source.
     */
    private val connector: PagedListDataSourceConnector<SpaceListItem> by lazy {
        retainedPagingConnectorFrom(this, loader)
    }

    override val tracker: SpaceListCombinedTracker = trackerFactory.buildFor(
        Screen.SpacesScreen,
        null,
        listOf(SpaceListExperience.Recent)
    )

    /**
     * Assumes the root view is a StandardPagingListView, or the cast throws.
     */
    override fun requireRecyclerView(): RecyclerView =
        (requireView() as StandardPagingListView).binding.contentRv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slpView = view as StandardPagingListView
        slpView.adapter = adapter

        // Binding and collection both use the view lifecycle scope, so they stop when the view is
        // destroyed and restart in the next onViewCreated.
        connector.bind(slpView.userEventsFlow(), viewLifecycleOwner.lifecycleScope)
            .onEach {
                slpView.configureForPagedListModel(it)
                // Other states only reconfigure the view and leave the previous rows in the
                // adapter.
                if (it is PageState.PageData) {
                    adapter.setRows(it.items)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun refresh() {
        connector.refresh()
    }
}
