/*
 * Turns a content id into its media collection name by requesting the collection from the client
 * and reading the nested single content's media session collection.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider

import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient
import io.reactivex.Single

internal class DefaultMediaCollectionProvider(
    private val mediaCollectionClient: MediaCollectionClient
) : MediaCollectionProvider {

    override fun requestMediaCollection(contentId: String): Single<String> =
        mediaCollectionClient.requestCollection(contentId).map { it.singleContent?.mediaSession?.collection }
}
