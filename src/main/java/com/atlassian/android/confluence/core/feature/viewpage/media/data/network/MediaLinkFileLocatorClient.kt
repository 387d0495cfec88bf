/*
 * Resolves a media link to a FileLocator. It sends a HEAD request, takes the id from the URL the
 * call finally ended on, and forms the collection from the page id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.media.data.network

import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class MediaLinkFileLocatorClient(
    @Authenticated private val okHttpClient: OkHttpClient
) {

    // Hacky mechanism of generating a FileLocator from the url the media link resolves to.
    // Maps the page's contentId to the collection id.
    fun requestFileLocatorFor(mediaUrl: String, pageId: Long): Single<FileLocator> {
        // Deferred so that the blocking call runs once per subscription, on the caller's
        // subscribing scheduler, rather than when this method is called.
        return Single.defer {
            val request = Request.Builder().url(mediaUrl).head().build()

            try {
                val executedRequest = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
                // If the client followed redirects, this is the URL of the last hop rather than
                // mediaUrl.
                val url = executedRequest.request.url
                // A URL with fewer than two path segments yields null, which becomes an
                // IOException error.
                url.toFileLocator(pageId)?.let { return@defer Single.just(it) }
                    ?: Single.error(IOException("Unable to construct file locator from $url"))
            } catch (e: IOException) {
                // Network failures are turned into an error signal instead of being thrown, so
                // subscribers handle them in onError.
                return@defer Single.error<FileLocator>(e)
            }
        }
    }
}
