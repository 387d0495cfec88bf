/*
 * Bridges a callback-style collection request into a suspended caller by resuming its continuation
 * with the outcome.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResolveCollectionResponse(
    private val continuation: Continuation<CollectionName?>
) : MediaCollectionRequest.Response {
    override fun onSuccess(mediaCollection: MediaCollection) {
        // Only the returned collection's name is kept, wrapped as a collection name.
        continuation.resume(CollectionName(mediaCollection.name))
    }

    override fun onFailed() {
        // A failure does not throw. The suspended caller resumes with null instead.
        continuation.resume(null)
    }
}
