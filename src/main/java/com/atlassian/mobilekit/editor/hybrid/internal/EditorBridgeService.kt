/*
 * Sends editor commands from native code into the web page. Each method calls the connector's
 * evaluateJavascript with a fixed script function name followed by its arguments as strings.
 * Boolean and integer values are turned into their text form first, so true becomes "true" and 16
 * becomes "16". JSON arguments are passed through as already-encoded strings. Every method returns
 * Unit, so none of them hands a script result back to the caller.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.hybrid.core.internal.BridgeService
import com.atlassian.mobilekit.hybrid.core.internal.WebViewConnector

class EditorBridgeService(
    connector: WebViewConnector
) : BridgeService(connector) {

    fun saveCollabChanges() {
        connector.evaluateJavascript("saveCollabChanges")
    }

    fun onCollabEvent(event: String, argsJson: String) {
        connector.evaluateJavascript("onCollabEvent", event, argsJson)
    }

    fun setQuickInsertAllowList(listJsonArg: String) {
        connector.evaluateJavascript("setQuickInsertAllowList", listJsonArg)
    }

    fun cancelTypeAhead() {
        connector.evaluateJavascript("cancelTypeAhead")
    }

    fun setObserveRenderedContentHeight(set: Boolean) {
        connector.evaluateJavascript("observeRenderedContentHeight", set.toString())
    }

    fun performEditAction(key: String, inputRule: String?) {
        // inputRule may be null and is forwarded as is, so the script receives no rule for that
        // action.
        connector.evaluateJavascript("performEditAction", key, inputRule)
    }

    fun setFocus(focus: Boolean) {
        connector.evaluateJavascript("setFocus", focus.toString())
    }

    fun setFontSize(newSizePx: Int, minCharFrameSizePx: Int) {
        // Both sizes are in pixels; for example, setFontSize(21, 8) sends "21" and "8".
        connector.evaluateJavascript(
            "updateSystemFontSize",
            newSizePx.toString(),
            minCharFrameSizePx.toString()
        )
    }

    fun setAdaptiveToolbarAllowList(allowListAsJson: String) {
        connector.evaluateJavascript("setToolbarEditAllowList", allowListAsJson)
    }

    fun insertNode(nodeType: String) {
        connector.evaluateJavascript("insertNode", nodeType)
    }

    fun insertBlockNodeType(nodeType: String) {
        connector.evaluateJavascript("insertBlockType", nodeType)
    }

    fun setTitle(title: String) {
        connector.evaluateJavascript("setTitle", title)
    }

    fun getStepVersion() {
        connector.evaluateJavascript("getStepVersion")
    }
}
