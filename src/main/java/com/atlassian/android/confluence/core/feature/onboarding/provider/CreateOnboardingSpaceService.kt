/*
 * Declares the call that starts creating an onboarding space; it takes nothing and returns
 * nothing.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

interface CreateOnboardingSpaceService {
    fun createOnboardingSpace()
}
