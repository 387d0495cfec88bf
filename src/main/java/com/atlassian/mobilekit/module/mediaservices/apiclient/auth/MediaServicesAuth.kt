package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri

/**
 * Authentication for media services requests: the headers or query parameters to add, and an
 * optional base URL for the media API.
 */
interface MediaServicesAuth {
    val baseUrl: Uri?
    val headers: Map<String, String>
    val queryParams: Map<String, String>
}
