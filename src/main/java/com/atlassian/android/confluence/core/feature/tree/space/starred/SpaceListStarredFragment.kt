/*
 * Shows the user's starred spaces as a paged list. Pages come from the starred loader through a
 * paging connector. User events from the paging view drive that connector, and each page state it
 * emits both configures the view and, when it carries data, fills the adapter. Load errors are
 * reported through the error dispatcher while the rows already loaded stay on screen. The tracker
 * and the click handling are tagged for the starred experience, and refresh is forwarded to the
 * same connector.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorAction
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
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.SpaceListStarredLoader
import com.atlassian.android.confluence.paging.connector.PagedListDataSourceConnector
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.connector.retainedPagingConnectorFrom
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.android.confluence.paging.view.configureForPagedListModel
import com.atlassian.android.confluence.paging.view.userEventsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpaceListStarredFragment(
    private val loader: SpaceListStarredLoader,
    override val starSpaceUseCase: StarSpaceUseCase,
    override val spaceNavigator: SpaceNavigator,
    override val errorDispatcher: ErrorDispatcher,
    trackerFactory: SpaceListCombinedTrackerFactory,
) : BaseSpaceListFragment() {

    /**
     * The tracker is built for the spaces screen with a null second argument and only the starred
     * experience in its list.
     */
    override val tracker: SpaceListCombinedTracker =
        trackerFactory.buildFor(Screen.SpacesScreen, null, listOf(SpaceListExperience.Starred))

    /**
     * Row taps go to the base class's space-click handling tagged as the starred section, and star
     * taps go to onStarClicked.
     */
    private val adapter = SpaceListAdapter({ onSpaceClick(it, SpaceSection.STARRED) }, ::onStarClicked)

    /**
     * This requires the fragment's root view to be a StandardPagingListView; any other root makes
     * the cast throw.
     */
    override fun requireRecyclerView(): RecyclerView =
        (requireView() as StandardPagingListView).binding.contentRv

    /**
     * Because this is lazy, the connector is created on its first access, from either
     * onViewCreated or refresh, and is reused on every later access.
     */
    private val connector: PagedListDataSourceConnector<SpaceListItem> by lazy {
        retainedPagingConnectorFrom(this, loader, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view as StandardPagingListView
        view.adapter = adapter
        // Binding feeds the view's user events into the connector inside the view lifecycle scope.
        // The returned state flow is collected in that same scope, so collection stops when the
        // view is destroyed.
        connector.bind(view.userEventsFlow(), viewLifecycleOwner.lifecycleScope).onEach {
            view.configureForPagedListModel(it)
            // Only page data carries items, so other states just update the view's presentation.
            if (it is PageState.PageData) {
                it.error?.let { error -> errorDispatcher.dispatchError(ErrorAction.default(error)) }
                // Keep showing the loaded items even when an error occurred
                adapter.setRows(it.items)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Delegates to the shared connector, so a refresh follows the same path as user-triggered
     * loads.
     */
    override fun refresh() {
        connector.refresh()
    }
}
