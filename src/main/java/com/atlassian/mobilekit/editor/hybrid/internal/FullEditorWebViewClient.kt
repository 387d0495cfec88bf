/*
 * Extends the hybrid web view client to notify the editor's page-loaded listeners and error
 * handlers. Requests aimed at the collab base URL go through executeRequest instead of the default
 * interception.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.hybrid.core.WebRequestInterceptor
import com.atlassian.mobilekit.hybrid.core.internal.HybridWebViewClient
import com.atlassian.mobilekit.hybrid.core.internal.MediaHandler
import okhttp3.OkHttpClient

internal class FullEditorWebViewClient(
    private val editor: FullEditorView,
    baseUrl: BaseUrl,
    okHttpClient: OkHttpClient,
    webRequestInterceptor: WebRequestInterceptor?,
    mediaHandler: MediaHandler
) : HybridWebViewClient(baseUrl, okHttpClient, webRequestInterceptor, mediaHandler) {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Every registered page-loaded listener runs, in list order, each time a page finishes.
        editor.pageLoadedListeners.forEach { it() }
    }

    override fun onReceivedError(webView: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        // The superclass handling runs first, then each error handler receives the code,
        // description and failing URL.
        editor.errorHandlers.forEach { it(errorCode, description, failingUrl) }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return if (request != null && isCollabRequest(request.url)) {
            executeRequest(request)
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    private fun isCollabRequest(url: Uri): Boolean {
        // Without a promise bridge, no request counts as collab; otherwise the URL must start with
        // the collab config's base URL string.
        return editor.promiseBridge?.let { bridge ->
            url.toString().startsWith(bridge.collabConfig?.baseUrl.toString())
        } ?: false
    }
}
