/*
 * Keeps bridges by name and exposes them to the web view as JavaScript interfaces. A bridge can be
 * added before the web view exists; the shouldBridgesBeAttached flag then makes onWebViewCreated
 * expose every stored bridge. Attaching to or detaching from the window adds or removes all
 * interfaces and sets the flag to match.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.annotation.SuppressLint
import com.atlassian.mobilekit.hybrid.core.DuplicateBridgeNameException
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView

class BridgesConnectorImpl(private val webViewConnector: WebViewConnector) : BridgesConnector {

    private val bridgesMap = mutableMapOf<String, Bridge>()
    private var webView: SecureWebView? = null
    private var shouldBridgesBeAttached = false

    internal fun onWebViewCreated(webView: SecureWebView) {
        this.webView = webView

        if (shouldBridgesBeAttached) {
            attachAllBridges()
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun addBridge(bridge: Bridge) {
        // Names must be unique: a second bridge with the same name throws before it is connected
        // or stored.
        if (bridgesMap[bridge.name] != null) {
            throw DuplicateBridgeNameException("Bridge with name '${bridge.name}' already added")
        }

        bridge.connectToWebView(webViewConnector)
        bridgesMap[bridge.name] = bridge
        webView?.addJavascriptInterface(bridge, bridge.name)
        // Marks that a web view created later should receive all stored bridges.
        shouldBridgesBeAttached = true
    }

    override fun getBridge(name: String): Bridge? {
        return bridgesMap[name]
    }

    /**
     * Passes every stored bridge to the caller's function in insertion order, since mutableMapOf
     * keeps that order.
     */
    override fun reconnectBridges(updateFunction: (Bridge) -> Unit) {
        bridgesMap.forEach { (_, bridge) ->
            updateFunction(bridge)
        }
    }

    override fun releaseBridgeDependencies(forceGc: Boolean) {
        bridgesMap.forEach { (_, bridge) ->
            bridge.releaseDependencies(forceGc)
        }
    }

    private fun attachAllBridges() {
        shouldBridgesBeAttached = true
        bridgesMap.forEach { (_, bridge) ->
            webView?.addJavascriptInterface(bridge, bridge.name)
        }
    }

    private fun detachAllBridges() {
        shouldBridgesBeAttached = false
        bridgesMap.forEach { (_, bridge) ->
            webView?.removeJavascriptInterface(bridge.name)
        }
    }

    override fun onAttachedToWindow() {
        attachAllBridges()
    }

    override fun onDetachedFromWindow() {
        detachAllBridges()
    }
}
