/*
 * Suspends to fetch a content media session for a content id string.
 */
package com.atlassian.android.confluence.core.common.internal.media

interface MediaSessionLoader {
    suspend fun requestMediaSession(contentId: String): ContentMediaSession
}
