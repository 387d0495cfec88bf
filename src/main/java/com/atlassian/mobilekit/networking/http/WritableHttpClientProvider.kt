package com.atlassian.mobilekit.networking.http

import okhttp3.OkHttpClient

interface WritableHttpClientProvider {
    /**
     * Applies and stores a configuration against an [HttpClientKey] selector
     *
     * This method should be called during the configuration phase of the application,
     * so that objects using this key implicitly get the client with the encoded config.
     *
     * If no configuration method is written, it will default to [HttpClientKey.DefaultKey]
     * which is the default OkHttpClient
     */
    fun putHttpConfig(
        key: HttpClientKey.AtomicKey,
        clientBuilderConfig: OkHttpClient.Builder.() -> OkHttpClient.Builder
    )
}
