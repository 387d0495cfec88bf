/*
 * Names the experience tracked while the app creates the personal onboarding space, as part of a
 * sealed set of experience names.
 */
package com.atlassian.android.confluence.core.feature.onboarding.experience

import com.atlassian.android.confluence.core.experience.ExperienceName

sealed class OnBoardingExperience : ExperienceName {
    object CreateOnBoardingPersonalSpace : OnBoardingExperience() {
        override val name = "create-onboarding-personal-space"
    }
}
