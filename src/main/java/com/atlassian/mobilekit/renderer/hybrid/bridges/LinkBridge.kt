/*
 * Turns link clicks that the web page reports under "linkBridge" into a parsed Uri and passes it
 * to the subclass hook onLinkClicked.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.net.Uri
import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.internal.Bridge
import com.atlassian.mobilekit.hybrid.core.internal.WebViewConnector

abstract class LinkBridge : Bridge {

    override val name: String = "linkBridge"

    abstract fun onLinkClicked(uri: Uri)

    override fun connectToWebView(connector: WebViewConnector) {
        super.connectToWebView(connector)
    }

    @JavascriptInterface
    fun onLinkClick(url: String) {
        // Uri.parse does not validate its input, so malformed text still yields a Uri that is
        // passed on.
        val parsedUrl = Uri.parse(url)
        onLinkClicked(parsedUrl)
    }
}
