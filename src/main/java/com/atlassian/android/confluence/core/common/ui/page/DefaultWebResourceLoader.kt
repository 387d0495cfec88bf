/*
 * Intercepts WebView resource requests and logs each one. Only requests judged to be images go on
 * to createWebResourceResponse; every other request gets null.
 */
package com.atlassian.android.confluence.core.common.ui.page

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultWebResourceLoader() : WebResourceLoader {
    override fun loadResource(
        context: Context,
        request: WebResourceRequest
    ): WebResourceResponse? = request.apply {
        // Logging runs before the image check, so non-image URLs are logged too.
        Sawyer.unsafe.v("DefaultWebResourceLoader", "Attempting to load resource: [%1s]", url.toString())
    }.takeIf { // Don't try to load if request doesn't match content type
        it.isImageContentType()
    }?.let {
        createWebResourceResponse(LoadRequest(context, request.url.toString()))
    }
}
