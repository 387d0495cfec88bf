/*
 * Builds a Retrofit API backed by a fresh OkHttp client that adds the provider's headers to each
 * request. Bodies are converted with Gson, and full request and response logging is optional.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class DevicePolicyCoreRetrofitCreator {

    fun create(
        logging: Boolean,
        headersProvider: HeadersProvider,
        baseUrl: String
    ): AtlassianPolicyApi {
        val httpClient = okHttpBuilder()

        val headersInterceptor = HeadersInterceptor(headersProvider)
        httpClient.addInterceptor(headersInterceptor)

        if (logging) {
            // Added after the headers interceptor, so it runs later in the chain and sees the
            // request with those headers applied.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            httpClient.addInterceptor(logging)
        }

        val converter = GsonConverterFactory.create()

        // baseUrl throws if the string is not a valid HTTP or HTTPS URL.
        return Retrofit.Builder()
            .addConverterFactory(converter)
            .callFactory(httpClient.build())
            .baseUrl(baseUrl).build()
            .create(AtlassianPolicyApi::class.java)
    }

    private fun okHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
