/*
 * Describes the Retrofit endpoint that posts a RestWebResourceRequest and returns the parsed
 * RestWebResourceResponse as a Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.data.network

import com.atlassian.android.confluence.core.feature.viewpage.macros.data.model.RestWebResourceRequest
import com.atlassian.android.confluence.core.feature.viewpage.macros.data.model.RestWebResourceResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface WebResourceApiInterface {
    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL and drop
     * any path segment that URL carries.
     */
    @POST("/wiki/rest/webResources/1.0/resources")
    fun getWebResources(
        @Body content: RestWebResourceRequest
    ): Single<RestWebResourceResponse>
}
