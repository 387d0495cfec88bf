/*
 * Declares Retrofit POST endpoints under object-resolver, each sending the cloud id as a cloudid
 * header and returning the raw response body for the caller to parse.
 */
package com.atlassian.mobilekit.editor.smartlink

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SmartLinkService {
    @POST("object-resolver/check")
    fun check(@Header("cloudid") cloudId: String, @Body resolveRequest: ResolveRequest): Call<ResponseBody>

    /**
     * Unlike check and resolve, this takes a plain string map as its body.
     */
    @POST("object-resolver/providers")
    fun providers(@Header("cloudid") cloudId: String, @Body resolveRequest: HashMap<String, String>): Call<ResponseBody>

    @POST("object-resolver/resolve")
    fun resolve(@Header("cloudid") cloudId: String, @Body resolveRequest: ResolveRequest): Call<ResponseBody>
}
