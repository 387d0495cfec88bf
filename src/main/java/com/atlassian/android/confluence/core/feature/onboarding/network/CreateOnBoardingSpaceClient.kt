/*
 * Creates the onboarding space and reports the outcome as a result value.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

interface CreateOnBoardingSpaceClient {
    suspend fun createOnBoardingSpace(): CreateOnBoardingSpaceResult
}
