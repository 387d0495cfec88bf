/*
 * Retrofit endpoint that posts a site-creation request to "./", relative to the base URL, with a
 * header map supplied on each call. Wrapping the result in Response lets callers read the status
 * and headers, including on failure.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import rx.Single

internal interface COFSSiteCreationApiInterface {

    @POST("./")
    fun startSiteCreation(
        @HeaderMap headers: Map<String, String>,
        @Body request: COFSSiteCreationRequest
    ): Single<Response<COFSSiteCreationResponse>>
}
