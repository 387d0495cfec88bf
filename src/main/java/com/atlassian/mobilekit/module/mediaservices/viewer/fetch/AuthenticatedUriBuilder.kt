/*
 * Builds an authenticated media API URI for one viewer item. It suspends while the authenticator
 * resolves credentials for the item's file id and collection, then starts from the returned base
 * URL after host validation. The caller's encoded path is appended, followed by every auth query
 * parameter and a collection parameter when the name is non-empty.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch

import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaApiUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

class AuthenticatedUriBuilder(
    private val mediaAuthenticator: MediaAuthenticator
) {
    internal suspend fun forItem(mediaViewerItem: MediaViewerItem, encodedPath: String): Uri {
        val fileLocator = mediaViewerItem.fileLocator
        val authContext = MediaAuthContext(fileLocator.id, fileLocator.collectionName)
        // A null authentication result becomes a RuntimeException, so callers never receive a
        // partially built URI.
        val authenticationContext = mediaAuthenticator.authenticate(authContext)
            ?: throw RuntimeException("Authentication failed")

        // Throws NullPointerException if the auth context has no base URL. The leading slash is
        // stripped, so "/file/abc" is appended as "file/abc" and no double slash appears.
        val builder = MediaApiUtils.validateHost(authenticationContext.baseUrl!!)
            .appendEncodedPath(encodedPath.removePrefix("/"))
        // Auth parameters such as tokens are added in the map's iteration order, and
        // appendQueryParameter encodes each key and value.
        authenticationContext.queryParams.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        // collection name may be empty
        val name = mediaViewerItem.fileLocator.collectionName
        if (name.length > 0) {
            builder.appendQueryParameter("collection", name.value)
        }

        return builder.build()
    }
}
