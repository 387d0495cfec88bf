package com.atlassian.android.confluence.core.feature.onboarding.provider

/**
 * Request failures come back inside the responses; an empty key throws.
 */
interface FavAndWatchSpaceProvider {
    /**
     * Favourites and/or watches the space, returning the outcome of each request.
     */
    suspend fun favAndWatchSpace(
        spaceKey: String,
        performFav: Boolean,
        performWatch: Boolean
    ): Pair<FavResponse, WatchResponse>
}
