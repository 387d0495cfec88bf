package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.ValueCallback
import android.webkit.WebView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView

import java.lang.reflect.Type
import java.util.concurrent.CountDownLatch

/**
 * Helper class that execute javascript code on [WebView]
 *
 *  Pass the [WebView], the parser instance and the javascript interface name.
 *
 */
internal class WebViewHelper(
    private val parser: GsonParser,
    private val bridgeName: String
) : WebViewConnector {

    constructor(webView: SecureWebView, parser: GsonParser, name: String) : this(parser, name) {
        onWebViewCreated(webView)
    }

    private var webView: SecureWebView? = null

    val bridgesConnector: BridgesConnector = BridgesConnectorImpl(this)

    /**
     * Takes the [WebView] that the calls run on and attaches the bridges already added.
     */
    fun onWebViewCreated(webView: SecureWebView) {
        this.webView = webView
        (bridgesConnector as BridgesConnectorImpl).onWebViewCreated(webView)
    }
    /**
     * The latch count is 1 until onFinishLoading, and 0 means the page is loaded.
     */
    private var loaded = CountDownLatch(1)
    /**
     * Calls made before the page loads wait here and run in submission order.
     */
    private val functionCallsWaitingForWebViewToBeLoadedQueue = mutableListOf<() -> Unit>()

    /**
     * Creates the javascript function call code.
     */
    private val javascriptGenerator = JavaScriptGenerator(parser)

    /**
     * Execute javascript code on underlying [WebView]
     * if [WebView] is not loaded, run the function when it is.
     */
    override fun evaluateJavascript(functionName: String, vararg arguments: String?) {
        invokeWhenWebViewIsLoaded {
            startFuture(VoidFunctionCall(javascriptGenerator.generateFunctionCall(functionName, *arguments), loaded, bridgeName))
        }
    }

    override fun <T> evaluateJavascript(functionName: String, callback: (T) -> Unit, returnType: Type, vararg arguments: String) {
        invokeWhenWebViewIsLoaded {
            val call = FunctionCall(
                javascriptGenerator.generateFunctionCall(functionName, *arguments), loaded, { value ->
                    callback(parser.fromJson(value, returnType))
                }, bridgeName
            )
            startFuture(call)
        }
    }

    private fun startFuture(future: ContentFuture<*>) {
        webView?.let { future.start(it) }
    }

    private fun invokeWhenWebViewIsLoaded(function: () -> Unit) {
        if (loaded.count == 0L) {
            function.invoke()
        } else {
            functionCallsWaitingForWebViewToBeLoadedQueue.add(function)
        }
    }

    /**
     * This function is notified when [WebView] is waiting for page to be fully loaded to be
     * ready to receive any javascript runnable code.
     */
    fun startLoading() {
        // A CountDownLatch cannot be reset, so a new one marks the page as unloaded again and
        // later calls queue.
        loaded = CountDownLatch(1)
    }

    /**
     * This function is notified when [WebView] is loaded & ready to print
     */
    fun onFinishLoading(onLoaded: () -> Unit) {
        // The count drops first, so calls made from onLoaded run immediately rather than being
        // queued. They also run before the calls already waiting.
        loaded.countDown()
        onLoaded.invoke()
        runWaitingBridgeMethods()
    }

    private fun runWaitingBridgeMethods() {
        functionCallsWaitingForWebViewToBeLoadedQueue.forEach {
            it()
        }
        // Cleared after running, so each queued call runs only once.
        functionCallsWaitingForWebViewToBeLoadedQueue.clear()
    }

    private class VoidFunctionCall(private val functionCall: String, loaded: CountDownLatch, private val bridgeName: String) : ContentFuture<Nothing>(
        loaded
    ) {

        override fun impl(webView: SecureWebView) {
            // The call is prefixed with the bridge name, giving "$bridgeName.$functionCall".
            webView.evaluateJavascript("$bridgeName.$functionCall", object : ValueCallback<String> {
                override fun onReceiveValue(value: String) {
                    result = null
                    this@VoidFunctionCall.onReceiveValue(value)
                }
            })
        }
    }

    internal class FunctionCall(
        private val functionCall: String,
        loaded: CountDownLatch,
        val callback: (String) -> Unit,
        private val bridgeName: String
    ) : ContentFuture<String?>(loaded) {

        override fun impl(webView: SecureWebView) {
            webView.evaluateJavascript("$bridgeName.$functionCall", object : ValueCallback<String> {
                override fun onReceiveValue(value: String) {
                    result = null
                    this@FunctionCall.onReceiveValue(value)
                    // The callback gets the raw string only after the future has received the
                    // value.
                    callback(value)
                }
            })
        }
    }
}
