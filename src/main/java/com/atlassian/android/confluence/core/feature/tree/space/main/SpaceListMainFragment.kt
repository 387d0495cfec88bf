/*
 * Shows the main spaces screen as a paged list split into starred and recent rows, with a fallback
 * row for viewing all spaces. Two streams feed the view. The paging connector emits PageState
 * models that are stored in lastModel and passed to bind. A local-storage flow reporting whether
 * any spaces exist sets showViewAllSpacesRowOnEmpty and re-binds lastModel, so either stream can
 * redraw the list from the same two fields. Adapter clicks go through the tracker first and then
 * the navigator.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator
import com.atlassian.android.confluence.core.feature.tree.space.BaseSpaceListFragment
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTracker
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListExperience
import com.atlassian.android.confluence.core.feature.tree.space.SpaceSection
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainLoader
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.ViewEmptySpacesBinding
import com.atlassian.android.confluence.paging.connector.PagedListDataSourceConnector
import com.atlassian.android.confluence.paging.connector.retainedPagingConnectorFrom
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.view.StandardPagingListView
import com.atlassian.android.confluence.paging.view.configureForPagedListModel
import com.atlassian.android.confluence.paging.view.userEventsFlow
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.confluence.core.flightcontrol.builder.catchDatabaseCloseExceptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpaceListMainFragment(
    private val loader: SpaceListMainLoader,
    override val starSpaceUseCase: StarSpaceUseCase,
    override val spaceNavigator: SpaceNavigator,
    private val spaceCreateNavigator: SpaceCreateNavigator,
    private val treeConfiguration: TreeConfiguration,
    private val spaceEntityDao: SpaceEntityDao,
    @Io private val dispatcher: CoroutineDispatcher,
    override val errorDispatcher: ErrorDispatcher,
    trackerFactory: SpaceListCombinedTrackerFactory
) : BaseSpaceListFragment() {

    /**
     * The adapter is built once per fragment instance, not per view, and its callbacks route back
     * into this fragment. The section for a space click depends only on isStarred: a starred space
     * is reported as STARRED and any other space as RECENT.
     */
    private val adapter = SpaceListMainAdapter(
        starredSeeAllAction = ::onStarredSeeAllClicked,
        recentSeeAllAction = ::onRecentSeeAllClicked,
        viewAllSpacesAction = ::onViewAllSpacesClicked,
        spaceClickAction = {
            onSpaceClick(it, if (it.isStarred) SpaceSection.STARRED else SpaceSection.RECENT)
        },
        spaceStarAction = ::onStarClicked
    )

    /**
     * Built on first access, from onViewCreated or refresh, rather than at construction; a refresh
     * before the view exists also creates it.
     */
    private val connector: PagedListDataSourceConnector<SpaceListItem> by lazy {
        retainedPagingConnectorFrom(this, loader)
    }

    /**
     * One tracker covers both the recent and starred experiences of this screen.
     */
    override val tracker: SpaceListCombinedTracker = trackerFactory.buildFor(
        screen = Screen.SpacesScreen,
        task = ConfluenceSessionApdexTracker.Task.VIEW_SPACES,
        experiences = listOf(SpaceListExperience.MainRecent, SpaceListExperience.MainStarred)
    )

    /**
     * Assumes the root view is a StandardPagingListView. The cast throws if it is not, and
     * requireView throws when no view exists.
     */
    override fun requireRecyclerView(): RecyclerView = (requireView() as StandardPagingListView).binding.contentRv

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view as StandardPagingListView

        listView.adapter = adapter

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view.
        connector.bind(listView.userEventsFlow(), this@SpaceListMainFragment.viewLifecycleOwner.lifecycleScope)
            .onEach { listModel ->
                // Keep the last state so it can be bound again when space existence changes
                lastModel = listModel
                bind(listModel)
            }
            .launchIn(this@SpaceListMainFragment.viewLifecycleOwner.lifecycleScope)

        // Runs alongside the connector collection, so whichever stream emits later decides what
        // bind shows.
        observeSpaceExistence()
    }

    private fun observeSpaceExistence() {
        this@SpaceListMainFragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The DAO query runs upstream on the injected dispatcher, while collect runs in the
            // lifecycle scope. distinctUntilChanged limits re-binds to real changes in existence.
            spaceEntityDao.spacesExist()
                .catchDatabaseCloseExceptions()
                .distinctUntilChanged()
                .flowOn(dispatcher)
                .collect { spacesExist ->
                    showViewAllSpacesRowOnEmpty = spacesExist
                    // If the connector has not emitted yet, nothing is bound; its first model will
                    // then read the updated flag.
                    lastModel?.let { bind(it) } // re-bind last model on any space existence change
                }
        }
    }

    /**
     * Shared by both collectors, and stays null until the connector emits.
     */
    private var lastModel: PageState<SpaceListItem>? = null

    // Show a special "View All Spaces" row when there are zero recent or starred spaces, but we
    // have spaces available in local storage.
    private var showViewAllSpacesRowOnEmpty: Boolean = false

    // Cast the state model into the adapter, and handle the controller view state
    private fun bind(listModel: PageState<SpaceListItem>) {
        val listView = requireView() as StandardPagingListView

        // For example, with the flag true and an Empty model, content is shown with no rows. With
        // the flag false, or with any non-Empty model, the list view's standard handling of the
        // model applies.
        if (showViewAllSpacesRowOnEmpty && listModel is PageState.Empty) {
            // Show the content instead of the empty state
            listView.showLoadingNext = false
            listView.refreshing = false
            listView.showContent()

            // If we're going to show the "view all spaces" row, we need to manually clear the starred and recent rows
            adapter.setRows(starred = emptyList(), recent = emptyList())
        } else {
            listView.configureForPagedListModel(listModel)

            // Only PageData replaces rows; other states leave the adapter's rows as they were.
            if (listModel is PageState.PageData) {
                // For example, items A (starred), B and C (starred) give starred [A, C] and recent
                // [B]. groupBy keeps the order within each group, and orEmpty covers a group with
                // no items.
                val (starred, recent) = listModel.items.groupBy { it.isStarred }.let { it[true].orEmpty() to it[false].orEmpty() }
                adapter.setRows(starred = starred, recent = recent)
            }
        }
    }

    /**
     * Triggers a reload through the connector, creating it first if needed.
     */
    override fun refresh() {
        connector.refresh()
    }

    /**
     * The empty state offers a create-space button only when the tree configuration allows space
     * creation; otherwise the base class view is used.
     */
    override fun makeEmptyStateView(context: Context, parent: ViewGroup): View {
        return if (treeConfiguration.allowSpaceCreation) {
            val binding = ViewEmptySpacesBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.createSpaceButton.setOnClickListener { spaceCreateNavigator.navigateToSpaceCreate() }
            binding.root
        } else {
            super.makeEmptyStateView(context, parent)
        }
    }

    /**
     * Each "see all" handler records its section with the tracker before navigating.
     */
    private fun onRecentSeeAllClicked() {
        tracker.seeAllClicked(SpaceSection.RECENT)
        spaceNavigator.navigateToRecentSpaces()
    }

    private fun onStarredSeeAllClicked() {
        tracker.seeAllClicked(SpaceSection.STARRED)
        spaceNavigator.navigateToStarredSpaces()
    }

    private fun onViewAllSpacesClicked() {
        tracker.seeAllClicked(SpaceSection.ALL)
        spaceNavigator.navigateToAllSpaces()
    }
}
