/*
 * Retrofit contract for fetching policies. It POSTs the request as the body and returns the raw
 * HTTP response.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AtlassianPolicyApi {

    /**
     * The leading slash makes the path resolve from the host root, so it ignores any path in the
     * base URL.
     */
    @POST("/get-mam-policies")
    suspend fun fetchAtlassianPolicies(@Body request: MAMPolicyRequest): Response<AtlassianPolicyResponse>

}
