package com.atlassian.android.confluence.core.common.ui.page

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * Supplies WebView resource responses. An implementation may decline any request by returning
 * null.
 */
interface WebResourceLoader {
    /**
     * Load a resource from a web or local resource.  The result will be returned
     * as a [WebResourceResponse], suitable for serving as background data in a WebView.
     * @param context Context
     * @param request A WebResourceRequest containing the URL/resource to load.
     * @return A [WebResourceResponse] containing the loaded resource, or null
     * if the resource could not be fetched.
     */
    fun loadResource(context: Context, request: WebResourceRequest): WebResourceResponse?
}
