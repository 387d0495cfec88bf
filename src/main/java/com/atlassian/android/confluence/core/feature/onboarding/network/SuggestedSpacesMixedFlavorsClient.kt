/*
 * Exposes fetching suggested spaces as a suspend call that returns the raw query Data.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery

interface SuggestedSpacesMixedFlavorsClient {
    suspend fun getSuggestedSpaces(): SuggestedSpacesMixedFlavorsQuery.Data
}
