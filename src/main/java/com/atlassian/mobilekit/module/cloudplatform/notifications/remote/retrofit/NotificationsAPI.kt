/*
 * Declares the Retrofit endpoints of the notifications service. Paths are relative to the base URL
 * set up by NotificationsRetrofitService. Every call takes its query parameters as a map of
 * strings.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface NotificationsAPI {
    @GET("notifications")
    fun fetchNotifications(@QueryMap params: Map<String, String>): Call<RetrofitResponses.Notifications>

    @POST("notifications/mark")
    fun markAll(@QueryMap params: Map<String, String>, @Body body: JsonObject): Call<Void>

    @GET("notifications/count/unseen")
    fun countUnseen(@QueryMap params: Map<String, String>): Call<Any>

    @POST("notifications/mark/seen")
    fun markSeen(@QueryMap params: Map<String, String>): Call<Void>

    @POST("notifications/mark/bulk")
    fun markBulk(@QueryMap params: Map<String, String>, @Body body: JsonObject): Call<Void>
}
