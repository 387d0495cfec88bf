/*
 * Loads an upload media session by asking the provider for an Upload token and suspending on the
 * result.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider
import com.atlassian.android.confluence.core.common.internal.media.provider.TokenType

import kotlinx.coroutines.rx2.await

internal class UploadMediaMediaSessionLoader(private val mediaSessionProvider: MediaSessionProvider) : MediaSessionLoader {

    /**
     * A failure from the provider's Rx source is rethrown here as an exception.
     */
    override suspend fun requestMediaSession(contentId: String): ContentMediaSession =
        mediaSessionProvider.requestMediaSession(contentId, TokenType.Upload).await()
}
