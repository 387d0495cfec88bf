/*
 * Loads the user's onboarding type and exposes progress as a LiveData state. The state starts from
 * the saved-state handle if one is present, otherwise from a fresh loading state. Only a loading
 * state triggers a load and a screen log in init, so a restored loaded or failed state is shown
 * again without a new request. Each load runs in viewModelScope and publishes either a loaded or a
 * failed state, followed by an analytics track event.
 */
package com.atlassian.android.confluence.core.feature.onboarding.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.onboarding.analytics.UserTypeLoadedTrackEvent
import com.atlassian.android.confluence.core.feature.onboarding.analytics.UserTypeLoadingFailedTrackEvent
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.UserType
import kotlinx.coroutines.launch

private const val TAG = "OnBoardingViewModel"

class OnBoardingLoadingViewModel(
    private val userTypeProvider: OnBoardingUserTypeProvider,
    private val errorHandler: ErrorHandler,
    private val connieUserTracker: ConnieUserTracker,
    private val savedState: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val ON_BOARDING_STATE_KEY = "onboarding_state"
    }

    /**
     * A restored value takes priority; a missing key falls back to a new loading state.
     */
    private val onBoardingMutableState = MutableLiveData<OnBoardingState>(
        savedState.get<OnBoardingState>(ON_BOARDING_STATE_KEY) ?: OnBoardingState.LoadingUserType()
    )

    val onBoardingState: LiveData<OnBoardingState> = onBoardingMutableState

    init {
        // The check runs once per view model instance, so configuration changes that reuse the
        // instance never reload.
        if (onBoardingState.value is OnBoardingState.LoadingUserType) {
            connieUserTracker.logScreen(Screen.OnBoardingLoading)
            loadUserType()
        }
    }

    private fun loadUserType() {
        // Load user experience type for onboarding purposes
        viewModelScope.launch {
            // A throwable from the provider becomes a failure state instead of escaping the
            // coroutine.
            runCatching { userTypeProvider.getUserType() }.fold(
                onSuccess = { onUserTypeAvailable(it) },
                onFailure = { onUserTypeLoadingFailed(it) }
            )
        }
    }

    private fun onUserTypeAvailable(userType: UserType) {
        // viewModelScope runs on the main dispatcher, so setting value directly here is allowed.
        onBoardingMutableState.value = OnBoardingState.UserTypeLoaded(userType)
        val trackEvent = UserTypeLoadedTrackEvent(userType)
        connieUserTracker.logTrackWithObject(Screen.OnBoardingLoading, trackEvent)
    }

    private fun onUserTypeLoadingFailed(throwable: Throwable) {
        // The boolean returned here decides both whether the fragment adds a snackbar and what the
        // track event records.
        val errorHandled = errorHandler.handle(throwable)
        onBoardingMutableState.value = OnBoardingState.UserTypeLoadingFailed(errorHandled)

        val trackEvent = UserTypeLoadingFailedTrackEvent(errorHandled)
        connieUserTracker.logTrackWithObject(Screen.OnBoardingLoading, trackEvent)
    }

    fun reloadUserType() {
        // The refreshing state is published before the load starts, so the observer switches to
        // the swipe spinner right away.
        onBoardingMutableState.value = OnBoardingState.LoadingUserType(true)
        loadUserType()
    }

    fun saveState() {
        savedState[ON_BOARDING_STATE_KEY] = onBoardingState.value
    }
}
