/*
 * Suspending share API that submits a request or reads config, declaring ShareException on
 * failure.
 */
package com.atlassian.mobilekit.elements.share.service

interface ShareService {
    @Throws(ShareException::class)
    suspend fun submitShare(
        request: ShareRequest
    ): ShareResponse

    @Throws(ShareException::class)
    suspend fun getConfig(): ConfigResponse
}
