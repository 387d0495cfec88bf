package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * Header Provider that injects the value of [apiKey] into "x-api-key" header.
 */
class ApiKeyHeadersProvider(private val apiKey: String) : HeadersProvider {
    /**
     * Sends the key as the only header, "x-api-key".
     */
    override fun getHeaders(): Map<String, String> = mapOf("x-api-key" to apiKey)
}
