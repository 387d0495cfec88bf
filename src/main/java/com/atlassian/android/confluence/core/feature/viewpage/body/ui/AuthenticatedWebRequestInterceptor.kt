/*
 * Contract for examining a WebView resource request and optionally supplying a WebResourceResponse
 * for it, or null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface AuthenticatedWebRequestInterceptor {
    fun interceptRequest(request: WebResourceRequest): WebResourceResponse?
}
