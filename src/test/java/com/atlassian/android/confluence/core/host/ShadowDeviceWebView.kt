package com.atlassian.android.confluence.core.host

import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The host's WebView, as a device's is in one respect that Robolectric's shadow lacks: with no client set,
 * `getWebViewClient()` gives the WebView's default client (a plain WebViewClient), never null (API 26+).
 * Named in src/test/resources/robolectric.properties, so it applies to every test.
 */
@Implements(WebView::class)
class ShadowDeviceWebView : ShadowWebView() {
    private val defaultClient by lazy { WebViewClient() }

    @Implementation(minSdk = 26)
    override fun getWebViewClient(): WebViewClient = super.getWebViewClient() ?: defaultClient
}
