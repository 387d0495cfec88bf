package com.atlassian.mobilekit.networking.http

import okhttp3.OkHttpClient

interface ReadableHttpClientProvider {
    /**
     * Gets a configured [OkHttpClient.Builder] for the provided [HttpClientKey]
     *
     * @param key The [HttpClientKey] used to identify the retrieved OkHttpClient, not
     * providing a key will return the default OkHttpClient
     *
     * @return The configured client represented by the provided key
     *
     */
    fun getHttpClientBaseBuilder(key: HttpClientKey = HttpClientKey.DefaultKey): OkHttpClient.Builder
}
