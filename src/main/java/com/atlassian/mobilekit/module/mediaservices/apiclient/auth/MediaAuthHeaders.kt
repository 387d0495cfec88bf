package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

/**
 * Read-only headers built from [MediaAuthContext].
 */
internal data class MediaAuthHeaders(val map: Map<String, String>) : Map<String, String> by map
