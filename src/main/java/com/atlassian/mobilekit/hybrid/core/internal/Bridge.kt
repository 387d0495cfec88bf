/*
 * A named object exposed to the web view; connecting is optional.
 */
package com.atlassian.mobilekit.hybrid.core.internal

interface Bridge {
    val name: String
    fun connectToWebView(connector: WebViewConnector) {
    }
    fun releaseDependencies(forceGc: Boolean)
}
