/*
 * Models the three outcomes of creating the onboarding space, so callers can branch on the outcome
 * instead of catching exceptions.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

sealed class CreateOnBoardingSpaceResult {
    object Success : CreateOnBoardingSpaceResult()
    data class ExpectedCreationError(val reason: String) : CreateOnBoardingSpaceResult()
    data class Error(val exception: Exception) : CreateOnBoardingSpaceResult()
}
