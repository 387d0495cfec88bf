/*
 * Calls the smart link service for the configured cloud ID and returns raw response bodies as
 * strings. The default service is a Retrofit client built on CloudConfig's base URL and OkHttp
 * client with a Gson converter. Each method runs its call with execute(), so it blocks the calling
 * thread. A non-success status becomes an IOException carrying the code and message, and a success
 * with no body becomes an InvalidPayloadException.
 */
package com.atlassian.mobilekit.editor.smartlink

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.common.InvalidPayloadException
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SmartLinkRemoteDataSource internal constructor(
    private val cloudConfig: CloudConfig,
    private val smartLinkService: SmartLinkService = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl(""))
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(SmartLinkService::class.java)
) {

    fun resolve(url: String): String {
        val response = smartLinkService.resolve(cloudConfig.cloudId, ResolveRequest(url)).execute()
        return if (response.isSuccessful) {
            response.body()?.string()
                ?: throw InvalidPayloadException("Empty body in successful response")
        } else {
            throw IOException("${response.code()}: ${response.message()}")
        }
    }

    fun check(url: String): String {
        val response = smartLinkService.check(cloudConfig.cloudId, ResolveRequest(url)).execute()
        return if (response.isSuccessful) {
            response.body()?.string()
                ?: throw InvalidPayloadException("Empty body in successful response")
        } else if (response.code() == 404) {
            response.errorBody()?.string() ?: throw InvalidPayloadException("Empty body in 404 response")
        } else {
            throw IOException("${response.code()}: ${response.message()}")
        }
    }

    fun fetchPatterns(): String {
        val response = smartLinkService.providers(cloudConfig.cloudId, hashMapOf()).execute()
        return if (response.isSuccessful) {
            response.body()?.string()
                ?: throw InvalidPayloadException("Empty body in successful response")
        } else {
            throw IOException("${response.code()}: ${response.message()}")
        }
    }
}
