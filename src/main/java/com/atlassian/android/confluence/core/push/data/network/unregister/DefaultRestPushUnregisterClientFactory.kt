/*
 * Builds an unregister client for a given REST URL. It normalizes the URL and builds an OkHttp
 * client from the injected builder. Then it creates a Retrofit instance through
 * createUnauthedRetrofit, with calls subscribed on the IO scheduler.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import com.atlassian.android.confluence.core.common.error.CallSiteThrowable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Scheduler
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

class DefaultRestPushUnregisterClientFactory(
    private val okHttpClientBuilder: OkHttpClient.Builder,
    @Io private val ioScheduler: Scheduler
) :
    RestPushUnregisterClientFactory {
    override fun build(restUrl: String): RestPushUnregisterClient {
        val baseUrl = coerceToBaseUrl(restUrl)

        // Each build call creates a new OkHttpClient from the shared builder.
        val okHttpClient = okHttpClientBuilder.build()
        return createUnauthedRetrofit(baseUrl, okHttpClient, ioScheduler)
            .create(PushUnregisterApiInterface::class.java)
            .run(::DefaultRestPushUnregisterClient)
    }

    private fun coerceToBaseUrl(restUrl: String): HttpUrl {
        val coercedUrl = if (restUrl.endsWith('/')) restUrl else "$restUrl/"
        // An unparseable URL is logged with its call site and then thrown as
        // IllegalArgumentException, so build returns no client.
        return coercedUrl.toHttpUrlOrNull() ?: "could not parse HttpUrl: $coercedUrl"
            .also { Sawyer.safe.wtf(TAG, CallSiteThrowable(), it) }
            .run(::IllegalArgumentException)
            .run { throw this }
    }
}
