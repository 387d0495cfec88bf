/*
 * Holds two onboarding flags: one for this device and one for the account's site.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

data class OnBoardingState(
    val deviceOnBoarded: Boolean,
    val accountSiteOnBoarded: Boolean
)
