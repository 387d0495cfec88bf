/*
 * The three forms chain: the callback form wraps a Response around the response form, which asks
 * the no-argument form for a collection.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

/**
 * Names the collection that uploads go to. Implementations override either form; the default
 * names no collection.
 */
interface MediaCollectionRequest {

    fun collectionRequest(): MediaCollection? = null

    /**
     * A null response gets no call at all. A null collection leads to onFailed.
     */
    fun collectionRequest(response: Response?) {
        val mediaCollection = collectionRequest()
        if (mediaCollection != null) {
            response?.onSuccess(mediaCollection)
        } else {
            response?.onFailed()
        }
    }

    /**
     * Passes the collection's name, or null on failure. With no overrides this is callback(null).
     */
    fun collectionRequest(callback: (String?) -> Unit) {
        collectionRequest(object : Response {
            override fun onSuccess(mediaCollection: MediaCollection) {
                callback(mediaCollection.name)
            }

            override fun onFailed() {
                callback(null)
            }
        })
    }

    interface Response {
        fun onSuccess(mediaCollection: MediaCollection)

        fun onFailed()
    }
}
