/*
 * Creates a Retrofit instance with no auth setup of its own, using the given client and base URL
 * and subscribing calls on the given scheduler.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import io.reactivex.Scheduler

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

private const val TAG = "RestPushUnregisterClientFactory"

internal fun createUnauthedRetrofit(restUrl: HttpUrl, okHttpClient: OkHttpClient, ioScheduler: Scheduler): Retrofit =
    Retrofit.Builder()
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ioScheduler))
        .baseUrl(restUrl)
        .build()
