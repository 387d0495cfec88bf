package com.atlassian.mobilekit.hybrid.core.internal

/**
 * Bridge functions are called by name with string arguments.
 */
internal interface WebViewConnector {
    /**
     * Execute javascript on underlying [WebView]
     *
     * @param functionName name of the bridge function to call
     * @param arguments list of method arguments
     */
    fun evaluateJavascript(functionName: String, vararg arguments: String)
}
