/*
 * Retrofit API that posts a JSON body to the flag-values endpoint and returns a call for its
 * response.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FeatureFlagService {
    @POST("api/v1/frontend/featureFlagValues")
    fun featureFlagValues(@Body body: JsonObject): Call<FeatureFlagServiceResponse>
}
