/*
 * Tests that the media token cache stores each token under every file id and every collection id
 * it lists. A later store replaces earlier entries only for the ids the two tokens share.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.MediaToken
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DefaultMediaTokenCacheTest {

    /**
     * Every token here has content id "42" and a zero expiry, so only the value and the id lists
     * vary.
     */
    private fun token(value: String, files: List<String>, collections: List<String>) =
        MediaToken("42", value, Instant(0), files, collections)

    @Test
    fun tokenIsFoundByEveryFileAndCollectionItCoversAndNewerTokensWin() {
        val cache = DefaultMediaTokenCache()
        val first = token("t1", listOf("f1", "f2"), listOf("contentId-42"))
        val second = token("t2", listOf("f2", "f3"), emptyList())

        cache.store(first)
        assertEquals(first, cache.get("f1"))
        // The collection id works as a key just like a file id.
        assertEquals(first, cache.get("contentId-42"))

        // second shares f2 with first, so f2 now returns second while f1 still returns first.
        cache.store(second)
        assertEquals(second, cache.get("f2"))
        assertEquals(second, cache.get("f3"))
        assertEquals(first, cache.get("f1"))
        // The content id itself is not a key.
        assertNull(cache.get("42"))
    }
}
