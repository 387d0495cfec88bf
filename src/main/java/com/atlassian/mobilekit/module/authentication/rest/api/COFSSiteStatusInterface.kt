/*
 * GETs the site-creation tracking status from "./". It takes no arguments, so the result depends
 * only on the client's base URL.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import retrofit2.Response
import retrofit2.http.GET
import rx.Single

internal interface COFSSiteStatusInterface {

    @GET("./")
    fun trackSiteCreationStatus(): Single<Response<COFSSiteCreationTrackingResponse>>
}
