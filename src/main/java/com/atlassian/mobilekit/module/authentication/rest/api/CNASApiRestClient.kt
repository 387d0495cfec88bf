/*
 * Creates a Retrofit implementation of CNASApiInterface for the given base URL. It wraps a bare
 * cloud name in a CNASRequest for the name-availability call. The returned Single is not
 * subscribed here, so the request is sent only when the caller subscribes.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.CNASRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import retrofit2.Response
import retrofit2.Retrofit
import rx.Single

internal class CNASApiRestClient(builder: Retrofit.Builder, baseUrl: String) {

    private val cnasApiInterface: CNASApiInterface

    init {
        // baseUrl sets the URL on the passed builder itself, so that builder keeps this base URL
        // after construction.
        cnasApiInterface =
            builder.baseUrl(baseUrl).build().create(
                CNASApiInterface::class.java
            )
    }

    fun getNameAvailability(cloudName: String): Single<Response<CNASResponse>> {
        val request = CNASRequest(
            cloudName = cloudName
        )

        return cnasApiInterface.getNameAvailability(request)
    }
}
