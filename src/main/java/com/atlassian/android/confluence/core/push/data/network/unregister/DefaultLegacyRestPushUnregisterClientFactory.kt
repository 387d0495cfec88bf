/*
 * Builds an unregister client for a REST URL. The URL is first made to end in '/' and parsed. It
 * then becomes the base of a new Retrofit instance whose calls run on the injected IO scheduler.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import com.atlassian.android.confluence.core.common.error.CallSiteThrowable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Scheduler

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

class DefaultLegacyRestPushUnregisterClientFactory(
    private val okHttpClientBuilder: OkHttpClient.Builder,
    @Io private val ioScheduler: Scheduler
) : LegacyRestPushUnregisterClientFactory {

    /**
     * Each call builds a fresh OkHttpClient from the shared builder.
     */
    override fun build(restUrl: String): LegacyRestPushUnregisterClient =
        coerceToBaseUrl(restUrl)
            .let { baseUrl -> createUnauthedRetrofit(baseUrl, okHttpClientBuilder.build(), ioScheduler) }
            .create(LegacyPushUnregisterApiInterface::class.java)
            .let { apiInterface -> DefaultLegacyRestPushUnregisterClient(apiInterface) }

    private fun coerceToBaseUrl(restUrl: String): HttpUrl {
        // The Retrofit.BaseUrl requires our base Url to end with '/', so we coerce it by adding this if needed.
        val urlWithTrailingSlash = if (!restUrl.endsWith('/')) "$restUrl/" else restUrl

        // An unparseable URL, e.g. "not a url/", is reported through wtf and then throws
        // IllegalArgumentException with the same message.
        return requireNotNull(urlWithTrailingSlash.toHttpUrlOrNull()) {
            val errorMessage = "could not parse HttpUrl: $urlWithTrailingSlash"
            Sawyer.safe.wtf("RestPushUnregisterClientFactory", CallSiteThrowable(), errorMessage)
            errorMessage
        }
    }
}
