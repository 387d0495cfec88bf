/*
 * Shows page view counts and a viewer list in a bottom sheet whose views are reached through a
 * nullable binding that exists only from onCreateView until onDestroyView. Counts are first taken
 * from the fragment arguments, then replaced each time the view model's analytics state emits a
 * non-null value. The view model is built lazily with a factory over the injected provider, logger
 * and error handler. It also emits viewer states, and render maps each one to its visible panel
 * and to list, error or upsell content. Every view access checks the binding for null, so calls
 * made after the view is gone do nothing.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.databinding.FragmentPageViewersListBinding
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.PageAnalyticsViewModel
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.PageAnalyticsViewModelFactory
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageViewerState
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet listing who viewed the page, with the page's view and viewer counts. Sites without the
 * paid plan see the upgrade message instead of the list.
 */
class PageViewersListFragment(
    private val pageAnalyticsProvider: PageAnalyticsProvider,
    private val pageViewersListAdapter: PageViewersListAdapter,
    private val pageAnalyticsEventsLogger: PageAnalyticsEventsLogger,
    private val errorHandler: LogoutErrorHandler
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null means there is no view to update.
     */
    private var binding: FragmentPageViewersListBinding? = null

    /**
     * Created on first access in onViewCreated with this fragment as owner, so the same view model
     * and its states are kept across view recreation; the factory is used only when no instance
     * exists yet.
     */
    private val viewModel: PageAnalyticsViewModel by lazy {
        ViewModelProvider(
            this,
            PageAnalyticsViewModelFactory(pageAnalyticsProvider, pageAnalyticsEventsLogger, errorHandler)
        ).get(PageAnalyticsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPageViewersListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local non-null copy for the rest of the setup; it returns early only if onCreateView
        // left no binding.
        val binding = binding ?: return

        binding.pageViewersTitle.setText(R.string.page_viewers_title)
        binding.doneBtn.setOnClickListener { dismiss() }
        binding.pageViewersRv.layoutManager = LinearLayoutManager(requireContext())
        binding.pageViewersRv.adapter = pageViewersListAdapter

        // Counts are read from the arguments only when the bundle holds the views count key, so a
        // sheet opened without them shows no counts until the analytics state arrives.
        arguments?.takeIf { it.containsKey(".PAGE_VIEWS_COUNT_EXTRA") }
            ?.let { PageViewersListFragmentArgs.fromBundle(it) }
            ?.let { showCounts(it.PAGEVIEWSCOUNTEXTRA, it.PAGEVIEWERSCOUNTEXTRA) }

        viewModel.pageAnalyticsState.observe(viewLifecycleOwner) { analytics ->
            if (analytics != null) {
                // Missing numbers show as zero; for example, views 12 and viewers null are
                // formatted as 12 and 0.
                showCounts(analytics.views ?: 0, analytics.viewers ?: 0)
            }
        }
        viewModel.pageViewersState.observe(viewLifecycleOwner) { render(it) }

        // A null saved state means first creation, so the screen event is logged once and not
        // again when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            viewModel.logPageAnalyticsScreenEvent()
        }
    }

    /**
     * Does nothing when the view is gone, since the binding is null then.
     */
    private fun showCounts(views: Int, viewers: Int) {
        binding?.pageAnalyticsTv?.text = getString(R.string.page_viewers_counts, views, viewers)
    }

    private fun render(state: PageViewerState) {
        val binding = binding ?: return
        // Each panel's visibility is set from the state type on every render, so moving to a new
        // state hides the panel of the previous one.
        binding.pageViewersLoadingPb.isVisible = state is PageViewerState.Loading
        binding.pageViewersRv.isVisible = state is PageViewerState.ShowPageViewers
        binding.pageViewersErrorState.isVisible = state is PageViewerState.ShowError
        binding.upgradeSubscriptionContainer.isVisible = state is PageViewerState.Upsell
        when (state) {
            is PageViewerState.ShowPageViewers -> {
                pageViewersListAdapter.submitList(state.list)
                // Logged for each ShowPageViewers state rendered, not only the first.
                viewModel.logPageViewersExperienceSuccess()
            }
            is PageViewerState.ShowError -> binding.pageViewersErrorState.bind(
                R.drawable.ic_something_went_wrong_full_screen_error,
                R.string.general_error_heading,
                R.string.general_error_body,
                R.string.action_refresh
            ) { viewModel.retry() }
            is PageViewerState.Upsell -> binding.bodyTv.setText(R.string.page_viewers_upsell_body)
            // Loading needs nothing beyond the progress bar made visible above.
            PageViewerState.Loading -> Unit
        }
    }

    /**
     * The dismiss event is logged before the dialog's own dismiss handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        pageAnalyticsEventsLogger.logPageAnalyticsDismissedEvent()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // The adapter is injected and outlives the view, so detaching it first drops its link to
        // the destroyed RecyclerView before the binding is cleared.
        binding?.pageViewersRv?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
