/*
 * Shows the user's recently viewed pages as a paged list and reports how long the Recent home tab
 * takes to load. On first creation the view model gets its own component, is injected and starts
 * its stream; the fragment is then injected from that same component. Taps on list rows are logged
 * to analytics, turned into ItemClicked commands and pushed into a relay. bindViewModel forwards
 * that relay to the view model, and its results return through showContent, showError and
 * performAction.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.ConfluenceApp
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.arch.lce.LceListAwareFragment
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedComponent
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedAction
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedViewCommand
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentlyViewedAdapter
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.getSectionForItem
import com.atlassian.android.confluence.core.feature.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class RecentlyViewedFragment : LceListAwareFragment<RecentlyViewedPageMetadata, RecentlyViewedAction, RecentlyViewedComponent, RecentlyViewedViewModel>() {

    /**
     * Clicks go into this relay from setupItemClickHandler and reach the view model only through
     * bindViewModel; a PublishRelay delivers just to current subscribers, so clicks made while
     * nothing is bound are dropped.
     */
    private val itemClickEvents = PublishRelay.create<RecentlyViewedViewCommand.ItemClicked>()

    private lateinit var recentlyViewedAdapter: RecentlyViewedAdapter

    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    override lateinit var adapter: MultiAdapter

    @Inject
    lateinit var homeScreenTabApdexTracker: HomeScreenTabApdexTracker

    @Inject
    lateinit var recentlyUsedAnalytics: RecentlyViewedAnalytics

    override fun createViewModel(): RecentlyViewedViewModel =
        ViewModelProviders.of(this).get(RecentlyViewedViewModel::class.java)

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        homeScreenTabApdexTracker.onErrored(throwable)
    }

    /**
     * A model can carry items and a non-null error together; the tracker then records an error
     * even though content is shown.
     */
    override fun showContent(model: PagedModel<RecentlyViewedPageMetadata>) {
        super.showContent(model)
        val error = model.error
        if (error == null) homeScreenTabApdexTracker.onDataLoaded() else homeScreenTabApdexTracker.onErrored(
            error
        )
    }

    /**
     * The isInitialized guard builds the component only once per view model, so a recreated
     * fragment reuses the retained one. Injection must follow initialisation because the component
     * is assigned there, and trackApdex needs the injected tracker.
     */
    override fun onViewModelCreated(viewModel: RecentlyViewedViewModel) {
        if (!viewModel.isInitialized) initialiseViewModel(viewModel)
        viewModel.component.inject(this)

        homeScreenTabApdexTracker.trackApdex(
            this, HomeTabs.RECENT, ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_WORK, null, emptyMap())
        )
    }

    /**
     * The component is stored and injected before initStream, so the view model is fully injected
     * before its stream starts.
     */
    private fun initialiseViewModel(viewModel: RecentlyViewedViewModel) {
        val component = createComponent()
        viewModel.component = component
        component.inject(viewModel)
        viewModel.initStream()
    }

    private fun createComponent(): RecentlyViewedComponent {
        // The non-null assertion throws if no account component is available.
        val appComponent = ConfluenceApp.accountComponent()!!
        return appComponent.recentlyViewedComponentFactory.build(appComponent)
    }

    override fun bindViewModel(viewModel: RecentlyViewedViewModel): Disposable =
        itemClickEvents.subscribeByLoggingError(viewModel::publishViewCommand)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recentlyViewedAdapter = RecentlyViewedAdapter(requireContext())
        // Combines the row adapter with the base class's loadingIndicatorAdapter.
        adapter = MultiAdapter(
            recentlyViewedAdapter,
            loadingIndicatorAdapter
        )
        recyclerView.adapter = adapter

        // Must run after recentlyViewedAdapter is created, because it subscribes to that adapter's
        // clickEvents.
        setupItemClickHandler()
    }

    private fun setupItemClickHandler() {
        // Analytics gets the page id, the row, the current item count and the section derived from
        // lastSeenDate before the event becomes a command.
        val clickHandler = recentlyViewedAdapter.clickEvents
            .doOnNext { event ->
                recentlyUsedAnalytics.listItemClicked(
                    event.pageId,
                    event.row,
                    recentlyViewedAdapter.itemCount,
                    getSectionForItem(event.lastSeenDate)
                )
            }
            .map(RecentlyViewedViewCommand::ItemClicked)
            .doOnNext(itemClickEvents::accept)

        // The chain does nothing until it is subscribed here; the disposable goes into
        // compositeDisposable so it can be disposed along with the fragment's other subscriptions.
        compositeDisposable += clickHandler.subscribeByLoggingError()
    }

    override fun setItems(items: List<RecentlyViewedPageMetadata>) {
        recentlyViewedAdapter.setData(items)
    }

    override fun bindEmptyState(emptyStateV: EmptyStateView) {
        emptyStateV.bind(
            R.drawable.ic_empty_recent_list,
            R.string.recently_viewed_empty_state_heading,
            R.string.recently_viewed_empty_state_body
        )
    }

    override fun performAction(action: RecentlyViewedAction) {
        // OpenPage is the only case handled; it opens ViewPageActivity with the action's request.
        when (action) {
            is RecentlyViewedAction.OpenPage -> {
                launchActivity(ViewPageActivity.getIntent(requireContext(), action.request))
            }
        }
    }

    companion object {
        /**
         * Each call creates a new fragment instance.
         */
        val FACTORY: () -> RecentlyViewedFragment = { RecentlyViewedFragment() }
    }
}
