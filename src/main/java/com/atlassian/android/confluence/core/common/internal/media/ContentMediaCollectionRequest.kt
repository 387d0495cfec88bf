/*
 * Looks up a media collection ID for the ID given by ContentIdProvider and reports the outcome to
 * a MediaCollectionRequest.Response. Each call launches a coroutine on the injected scope and
 * awaits the Rx request from MediaCollectionProvider on the I/O dispatcher.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

private const val TAG = "ContentMediaCollectionRequest"

class ContentMediaCollectionRequest(
  private val contentIdProvider: ContentIdProvider,
  private val mediaCollectionProvider: MediaCollectionProvider,
  @User private val scope: CoroutineScope,
  private val ioDispatcher: CoroutineDispatcher
) : MediaCollectionRequest {

  /**
   * Defaults the request dispatcher to Dispatchers.IO.
   */
  constructor(
    contentIdProvider: ContentIdProvider,
    mediaCollectionProvider: MediaCollectionProvider,
    @User scope: CoroutineScope
  ) : this(contentIdProvider, mediaCollectionProvider, scope, Dispatchers.IO)

  override fun collectionRequest(response: MediaCollectionRequest.Response?) {
    scope.launch {
      kotlin.runCatching {
        // runCatching also traps errors thrown by the provider or by await, routing them to
        // onFailure below.
        withContext(ioDispatcher) {
          mediaCollectionProvider.requestMediaCollection(contentIdProvider.contentId().toString()).await()
        }
      }.onSuccess { mediaCollectionId ->
        if (mediaCollectionId != null) {
          response?.onSuccess(MediaCollection(mediaCollectionId))
        } else {
          response?.onFailed()
        }
      }.onFailure { error ->
        if (error is CancellationException) {
          // runCatching also catches cancellation, so it is rethrown to let the coroutine stop
          // without calling the callback.
          throw error
        } else if (!error.isNetworkError()) {
          Sawyer.safe.wtf(
            TAG,
            error,
            "Unable to load media collection for content."
          )
        }

        response?.onFailed()
      }
    }
  }
}
