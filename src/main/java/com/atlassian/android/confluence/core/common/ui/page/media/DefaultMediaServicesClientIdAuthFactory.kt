/*
 * Builds Media Services client-id auth for a token. It pairs the token with the client id, and the
 * result with the endpoint, taken from the cached file-store metadata, which is fetched on first
 * use.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth
import io.reactivex.Single

internal class DefaultMediaServicesClientIdAuthFactory(
    private val cache: FileStoreMetadataCache
) : MediaServicesClientIdAuthFactory {
    override fun create(token: String): Single<MediaServicesClientAuthResult> {
        return cache.getFileStoreMetadata().map {
            MediaServicesClientAuthResult(it.endpoint, MediaServicesClientIdAuth(it.clientId, token))
        }
    }
}
