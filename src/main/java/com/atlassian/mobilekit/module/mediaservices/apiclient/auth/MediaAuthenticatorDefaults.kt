package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the blocking authentication inside a coroutine.
internal suspend fun MediaAuthenticator.authenticateSuspend(mediaAuthContext: MediaAuthContext): MediaServicesAuth? =
    withContext(Dispatchers.IO) { authenticateSync(mediaAuthContext) }
