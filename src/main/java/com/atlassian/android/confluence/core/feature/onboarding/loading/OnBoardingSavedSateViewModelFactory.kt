/*
 * Creates the onboarding loading view model with a SavedStateHandle bound to the given owner and
 * passes the three dependencies through. The null default-arguments bundle means the handle holds
 * only what the owner restores.
 */
package com.atlassian.android.confluence.core.feature.onboarding.loading

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider

class OnBoardingSavedSateViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val userTypeProvider: OnBoardingUserTypeProvider,
    private val errorHandler: ErrorHandler,
    private val connieUserTracker: ConnieUserTracker
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * key and modelClass are ignored, so any requested class receives an
     * OnBoardingLoadingViewModel through the unchecked cast.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = OnBoardingLoadingViewModel(
        userTypeProvider,
        errorHandler,
        connieUserTracker,
        handle
    ) as T
}
