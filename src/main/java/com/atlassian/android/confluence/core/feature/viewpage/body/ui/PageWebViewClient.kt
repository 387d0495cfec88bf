/*
 * WebViewClient for the page body that routes every link navigation to the navigation helper
 * instead of loading it in the WebView. Each resource request goes first to the authenticated
 * interceptor, and a null result falls back to the default WebView handling. When loading
 * finishes, it runs the page's image script, marks the body rendered, then calls the optional
 * callback. Scale changes are forwarded to the anchor scroll helper.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper

import javax.inject.Inject

class PageWebViewClient(
    component: ViewPageComponent,
    private val pageFinishedLoading: () -> Unit = {}
) : WebViewClient() {

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var authWebRequestInterceptor: AuthenticatedWebRequestInterceptor

    @Inject
    lateinit var loadingStateStore: LoadingStateStore

    @Inject
    lateinit var scrollHelper: AnchorScrollHelper

    init {
        // Injection runs in init so the lateinit fields are set before any WebView callback reads
        // them.
        component.inject(this)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Calls the page script's handleImages() function.
        view.loadUrl("javascript:handleImages();")
        loadingStateStore.onBodyRendered()
        pageFinishedLoading()
    }

    // Delegates to the string overload, so both callback versions navigate the same way.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        authWebRequestInterceptor.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        navigationHelper.requestNavigationTo(url)
        // Returning true cancels the WebView's own load for every URL, including links within the
        // same page.
        return true
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        scrollHelper.setWebViewScale(newScale)
    }
}
