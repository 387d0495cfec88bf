package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.webkit.WebView
import androidx.annotation.VisibleForTesting

private const val TAG = "MacroViewJS"

private const val VIEW_MACRO_JS_FILE_PATH = "viewmacro/viewmacro.js"

/**
 * This interfaces as a way to access the state of the load of JS needed for the macro view and
 * associated UI to function.
 *
 * This is required in order to control how user interaction causes in the view from the parent
 * UI to affect the underlying loaded web page. E.g if we request a user open macro 'x' this
 * identifies the macro id to show/render on the web page and this needs to happen at runtime
 * when the user interacts with the UI for macro 'x' to be shown.
 *
 * At the same time state needs to be kept for the loading of the JS and any ids to show as this
 * may happen before this JS is loaded.
 */
class MacroViewJS(
    private val jsInjector: MacroViewJsInjector,
    private val pendingMacroIdsToWaitFor: MutableSet<String>
) {
    /**
     * The id of the macro being shown by JS, if any.
     */
    var shownMacroId = ""

    /**
     * Whether we consider the JS to have been injected, used to queue up macro ids to wait for
     * until the JS has been injected.
     */
    @VisibleForTesting
    var isInjected: Boolean = false

    /**
     * Queued ids are dropped here, not replayed.
     */
    fun reset() {
        isInjected = false
        pendingMacroIdsToWaitFor.clear()
        shownMacroId = ""
    }

    /**
     * Marks the JS injected before replaying the queue. Otherwise waitForMacroToLoad would queue
     * each id again instead of calling into the page.
     */
    fun injectJs(webview: WebView) {
        isInjected = true
        jsInjector.injectViewMacroJs(webview)

        pendingMacroIdsToWaitFor.forEach {
            waitForMacroToLoad(it, webview)
        }
        pendingMacroIdsToWaitFor.clear()

        allowNativeToOverrideUrlLoading(webview)
    }

    /**
     * Before injection, ids go into a set, so a duplicate id is replayed only once.
     */
    fun waitForMacroToLoad(macroId: String, webview: WebView) {
        if (isInjected) {
            webview.loadUrl("javascript:waitForMacroToLoad('$macroId')")
        } else {
            pendingMacroIdsToWaitFor.add(macroId)
        }
    }

    /**
     * Ignored before injection: nothing is queued and shownMacroId stays unchanged.
     */
    fun showLoadedMacro(macroId: String, webview: WebView) {
        if (isInjected) {
            webview.loadUrl("javascript:showGivenMacroOnly('$macroId')")
            shownMacroId = macroId
        }
    }

    /**
     * Hands queued ids to the caller instead of the page, then empties the queue. Does nothing
     * when the queue is empty.
     */
    fun flushPendingMacroIdsToWaitFor(handleMacroId: (String) -> Unit) {
        pendingMacroIdsToWaitFor.forEach {
            handleMacroId(it)
        }
        pendingMacroIdsToWaitFor.clear()
    }

    private fun allowNativeToOverrideUrlLoading(webview: WebView) {
        webview.loadUrl("javascript:allowNativeToOverrideUrlLoading()")
    }
}

/**
 * Default factory with a new injector and an empty pending set.
 */
fun MacroViewJS() = MacroViewJS(MacroViewJsInjector(), mutableSetOf())
