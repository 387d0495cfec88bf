package com.atlassian.android.confluence.core.feature.onboarding.provider

/**
 * Only the device flag counts here; accountSiteOnBoarded is ignored.
 */
suspend fun OnBoardingOnDeviceStatusProvider.isOnboardingComplete(): Boolean =
    onBoardingState().deviceOnBoarded
