/*
 * Retrofit endpoint that posts a name-availability request to the path "./", which is relative to
 * the base URL. It returns the raw Response in a Single, so non-success statuses arrive as values
 * rather than errors.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.CNASRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single

internal interface CNASApiInterface {

    @POST("./")
    fun getNameAvailability(@Body request: CNASRequest): Single<Response<CNASResponse>>
}
