/*
 * Serves WebView resource requests through the resource loader first and, when that returns null,
 * replays the request with the authenticated OkHttp client. The fallback copies the method, URL
 * and headers, runs the call synchronously and wraps the result in a WebResourceResponse. Any
 * failure returns null, so the caller can fall back to the WebView's own loading.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.ui.page.WebResourceLoader
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.io.IOException

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class DefaultAuthWebRequestInterceptor(
    @Authenticated val okHttpClient: OkHttpClient,
    private val webResourceLoader: WebResourceLoader,
    val logger: UnsupportedWebViewRequestLogger,
    val context: Context
) : AuthenticatedWebRequestInterceptor {

    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return webResourceLoader.loadResource(context, request)
            ?: loadWithOkHttp(request)
    }

    private fun loadWithOkHttp(request: WebResourceRequest): WebResourceResponse? {
        return try {
            val urlString = request.url.toString()
            // Only http and https URLs parse, so data: or file: URLs return null here without
            // being logged.
            val httpUrl = urlString.toHttpUrlOrNull() ?: return null

            val okHttpRequestBuilder = Request.Builder()
            try {
                // The body is null, so OkHttp throws IllegalArgumentException for methods that
                // need a body, such as POST.
                okHttpRequestBuilder.method(request.method, null)
                okHttpRequestBuilder.url(httpUrl)
            } catch (e: IllegalArgumentException) {
                // -1: the request could not be built, so there is no response code
                logger.logUnsupportedLoad(request.method, -1)
                return null
            }

            request.requestHeaders.forEach { (key, value) ->
                okHttpRequestBuilder.addHeader(key, value)
            }

            val response = try {
                // A network IOException yields null without being logged.
                okHttpClient.newCall(okHttpRequestBuilder.build()).execute()
            } catch (e: IOException) {
                return null
            }

            // Non-GET requests are still answered, and are logged with their real status code.
            if (request.method != "GET") {
                logger.logUnsupportedLoad(request.method, response.code)
            }

            // Only the MIME type, encoding and body stream are passed on, so the status code is
            // dropped. The defaults apply when a header is absent.
            WebResourceResponse(
                /*mimeType*/ response.header("content-type", "text/plain"),
                /*encoding*/ response.header("content-encoding", "utf-8"),
                /*data*/ response.body?.byteStream()
            )
        } catch (t: Throwable) {
            // Anything else thrown is reported and also turned into null.
            Sawyer.unsafe.wtf(TAG, t, "unexpected exception in loadWithOkHttp")
            null
        }
    }

    companion object {
        private const val TAG = "AuthWebRequestInterceptor"
    }
}
