/*
 * Hosts the saved-content list in a fragment. onCreateView builds a SavedListView from the
 * component builder and tracker given to the constructor, and refresh and scrollToTop pass through
 * to that view. The presenter also comes in through the constructor and is returned by
 * createPresenter, so injectDependencies has nothing to do. The list view is only set in
 * onCreateView, so calls made before that do nothing.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.host

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment
import com.atlassian.android.confluence.core.common.ui.list.BaseListView
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedListView
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostContract.ISavedHostPresenter
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostContract.ISavedHostView

class SavedHostFragment(
    private val injectedPresenter: SavedHostPresenter,
    private val homeScreenTabApdexTracker: HomeScreenTabApdexTracker,
    private val temporarySavedListComponentBuilder: TemporarySavedListComponent.Builder,
    override var messageDelegate: MessageDelegate
) : BaseMvpFragment<ISavedHostView, ISavedHostPresenter>(),
    ISavedHostView,
    RefreshableFragment,
    ScrollToTopable {

    /**
     * Zero names no layout, because onCreateView returns a view built in code.
     */
    override val layoutResource: Int = 0

    /**
     * Stays null until onCreateView runs, and the null-safe calls in refresh and scrollToTop
     * depend on that.
     */
    private var savedListView: SavedListView? = null

    override fun injectDependencies() {
        // injected by constructor
    }

    override fun createPresenter(): SavedHostContract.ISavedHostPresenter = injectedPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // requireContext throws if the fragment is not attached to a context.
        val context: Context = requireContext()
        savedListView = SavedListView(
            context,
            temporarySavedListComponentBuilder = temporarySavedListComponentBuilder,
            homeScreenTabApdexTracker = homeScreenTabApdexTracker
        )
        return savedListView
    }

    /**
     * The nullable cast keeps a null view as null, so refreshing before the view is created is a
     * no-op.
     */
    override fun refresh() {
        (savedListView as BaseListView<*, *, *>?)?.refresh()
    }

    override fun scrollToTop() {
        (savedListView as BaseListView<*, *, *>?)?.scrollToTop()
    }
}
