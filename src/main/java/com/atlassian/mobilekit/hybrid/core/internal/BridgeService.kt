/*
 * Wraps a WebViewConnector and turns each operation into a named JavaScript call with string
 * arguments. The calls cover promise resolution or rejection keyed by uuid, padding, content,
 * selection and configuration. Padding integers are converted with toString before they are
 * passed.
 */
package com.atlassian.mobilekit.hybrid.core.internal

open class BridgeService(val connector: WebViewConnector) {
    fun resolvePromise(
        uuid: String,
        value: String,
    ) {
        connector.evaluateJavascript(
            "onPromiseResolved",
            uuid,
            value,
        )
    }

    fun rejectPromise(uuid: String) {
        connector.evaluateJavascript(
            "onPromiseRejected",
            uuid,
        )
    }
    
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        connector.evaluateJavascript(
            "setPadding",
            left.toString(), top.toString(), right.toString(), bottom.toString()
        )
    }

    fun setContent(contentAsJson: String) {
        connector.evaluateJavascript(
            "setContent",
            contentAsJson
        )
    }

    fun clearContent() {
        connector.evaluateJavascript(
            "clearContent"
        )
    }

    fun setSelection(selectionPayload: String) {
        connector.evaluateJavascript(
            "setSelection",
            selectionPayload
        )
    }

    /**
     * Without a callback the call is fire-and-forget. With one, the typed overload is used with
     * String as the result class, and the callback ignores the returned value.
     */
    fun setConfigurations(configAsJson: String, callBack: (() -> Unit)? = null) {
        if (callBack == null) {
            connector.evaluateJavascript(
                "configure",
                configAsJson
            )
        } else {
            connector.evaluateJavascript<String>(
                "configure",
                { callBack() },
                String::class.java,
                configAsJson
            )
        }
    }
}
