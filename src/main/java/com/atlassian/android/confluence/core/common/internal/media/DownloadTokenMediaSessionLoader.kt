/*
 * Loads a content media session with a download token by asking the provider and awaiting its Rx
 * result, which resumes with the session or throws the provider's error.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider
import com.atlassian.android.confluence.core.common.internal.media.provider.TokenType

import kotlinx.coroutines.rx2.await

class DownloadTokenMediaSessionLoader(private val mediaSessionProvider: MediaSessionProvider) : MediaSessionLoader {
    override suspend fun requestMediaSession(contentId: String): ContentMediaSession =
        mediaSessionProvider.requestMediaSession(contentId, TokenType.Download).await()
}
