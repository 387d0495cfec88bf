/*
 * Favourites and/or watches a space through the REST client and returns both outcomes as a pair. A
 * failure in either call is turned into a response holding the error, so it never throws from
 * here. A skipped request gives a default response, just as a successful one does.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

class DefaultFavAndWatchSpaceProvider(private val spaceRestClient: RestSpaceClient) :
    FavAndWatchSpaceProvider {
    override suspend fun favAndWatchSpace(
        spaceKey: String,
        performFav: Boolean,
        performWatch: Boolean
    ): Pair<FavResponse, WatchResponse> {
        // A blank key of spaces passes this check; only the empty string is rejected, with an
        // IllegalArgumentException.
        require(spaceKey.isNotEmpty()) { "space key cannot be empty" }
        val requestFav: Single<FavResponse> = if (performFav) {
            spaceRestClient.favourite(spaceKey)
                .toSingleDefault(FavResponse())
                .onErrorReturn(::FavResponse)
        } else {
            Single.just(FavResponse())
        }

        val requestWatch: Single<WatchResponse> = if (performWatch) {
            spaceRestClient.watch(spaceKey)
                .toSingleDefault(WatchResponse())
                .onErrorReturn(::WatchResponse)
        } else {
            Single.just(WatchResponse())
        }

        // Neither Single can emit an error after onErrorReturn, so zipping them waits for both
        // results and then resumes with the pair.
        return requestFav.zipWith(requestWatch) { t, u -> Pair(t, u) }.await()
    }
}
