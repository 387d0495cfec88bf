/*
 * Starts site creation by merging the token's authentication headers with an X-ATL-Source header
 * and posting the request body through a Retrofit interface bound to the given base URL. The
 * caller's Single carries the raw Response, so status handling is left to the caller.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import retrofit2.Response
import retrofit2.Retrofit
import rx.Single

internal class COFSSiteCreationRestClient(builder: Retrofit.Builder, baseUrl: String) {

    private val cofsSiteCreationApiInterface: COFSSiteCreationApiInterface

    init {
        cofsSiteCreationApiInterface =
            builder.baseUrl(baseUrl).build().create(
                COFSSiteCreationApiInterface::class.java
            )
    }

    fun startSiteCreation(
        authToken: AuthToken,
        xatlSource: String,
        cofsSiteCreationRequest: COFSSiteCreationRequest
    ): Single<Response<COFSSiteCreationResponse>> {
        // Copying into a new HashMap keeps the map returned by getAuthenticationHeaders unchanged
        // when the source header is added.
        val headers: MutableMap<String, String> = HashMap(authToken.getAuthenticationHeaders())
        // If the token headers already include X-ATL-Source, the caller's value replaces it.
        headers[REST_HEADER_X_ATL_SOURCE] = xatlSource
        return cofsSiteCreationApiInterface.startSiteCreation(headers, cofsSiteCreationRequest)
    }

    companion object {
        private const val REST_HEADER_X_ATL_SOURCE = "X-ATL-Source"
    }
}
