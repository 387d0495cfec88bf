/*
 * Drives the suggested-spaces onboarding screen from a Mobius loop. Back, next, item clicks and
 * pull-to-refresh become loop events, render draws each new state, and view effects either queue
 * snackbars or navigate through the onboarding navigation controller. A start from Init begins in
 * a loading state and fires the load and Shown analytics effects. The view getters look up the
 * current view on every access, so they work only while the fragment has a view.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController
import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesAnalyticsEffect
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect
import com.atlassian.android.confluence.mobius.InitParams
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

class SuggestedSpacesFragment(
    private val messageDelegate: MessageDelegate,
    private val onBoardingNavController: OnBoardingNavigationController,
    loopBuilder: Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>
) : MobiusBaseFragment<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect, SuggestedSpacesViewEffect>(
    loopBuilder,
    { model: SuggestedSpacesState, _: InitParams ->
        if (model is SuggestedSpacesState.Init) {
            // Only a fresh Init start becomes LoadingSuggestedSpace(false), which is the
            // full-screen progress bar rather than pull-to-refresh. It also fires the load and
            // Shown analytics effects.
            First.first(
                SuggestedSpacesState.LoadingSuggestedSpace(false),
                setOf(
                    SuggestedSpacesEffect.LoadSuggestedSpaces,
                    SuggestedSpacesAnalyticsEffect.Shown
                )
            )
        } else {
            // Any other starting model is kept as it is with no effects, so nothing is reloaded
            // and Shown is not sent again.
            First.first(model)
        }
    }
) {

    // One adapter lives for the fragment instance and is attached to the list again each time init
    // runs.
    private val adapter = SuggestedSpacesAdapter()
    // Each getter calls findViewById on every access and throws through requireView when there is
    // no view.
    private val loadingProgress get() = requireView().findViewById<ProgressBar>(R.id.loading_pb)
    private val emptyStateView get() = requireView().findViewById<EmptyStateView>(R.id.empty_state_v)
    private val errorStateView get() = requireView().findViewById<ErrorStateView>(R.id.error_v)
    private val nextButton get() = requireView().findViewById<View>(R.id.next_btn)
    private val refreshView get() = requireView().findViewById<SwipeRefreshLayout>(R.id.content_srl)
    private val suggestedSpaceListView get() = requireView().findViewById<RecyclerView>(R.id.content_rv)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.suggested_spaces, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMessageDelegate(messageDelegate)
        init()
    }

    // Sets up the list, turns each user action into a loop event and fills in the fixed texts of
    // the empty and error views. The click listener is given to the adapter before the adapter is
    // attached, so every view holder receives it.
    private fun init() {
        suggestedSpaceListView.run {
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(requireContext(), manager.orientation))
        }

        // Back goes through the loop as BackPressed, and navigation happens only when the loop
        // emits NavigateBack. The callback is tied to this fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dispatchEvent(SuggestedSpacesEvent.BackPressed)
        }

        // Next does not navigate directly; navigation happens only when the loop emits
        // NavigateNext.
        nextButton.setOnClickListener {
            dispatchEvent(SuggestedSpacesEvent.NextPressed)
        }

        adapter.setFavAndWatchStatusClickListener {
            dispatchEvent(SuggestedSpacesEvent.SpaceSelected(it))
        }

        suggestedSpaceListView.adapter = adapter
        // A swipe only sends RefreshRequested. The indicator stops on the next render of a
        // non-refreshing state, because every toggleVisibility call sets isRefreshing.
        refreshView.setOnRefreshListener {
            dispatchEvent(SuggestedSpacesEvent.RefreshRequested)
        }

        emptyStateView.bind(R.drawable.ic_empty_error, R.string.spaces_empty_state_heading, R.string.spaces_empty_state_body)
        errorStateView.bind(R.drawable.ic_empty_error, R.string.content_list_no_data_heading, R.string.content_list_no_data_body)
    }

    // Returns Init regardless of savedInstanceState; the init function given to the base class
    // turns it into the loading start.
    override fun startModel(savedInstanceState: Bundle?) = SuggestedSpacesState.Init

    override fun render(model: SuggestedSpacesState) {
        when (model) {
            is SuggestedSpacesState.LoadingSuggestedSpace -> showLoadingSuggestedSpaceProgress(model.refreshing)
            is SuggestedSpacesState.SuggestedSpaces -> showSuggestedSpaces(model.spaces.toList())
            is SuggestedSpacesState.SuggestedSpaceLoadingError -> showSuggestedSpacesLoadingError()
            // Init and Finished draw nothing, so the views keep whatever the previous render left.
            SuggestedSpacesState.Init, SuggestedSpacesState.Finished -> Unit
        }
    }

    // With refreshing true only the pull-to-refresh indicator shows; with false only the progress
    // bar shows. In both cases the list is hidden and emptied, so old rows never show during a
    // reload.
    private fun showLoadingSuggestedSpaceProgress(refreshing: Boolean) {
        if (refreshing) {
            toggleVisibility(refreshViewVisible = true)
        } else {
            toggleVisibility(progressVisible = true)
        }
        adapter.setItems(emptyList())
    }

    // An empty result shows the empty state instead of the list. Both branches pass the items to
    // the adapter, so an empty result also clears the old rows.
    private fun showSuggestedSpaces(items: List<SuggestedSpace>) {
        if (items.isEmpty()) {
            toggleVisibility(emptyStateVisible = true)
            adapter.setItems(items)
        } else {
            toggleVisibility(listVisible = true)
            adapter.setItems(items)
        }
    }

    private fun showSuggestedSpacesLoadingError() {
        toggleVisibility(errorStateVisible = true)
        adapter.setItems(emptyList())
    }

    // Sets all five views on every call, and every flag left out defaults to false. A call that
    // names one flag therefore shows only that view: listVisible = true hides the progress bar,
    // the empty view and the error view, and stops refreshing.
    private fun toggleVisibility(
        progressVisible: Boolean = false,
        listVisible: Boolean = false,
        emptyStateVisible: Boolean = false,
        errorStateVisible: Boolean = false,
        refreshViewVisible: Boolean = false
    ) {
        refreshView.isRefreshing = refreshViewVisible
        loadingProgress.isVisible = progressVisible
        suggestedSpaceListView.isVisible = listVisible
        emptyStateView.isVisible = emptyStateVisible
        errorStateView.isVisible = errorStateVisible
    }

    // Calling exhaustive on the when uses it as a value, so Kotlin requires every case to be
    // handled. This fragment's NavController is passed in, and the onboarding controller chooses
    // the destination.
    override fun handleViewEffect(viewEffect: SuggestedSpacesViewEffect) {
        when (viewEffect) {
            is SuggestedSpacesViewEffect.ShowSnackBar -> showSnackBar(viewEffect)
            is SuggestedSpacesViewEffect.NavigateBack -> onBoardingNavController.onSuggestedSpacesBack(findNavController())
            is SuggestedSpacesViewEffect.NavigateNext -> onBoardingNavController.onSuggestedSpacesFinished(findNavController())
        }.exhaustive()
    }

    // The message is queued on the delegate attached in onViewCreated rather than shown directly.
    private fun showSnackBar(viewEffect: SuggestedSpacesViewEffect.ShowSnackBar) {
        messageDelegate.addToDisplayQueue(SnackbarMessage(viewEffect.message))
    }
}
