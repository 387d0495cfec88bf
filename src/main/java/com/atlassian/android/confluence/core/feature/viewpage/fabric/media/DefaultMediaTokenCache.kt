/*
 * Caches media tokens in memory, keyed by each collection id and file id a token covers, so
 * looking up any one of them finds the token.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.MediaToken

internal class DefaultMediaTokenCache : MediaTokenCache {
    private val tokensCache = mutableMapOf<String, MediaToken>()

    override fun store(mediaToken: MediaToken) {
        // An id in both lists becomes one key, and storing a newer token replaces the older one
        // for every id they share.
        val identifiers = mediaToken.collectionIds + mediaToken.fileIds
        val mapToPut = identifiers.associateWith { mediaToken }

        tokensCache.putAll(mapToPut)
    }

    /**
     * Returns null for an id never stored; entries are never evicted.
     */
    override fun get(identifier: String): MediaToken? = tokensCache[identifier]
}
