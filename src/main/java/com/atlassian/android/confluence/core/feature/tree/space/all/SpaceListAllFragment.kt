/*
 * Shows the full paged list of spaces and routes taps on a space, its star or the create button to
 * the matching handlers. A paging connector built from the loader is bound to the list view's user
 * events once the view is started, and each page state it emits drives the adapter and the list
 * view. Data pages are handed to the adapter first, and the list view is configured only after the
 * diff lands and any scroll to new items has run. Other states configure the view directly, and
 * refresh asks the same connector to reload.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator
import com.atlassian.android.confluence.core.feature.tree.space.BaseSpaceListFragment
import com.atlassian.android.confluence.core.feature.tree.space.ScrollToNewContentBehavior
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTracker
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListExperience
import com.atlassian.android.confluence.core.feature.tree.space.SpaceSection
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListAdapter
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.paging.connector.PagedListDataSourceConnector
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.connector.retainedPagingConnectorFrom
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.android.confluence.paging.view.configureForPagedListModel
import com.atlassian.android.confluence.paging.view.userEventsFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest

class SpaceListAllFragment(
    private val loader: SpaceListAllLoader,
    override val starSpaceUseCase: StarSpaceUseCase,
    override val spaceNavigator: SpaceNavigator,
    private val spaceCreateNavigator: SpaceCreateNavigator,
    override val errorDispatcher: ErrorDispatcher,
    treeConfiguration: TreeConfiguration,
    trackerFactory: SpaceListCombinedTrackerFactory,
    private val scrollToNewContentBehavior: ScrollToNewContentBehavior
) : BaseSpaceListFragment() {

    /**
     * Held by the fragment rather than the view, so the same adapter and its rows are reattached
     * each time onViewCreated runs.
     */
    private val adapter = SpaceListAdapter(
        { onSpaceClick(it, SpaceSection.ALL) },
        this::onStarClicked,
        treeConfiguration.allowSpaceCreation,
        this::onSpaceCreateClicked
    )

    /**
     * Created on first access, from onViewCreated or refresh, so calling refresh before any view
     * exists still builds it.
     */
    private val connector: PagedListDataSourceConnector<SpaceListItem> by lazy {
        retainedPagingConnectorFrom(this, loader)
    }

    override val tracker: SpaceListCombinedTracker = trackerFactory.buildFor(
        Screen.SpacesScreen, null, listOf(SpaceListExperience.All)
    )

    /**
     * Assumes the root view is a StandardPagingListView; requireView throws if there is no view
     * yet, and the cast throws for any other root type.
     */
    override fun requireRecyclerView(): RecyclerView = (requireView() as StandardPagingListView).binding.contentRv

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view as StandardPagingListView
        listView.adapter = adapter
        // Collection runs only while the view lifecycle is at least STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the handling of an older model when a newer one arrives.
            connector.bind(listView.userEventsFlow(), viewLifecycleOwner.lifecycleScope)
                .collectLatest { listModel ->
                    if (listModel is PageState.PageData) {
                        // Page content is applied only after the diff is dispatched and any scroll to new items is done
                        adapter.setRows(listModel.items) { result ->
                            val recyclerView = requireRecyclerView()
                            // Assumes the list uses a LinearLayoutManager, otherwise the cast
                            // throws.
                            val manager = recyclerView.layoutManager as LinearLayoutManager
                            scrollToNewContentBehavior.scrollToInsertIfUserIsWaitingOnNewItems(recyclerView, manager, result)
                            listView.configureForPagedListModel(listModel)
                        }
                    } else {
                        // Non-data states skip the adapter entirely, so the rows shown last stay
                        // in place.
                        listView.configureForPagedListModel(listModel)
                    }
                }
        }
    }

    override fun refresh() = connector.refresh()

    /**
     * Tracks the click before navigating, so the event is recorded even if navigation leaves this
     * screen.
     */
    private fun onSpaceCreateClicked() {
        tracker.createSpaceButtonClicked()
        spaceCreateNavigator.navigateToSpaceCreate()
    }
}
