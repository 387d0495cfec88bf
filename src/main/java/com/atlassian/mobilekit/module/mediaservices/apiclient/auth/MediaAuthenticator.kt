package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import kotlinx.coroutines.runBlocking

/**
 * Provides the [MediaServicesAuth] for a [MediaAuthContext], or null when none can be obtained.
 */
interface MediaAuthenticator {
    suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth?

    fun authenticateSync(mediaAuthContext: MediaAuthContext): MediaServicesAuth? =
        runBlocking { authenticate(mediaAuthContext) }
}
