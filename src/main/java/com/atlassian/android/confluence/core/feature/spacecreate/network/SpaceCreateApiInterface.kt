/*
 * Retrofit endpoint that POSTs a space key and name as the body and returns the created space.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.network

import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpace
import retrofit2.http.Body
import retrofit2.http.POST

interface SpaceCreateApiInterface {

    @POST("api/space")
    suspend fun create(@Body space: SpaceCreateRequest): RestSpace
}
