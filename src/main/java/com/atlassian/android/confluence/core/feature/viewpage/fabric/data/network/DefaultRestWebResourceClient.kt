/*
 * Implements RestWebResourceClient by handing each request straight to a Retrofit-generated
 * WebResourceApiInterface and returning its Single unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.data.network

import com.atlassian.android.confluence.core.feature.viewpage.macros.data.model.RestWebResourceRequest
import com.atlassian.android.confluence.core.feature.viewpage.macros.data.model.RestWebResourceResponse
import io.reactivex.Single
import retrofit2.Retrofit

internal class DefaultRestWebResourceClient(
    retrofit: Retrofit
) : RestWebResourceClient {
    /**
     * Built once at construction, so the Retrofit proxy is reused for every call.
     */
    private val webResourceClient: WebResourceApiInterface = retrofit.create(WebResourceApiInterface::class.java)

    /**
     * Adds no mapping, retry or scheduling; the HTTP call starts only when the returned Single is
     * subscribed.
     */
    override fun getWebResources(resourceRequest: RestWebResourceRequest): Single<RestWebResourceResponse> =
        webResourceClient.getWebResources(resourceRequest)
}
