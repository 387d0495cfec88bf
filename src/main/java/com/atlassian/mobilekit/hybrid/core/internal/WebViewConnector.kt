package com.atlassian.mobilekit.hybrid.core.internal

import java.lang.reflect.Type

/**
 * Bridge functions are called by name with string arguments.
 */
interface WebViewConnector {
    /**
     * Execute javascript on underlying [WebView]
     *
     * @param functionName name of the bridge function to call
     * @param arguments list of method arguments
     */
    fun evaluateJavascript(functionName: String, vararg arguments: String?)

    /**
     * Execute javascript on underlying [WebView] and hand its result, read as [returnType], to [callback]
     */
    fun <T> evaluateJavascript(functionName: String, callback: (T) -> Unit, returnType: Type, vararg arguments: String)
}
