/*
 * Answers a media services auth request by fetching a content media session off the main thread
 * and reporting its token and file store URL back on the main dispatcher. Any failure in reading
 * the id, loading the session or extracting the values becomes a single onFailed call.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultMediaSessionAuthRequestHandler(
    private val contentIdProvider: ContentIdProvider,
    private val mediaSessionLoader: MediaSessionLoader,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : MediaSessionAuthRequestHandler {
    override fun authRequest(mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest) {
        // Launched in the shared scope, so the caller is not blocked and the request is dropped if
        // that scope is cancelled.
        scope.launch(mainDispatcher) {
            runCatching {
                withContext(ioDispatcher) {
                    val contentId = contentIdProvider.contentId()
                    val mediaSession = mediaSessionLoader.requestMediaSession(contentId.toString())
                    mediaSession.extractTokenAndFileStoreUrl()
                }
            }.onSuccess { (token, fileStoreUrl) ->
                mediaServicesAuthRequest.onSuccess(token, fileStoreUrl)
            }.onFailure {
                // runCatching also catches cancellation, so rethrowing it here lets the coroutine
                // stop instead of reporting onFailed.
                if (it is CancellationException) throw it
                mediaServicesAuthRequest.onFailed()
            }
        }
    }
}
