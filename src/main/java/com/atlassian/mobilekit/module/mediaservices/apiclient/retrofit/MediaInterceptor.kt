/*
 * Rewrites each outgoing call so it reaches the media service with real credentials. intercept
 * turns the request headers into a context and blocks on the authenticator for a
 * MediaServicesAuth. It then chains builder extensions that swap the placeholder base URL for the
 * auth's base URL, add Accept and User-Agent headers, strip the fake headers and add the auth
 * headers. Failed authentication is thrown as an IOException, so OkHttp reports it as a failed
 * call.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.FakeHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toContext

import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.userAgent

class MediaInterceptor(
    private val atlassianUserTracking: AtlassianUserTracking,
    private val mediaAuthenticator: MediaAuthenticator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread until authenticate returns, and a null result aborts
        // the call.
        val auth = runBlocking {
            val mediaServicesContext = chain.request().headers.toContext()
            mediaAuthenticator.authenticate(mediaServicesContext)
        } ?: throw IOException("authentication failed")

        val response = chain.proceed(
            chain.request()
                .newBuilder()
                .replaceBaseUrl(chain.request().url, auth)
                .addWebpHeader()
                .addUserAgentHeader()
                .addAuthHeaders(auth)
                .build()
        )

        return response
    }

    private fun Request.Builder.replaceBaseUrl(requestUrl: HttpUrl, auth: MediaServicesAuth): Request.Builder {
        val path = requestUrl.toString()
        // Throws NullPointerException if the auth carries no base URL.
        val newBase = auth.baseUrl!!.toString()
        // Only the first occurrence of the placeholder prefix is replaced. The new base has its
        // trailing slashes trimmed and exactly one added back, so the path joins without a doubled
        // or missing slash.
        url(
            path.replaceFirst(
                RetrofitCreator.DUMMY_BASE_URL,
                "${newBase.trimEnd('/')}/"
            )
        )
        return this
    }

    private fun Request.Builder.addWebpHeader(): Request.Builder {
        addHeader("Accept", "application/json, image/webp")
        return this
    }

    private fun Request.Builder.addUserAgentHeader(): Request.Builder {
        val product = atlassianUserTracking.product()
        addHeader(
            "User-Agent",
            "Media API Java Client Android (${product.name}/${product.version}) [$userAgent]"
        )
        return this
    }

    private fun Request.Builder.addAuthHeaders(auth: MediaServicesAuth): Request.Builder {
        // remove all fake headers so that we only pass the authentic headers on to the server
        FakeHeaders.values().forEach { removeHeader(it.headerName) }

        // addHeader appends rather than replaces, so a key already on the request ends up with a
        // second value.
        auth.headers.forEach { (key, value) -> addHeader(key, value) }
        return this
    }
}
