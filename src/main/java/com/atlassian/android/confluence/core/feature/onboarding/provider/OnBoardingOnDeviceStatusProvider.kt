package com.atlassian.android.confluence.core.feature.onboarding.provider

/**
 * Only the device flag counts here; accountSiteOnBoarded is ignored.
 */
suspend fun OnBoardingOnDeviceStatusProvider.isOnboardingComplete(): Boolean =
    onBoardingState().deviceOnBoarded

/**
 * The onboarding state kept on this device for the signed-in account.
 */
interface OnBoardingOnDeviceStatusProvider {

    suspend fun onBoardingState(): OnBoardingState

    suspend fun isOnboardingComplete(): Boolean

    /**
     * Returns once onboarding is complete, at once if it already is.
     */
    suspend fun suspendUntilOnboardingComplete()
}
