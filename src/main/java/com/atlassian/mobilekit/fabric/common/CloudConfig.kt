package com.atlassian.mobilekit.fabric.common

import okhttp3.OkHttpClient

/**
 * Required data to create authenticated request to a cloud service.
 *
 * @param okHttpClient [OkHttpClient] used for making HTTP requests by other services.
 * @param baseUrl Helper class to build url for the services.
 * @param cloudId Current cloud ID.
 */
data class CloudConfig(
    val okHttpClient: OkHttpClient,
    val baseUrl: BaseUrl,
    val cloudId: String
)
