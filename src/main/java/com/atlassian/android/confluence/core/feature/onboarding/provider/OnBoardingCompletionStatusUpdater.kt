/*
 * Lets callers record that onboarding has now finished.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

interface OnBoardingCompletionStatusUpdater {
    fun markOnboardingComplete()
}
