/*
 * Shows a loading screen while the onboarding user type is fetched, then hands navigation to the
 * onboarding controller. The fragment gets its view model through the saved-state factory and
 * observes that view model's state LiveData. Each state becomes one visible widget through a
 * single visibility toggle: the progress bar, the pull-to-refresh spinner or the error view.
 * Swipe-to-refresh asks the view model to reload, and back press cancels onboarding. When the
 * instance state is saved, the view model persists its current state, so a recreated screen
 * restores that state instead of starting from scratch.
 */
package com.atlassian.android.confluence.core.feature.onboarding.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController
import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider

/**
 * Because it takes constructor arguments, the system can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
class OnBoardingLoadingFragment(
    private val messageDelegate: MessageDelegate,
    private val userTypeProvider: OnBoardingUserTypeProvider,
    private val onBoardingNavController: OnBoardingNavigationController,
    @MobiusErrors private val errorHandler: ErrorHandler,
    private val connieUserTracker: ConnieUserTracker
) : Fragment() {

    /**
     * The factory lambda runs only when the view model store has no instance yet, so the
     * dependencies passed here are used on first creation only.
     */
    private val viewModel: OnBoardingLoadingViewModel by viewModels {
        OnBoardingSavedSateViewModelFactory(
            this,
            userTypeProvider,
            errorHandler,
            connieUserTracker
        )
    }

    /**
     * Each access looks the view up again through requireView, so these throw before onCreateView
     * or after the view is destroyed, and they never hold a stale view.
     */
    private val loadingProgress: ProgressBar get() = requireView().findViewById(R.id.loading_pb)
    private val errorStateView: ErrorStateView get() = requireView().findViewById(R.id.error_v)
    private val refreshView: SwipeRefreshLayout get() = requireView().findViewById(R.id.content_srl)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        initView()
        observeOnBoardingState()
    }

    private fun observeOnBoardingState() {
        // The guard skips a second registration. The view-lifecycle observer is removed when the
        // view is destroyed, so a recreated view registers afresh and LiveData immediately
        // delivers the current state to it.
        if (!viewModel.onBoardingState.hasObservers()) {
            viewModel.onBoardingState.observe(viewLifecycleOwner) { state ->
                onNewState(state)
            }
        }
    }

    private fun initView() {
        // reloadUserType publishes a refreshing loading state, which keeps the swipe spinner
        // showing until a result arrives.
        refreshView.setOnRefreshListener { viewModel.reloadUserType() }
        errorStateView.bind(
            R.drawable.ic_empty_error,
            R.string.content_list_no_data_heading,
            R.string.content_list_no_data_body
        )
        // Tied to this fragment's lifecycle, the callback is active only while the fragment is at
        // least started, and it replaces the default back behaviour with cancelling onboarding.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            onBoardingNavController.cancelOnboarding(findNavController())
        }
    }

    /**
     * When errorHandled is true the error handler has already dealt with the failure, so only the
     * error view shows; otherwise a generic snackbar is queued as well.
     */
    private fun handleUserTypeLoadingFailure(errorHandled: Boolean) {
        toggleVisibility(errorStateVisible = true)
        if (!errorHandled) {
            messageDelegate.addToDisplayQueue(SnackbarMessage(R.string.error_unexpected))
        }
    }

    private fun onNewState(onBoardingState: OnBoardingState) {
        when (onBoardingState) {
            is OnBoardingState.LoadingUserType -> handleUserTypeLoading(onBoardingState.refreshing)
            is OnBoardingState.UserTypeLoaded -> handleUserTypeLoaded(onBoardingState)
            is OnBoardingState.UserTypeLoadingFailed -> handleUserTypeLoadingFailure(onBoardingState.errorHandled)
        }
    }

    /**
     * A reload from swipe-to-refresh passes refreshing = true and shows the swipe spinner; any
     * other loading state shows the progress bar instead.
     */
    private fun handleUserTypeLoading(refreshing: Boolean) {
        if (refreshing) {
            toggleVisibility(refreshViewVisible = true)
        } else {
            toggleVisibility(progressVisible = true)
        }
    }

    private fun handleUserTypeLoaded(state: OnBoardingState.UserTypeLoaded) {
        // hide loading view
        toggleVisibility()

        // Start onboarding flow for the user type
        onBoardingNavController.startOnboardingForUserType(
            findNavController(),
            state.userType
        )
    }

    /**
     * All flags default to false, so each call shows at most the one widget named and hides the
     * rest. For example, toggleVisibility(errorStateVisible = true) stops the spinner and hides
     * the progress bar, and a call with no arguments hides all three.
     */
    private fun toggleVisibility(
        progressVisible: Boolean = false,
        errorStateVisible: Boolean = false,
        refreshViewVisible: Boolean = false
    ) {
        refreshView.isRefreshing = refreshViewVisible
        loadingProgress.visibility = if (progressVisible) View.VISIBLE else View.GONE
        errorStateView.visibility = if (errorStateVisible) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This copies the current state into the SavedStateHandle, so OnBoardingState must be a
        // type a Bundle can store.
        viewModel.saveState()
    }
}
