package com.atlassian.android.confluence.core.feature.home.onboarding

import com.atlassian.android.confluence.core.feature.home.HomeTabs

/**
 * Class to represent the different states of onboarding.
 */
sealed class OnBoardingProgress {
    object Init : OnBoardingProgress() // emitted first, before the status is known
    object StartOnBoarding : OnBoardingProgress() // if onboarding is not complete.
    /**
     * Defaults to RECENT; the observer passes TREE only when onboarding finished during
     * collection.
     */
    data class OnBoardingComplete(val startTab: HomeTabs = HomeTabs.RECENT) :
        OnBoardingProgress() // if onboarding is complete.
}
