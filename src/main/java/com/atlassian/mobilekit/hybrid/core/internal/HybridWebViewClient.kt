/*
 * Serves the resources a hybrid WebView asks for and hands link clicks to a listener instead of
 * navigating. Each request goes through shouldInterceptRequest in a fixed order: bridge host URLs
 * are served from bundled assets, then the optional WebRequestInterceptor gets a chance, then the
 * MediaHandler, then URLs under the service base URL are fetched with OkHttp. Anything left falls
 * back to the WebView's default loading. Responses from the media handler and OkHttp get their
 * Access-Control-Allow-Origin header replaced with originUrl.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.hybrid.core.WebRequestInterceptor
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayInputStream

open class HybridWebViewClient internal constructor(
    private val baseUrl: BaseUrl,
    private val okHttpClient: OkHttpClient,
    private val webRequestInterceptor: WebRequestInterceptor? = null,
    private val mediaHandler: MediaHandler,
    /**
     * Receives the Uri clicked in webView
     */
    var linkClickListener: ((Uri) -> Unit)? = null
) : WebViewClient() {
    /**
     * Prefix that marks a request as a service request, for the OkHttp fetch and for the
     * interceptor's error check. It is built on first use.
     */
    private val baseUrlString by lazy { baseUrl.createServiceBaseUrl("") }
    /**
     * Origin written into the CORS headers of media and OkHttp responses; it is mutable so callers
     * can change it.
     */
    var originUrl = "https://bridge.host.example"
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Both overloads share one path. A null request gives a null URL, which skips the listener
        // but still blocks the navigation.
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let { linkClickListener?.invoke(Uri.parse(it)) }
        // Returning true keeps the WebView from loading the link itself
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // returning null means we want the webview to handle the request
        request ?: return null
        view ?: return null

        val url = request.url
        // Matched with contains, so the bridge host anywhere in the URL counts, not only as a
        // prefix.
        if (url.toString().contains("https://bridge.host.example")) {
            return handleVirtualHostRequest(url, view)
        }

        try {
            val context = view.context
            if (context != null) {
                // For a base URL request, a 404 from the interceptor is dropped and the request
                // falls through to the media handler and OkHttp. For any other URL, that 404 is
                // returned as is.
                webRequestInterceptor?.shouldInterceptRequest(context, request)
                    ?.takeIf { response ->
                        // Error responses for base url requests are treated as not handled
                        response.statusCode < 400 || !request.url.toString().startsWith(baseUrlString)
                    }
                    ?.let { return it }
            }
        } catch (e: Exception) {
            // An interceptor failure is only logged; the request then continues to the media
            // handler.
            Sawyer.unsafe.e("HybridWebViewClient", e, "Exception intercepting request")
        }

        // Let the media handler serve the request
        view.context?.let { mediaHandler.shouldInterceptRequest(it, request) }?.let {
            // Map keys compare by exact case, so the lowercase key is removed first to avoid two
            // differently cased CORS entries.
            it.responseHeaders.remove("access-control-allow-origin")
            it.responseHeaders["Access-Control-Allow-Origin"] = originUrl
            return it
        }

        if (request.url?.toString()?.startsWith(baseUrlString) == true) {
            return executeRequest(request)
        }

        return super.shouldInterceptRequest(view, request)
    }

    private fun handleVirtualHostRequest(uri: Uri, view: WebView): WebResourceResponse? {
        // Null lets the WebView itself handle favicon requests.
        if (uri.toString().contains("favicon.ico")) {
            return null
        }

        val context = view.context
        val assetManager = context.assets

        // The path is appended to "bridge" as an asset name, so /index.html opens asset
        // bridge/index.html. A null path gives null.
        return uri.encodedPath?.let {
            try {
                WebResourceResponse(
                    // generic fallback
                    if (it.endsWith(".js")) "text/javascript" else "text/html",
                    "utf-8",
                    200,
                    "OK",
                    mapOf(
                        "Access-Control-Allow-Origin" to "https://bridge.host.example"
                    ),
                    assetManager.open("bridge$it")
                )
            } catch (e: Exception) {
                // A missing or unreadable asset yields an empty 404 rather than a network load.
                WebResourceResponse(
                    "text/html",
                    "utf-8",
                    404,
                    "Not found",
                    emptyMap(),
                    ByteArrayInputStream(ByteArray(0))
                )
            }
        }
    }

    /**
     * Runs the call synchronously on the calling thread. Only the URL is carried over from the
     * WebView request.
     */
    protected fun executeRequest(request: WebResourceRequest): WebResourceResponse? {
        return try {
            val newRequest =
                Request.Builder().apply {
                    url(request.url.toString())
                }.build()

            val response = okHttpClient.newCall(newRequest).execute()
            // Failed status codes are logged but still returned to the WebView.
            if (!response.isSuccessful) {
                Sawyer.unsafe.w(
                    "HybridWebViewClient",
                    "Web request to ${request.url} failed with code ${response.code} "
                )
            }

            val headers =
                response.headers.toMultimap()
                    .filterKeys {
                        // OkHttp lowercases names in toMultimap, so these filters drop the
                        // server's CORS headers. Only the first value of each header is kept.
                        it != "access-control-allow-origin" && it != "access-control-allow-credentials"
                    }
                    .mapValues { it.value.first() } + mapOf(
                    // Allow credentials for the configured origin
                    "Access-Control-Allow-Credentials" to "true",

                    "Access-Control-Allow-Origin" to originUrl
                )
            return WebResourceResponse(
                // MIME type of the response
                response.header("content-type", "text/plain"),
                // Encoding of the response
                response.header("content-encoding", "utf-8"),
                response.code,
                reasonPhrase(response),
                headers,
                response.body!!.byteStream()
            )
        } catch (e: Exception) {
            // Returning null on any failure lets the WebView load the URL itself.
            Sawyer.unsafe.e("HybridWebViewClient", e, "Hybrid client web resource request failed")
            null
        }
    }

    private fun reasonPhrase(response: Response): String {
        // A blank message, as with responses that carry no reason phrase, is replaced.
        return response.message
            .ifBlank {
                // WebResourceResponse does not accept an empty reason phrase
                "Placeholder to avoid crashes. Do not use this"
            }
    }
}
