/*
 * Holds the logging tag and the Retrofit setup for unregister clients; JvmName fixes the generated
 * class name seen from Java.
 */
@file:JvmName("RestPushUnregisterClientFactoryKt")

package com.atlassian.android.confluence.core.push.data.network.unregister

import io.reactivex.Scheduler
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

internal const val TAG = "RestPushUnregisterClientFactory"

/**
 * Sets only the client, an RxJava2 adapter that subscribes each call on the given scheduler, and
 * the base URL.
 */
internal fun createUnauthedRetrofit(
    restUrl: HttpUrl,
    okHttpClient: OkHttpClient,
    ioScheduler: Scheduler
): Retrofit = Retrofit.Builder()
    .client(okHttpClient)
    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ioScheduler))
    .baseUrl(restUrl)
    .build()
