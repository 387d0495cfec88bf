/*
 * Adapts the callback-based authRequest of a MediaServicesConfiguration to the suspending
 * MediaAuthenticator contract. authenticate suspends until the configuration calls back. It then
 * resumes with an auth whose base URL is the endpoint passed to onSuccess, or with null from
 * onFailed.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Legacy implementation delegating to a consumer provided [MediaServicesConfiguration].
 */
class LegacyMediaAuthenticator(private val mediaServicesConfiguration: MediaServicesConfiguration) : MediaAuthenticator {
    /**
     * A continuation can be resumed only once, so the configuration must call exactly one of
     * onSuccess or onFailed, one time; a second call throws, and no call leaves the caller
     * suspended.
     */
    override suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth? =
        suspendCoroutine { cont ->
            mediaServicesConfiguration.authRequest(
                mediaAuthContext,
                object : MediaServicesConfiguration.MediaServicesAuthRequest {
                    override fun onSuccess(mediaServicesAuth: MediaServicesAuth, endpoint: Uri) {
                        // Keeps the headers and query parameters of the returned auth but takes
                        // baseUrl from the endpoint argument instead.
                        cont.resume(object : MediaServicesAuth {
                            override val baseUrl: Uri = endpoint
                            override val headers: Map<String, String> = mediaServicesAuth.headers
                            override val queryParams: Map<String, String> = mediaServicesAuth.queryParams
                        })
                    }

                    override fun onFailed() {
                        // Failure is reported to the caller as a null result, not as an exception.
                        cont.resume(null)
                    }
                },
            )
        }
}
