/*
 * Forwards event strings from WebView JavaScript to an injected tracker, and events arriving
 * before injection or after release are dropped.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.JavascriptInterface

class AnalyticsBridge : BasicBridge() {

    override val name: String = "analyticsBridge"

    private var tracker: HybridAnalyticsTracker? = null

    internal fun injectDependencies(tracker: HybridAnalyticsTracker) {
        this.tracker = tracker
    }

    @JavascriptInterface
    fun trackEvent(event: String) {
        tracker?.trackEvent(event)
    }

    /**
     * Dropping the tracker ends forwarding until it is injected again.
     */
    override fun onReleaseDependencies(isFinishing: Boolean) {
        tracker = null
    }
}
