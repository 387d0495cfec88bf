package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import java.util.UUID

/**
 * Implements client ID and token authentication.
 *
 * @property clientId The client ID.
 * @property token The token.
 * @property baseUrl Optional base URL, null when not specified.
 */
data class MediaServicesClientIdAuth(
    val clientId: UUID,
    val token: String,
    override val baseUrl: Uri? = null,
) : MediaServicesAuth {
    /**
     * Both maps are built once at construction; the same clientId and token go out either as
     * headers or as query parameters.
     */
    override val headers: Map<String, String> =
        mapOf("Authorization" to "Bearer $token", "X-Client-Id" to clientId.toString())
    override val queryParams: Map<String, String> =
        mapOf("token" to token, "client" to clientId.toString())
}
