/*
 * Creates a Retrofit implementation of COFSSiteStatusInterface for the given base URL and exposes
 * its site-creation status request as a Response-wrapped Single.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import retrofit2.Response
import retrofit2.Retrofit
import rx.Single

internal class COFSSiteCreationStatusRestClient (builder: Retrofit.Builder, baseUrl: String) {

    private val cofsSiteCreationApiInterface: COFSSiteStatusInterface

    init {
        cofsSiteCreationApiInterface =
            builder.baseUrl(baseUrl).build().create(
                COFSSiteStatusInterface::class.java
            )
    }

    /**
     * The method passes no token or site identifier, so the tracked creation depends only on the
     * constructor's base URL and the interface's own declaration.
     */
    fun getSiteCreationStatus(): Single<Response<COFSSiteCreationTrackingResponse>> {
        return cofsSiteCreationApiInterface.trackSiteCreationStatus()
    }
}
