/*
 * Coroutine contract for fetching suggested spaces through a query that takes no arguments.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesSingleFlavorQuery

interface SuggestedSpacesSingleFlavorClient {
    /**
     * It returns the query data directly and must be called from a coroutine.
     */
    suspend fun getSuggestedSpaces(): SuggestedSpacesSingleFlavorQuery.Data
}
