/*
 * Suspending contract that supplies a set of suggested spaces, implemented by the single-flavor
 * and mixed-flavors providers.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace

interface SuggestedSpacesProvider {
    suspend fun getSuggestedSpaces(): Set<SuggestedSpace>
}
