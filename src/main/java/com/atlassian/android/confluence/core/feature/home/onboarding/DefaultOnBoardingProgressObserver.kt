/*
 * Reports onboarding progress as a cold flow, so each collection runs the check again: it emits
 * Init, then either emits StartOnBoarding, suspends until the provider reports completion and
 * emits OnBoardingComplete, or emits OnBoardingComplete at once.
 */
package com.atlassian.android.confluence.core.feature.home.onboarding

import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultOnBoardingProgressObserver(
    private val onBoardingStatusProvider: OnBoardingOnDeviceStatusProvider
) : OnBoardingProgressObserver {

    override fun checkStatus(): Flow<OnBoardingProgress> {
        return flow {
            emit(OnBoardingProgress.Init)

            if (!onBoardingStatusProvider.isOnboardingComplete()) {
                emit(OnBoardingProgress.StartOnBoarding)
                onBoardingStatusProvider.suspendUntilOnboardingComplete()
                // Starts on the tree tab only when onboarding ran during this collection;
                // otherwise the default, RECENT, is used.
                emit(OnBoardingProgress.OnBoardingComplete(startTab = HomeTabs.TREE))
            } else {
                emit(OnBoardingProgress.OnBoardingComplete())
            }
        }
    }
}
