/*
 * Builds one shared Retrofit instance at construction and creates API implementations from it.
 * DUMMY_BASE_URL is only a placeholder that MediaInterceptor swaps for the authenticated base URL.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitCreator(
    private val mediaInterceptor: MediaInterceptor,
    private val progressSupport: ProgressSupport,
    private val loggingInterceptorCreator: LoggingInterceptorCreator
) {
    private val retrofit: Retrofit = createRetrofit()

    fun <T> create(retrofitInterface: Class<T>): T {
        return retrofit.create(retrofitInterface)
    }

    private fun createRetrofit(): Retrofit {
        val client = OkHttpClient.Builder().run {
            // Application interceptors run in the order added, so the media interceptor rewrites
            // the request before the logger sees it. The progress interceptor runs at network
            // level.
            addInterceptor(mediaInterceptor)
            addInterceptor(loggingInterceptorCreator.create())
            addNetworkInterceptor(progressSupport.interceptor)
            build()
        }

        return Retrofit.Builder()
            .baseUrl(DUMMY_BASE_URL)
            .client(client)
            .addConverterFactory(progressSupport.converterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        const val DUMMY_BASE_URL = "https://dummy.com/"
    }
}
