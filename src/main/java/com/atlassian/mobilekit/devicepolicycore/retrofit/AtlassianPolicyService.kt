/*
 * Thin wrapper that forwards a policy request to the Retrofit API.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

import retrofit2.Response

internal class AtlassianPolicyService(
    private val atlassianPolicyApi: AtlassianPolicyApi,
) {

    /**
     * Non-2xx replies come back as a Response rather than throwing, so callers must check it.
     * Transport failures throw.
     */
    internal suspend fun fetchPolicies(request: MAMPolicyRequest): Response<AtlassianPolicyResponse> =
        atlassianPolicyApi.fetchAtlassianPolicies(request)
}
