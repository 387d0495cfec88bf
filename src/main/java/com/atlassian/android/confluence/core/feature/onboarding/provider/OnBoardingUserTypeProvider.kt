/*
 * Supplies the current user's UserType through a suspending call.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

interface OnBoardingUserTypeProvider {
    suspend fun getUserType(): UserType
}
