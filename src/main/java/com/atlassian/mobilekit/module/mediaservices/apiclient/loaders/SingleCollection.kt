/*
 * Collection request that always answers with the one MediaCollection given at construction, so
 * every call returns that same instance.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

class SingleCollection(private val mediaCollection: MediaCollection) : MediaCollectionRequest {
    override fun collectionRequest(): MediaCollection {
        return mediaCollection
    }
}
