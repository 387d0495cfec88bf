/*
 * Retrofit endpoint that PUTs an ActionStateData body to tasks and returns the server's copy.
 */
package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.module.actions.ActionStateData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface ActionApi {

    @PUT("tasks")
    fun updateState(@Body requestBody: ActionStateData): Call<ActionStateData>

}
