package com.atlassian.android.confluence.core.feature.home.onboarding

import kotlinx.coroutines.flow.Flow

/**
 * Interface to check about onboarding progress status.
 */
interface OnBoardingProgressObserver {

    /**
     * This represents the internal state of onboarding.
     *
     * [OnBoardingProgress.Init] - Init onboarding.
     *
     * [OnBoardingProgress.StartOnBoarding] - Onboarding not complete.
     *
     * [OnBoardingProgress.OnBoardingComplete] - Onboarding completed.
     */
    fun checkStatus(): Flow<OnBoardingProgress>
}
