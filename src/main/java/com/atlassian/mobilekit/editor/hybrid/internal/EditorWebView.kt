/*
 * Extends a secure web view with editor hooks. It stores the latest content JSON, exposes font
 * sizes derived from the system font scale, and fans out scroll and touch-down events to
 * registered listeners. Every evaluateJavascript call is routed through a replaceable JsEvaluator,
 * whose default reaches the web view's own implementation. It also wraps the input connection and
 * shows the soft keyboard with retries. reset restores the web view client captured at
 * construction, and clearReferences drops listeners and any replaced evaluator.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.atlassian.mobilekit.editor.core.internal.showSoftKeyboardWithRetry
import com.atlassian.mobilekit.editor.hybrid.DeleteInputConnectionWrapper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import com.atlassian.mobilekit.module.editor.content.Content
import kotlin.math.roundToInt

/**
 * a simple wrapper around SecureWebView that will:
 * can tell if it JS has been loaded (one-shot)
 * its will allow us to adapt to font-size changes
 */
internal class EditorWebView(context: Context) : SecureWebView(context) {

    var initialised: Boolean = false

    var pageLoaded: Boolean = false

    @Volatile
    var latestContentAsJson: String? = null

    val latestContent: Content
        get() = latestContentAsJson?.let { Content.fromJson(it) } ?: Content.emptyContent()

    private val scrollChangeListeners = mutableListOf<(Int, Int, Int, Int) -> Unit>()
    private val touchDownListeners = mutableListOf<OnTouchDownListener>()

    interface OnTouchDownListener {
        fun onTouchEvent(event: MotionEvent)
    }

    interface JsEvaluator {
        fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)
    }

    // NB defaults to super.evaluateJavascript but can be replaced
    var jsEvaluator: JsEvaluator = DefaultJsEvaluator()

    inner class DefaultJsEvaluator : JsEvaluator {
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            // Must go through superEvaluateJs; calling evaluateJavascript here would re-enter the
            // override and loop back into this evaluator.
            superEvaluateJs(script, callback)
        }
    }

    // Falls back to 1 when the reported font scale is 0
    private var initialFontScale = if (resources.configuration.fontScale != 0.0F) {
        resources.configuration.fontScale
    } else {
        1F
    }

    /**
     * Captured once at construction so that reset can restore this client after another has been
     * set.
     */
    private val defaultWebViewClient: WebViewClient = if (WebViewFeature.isFeatureSupported(
            WebViewFeature.GET_WEB_VIEW_CLIENT
        )
    ) {
        WebViewCompat.getWebViewClient(this)
    } else {
        WebViewClient()
    }

    init {
        settings.apply {
            this.builtInZoomControls = true
            displayZoomControls = false
        }
    }

    val actualFontSize: Int
        get() = (16f * resources.configuration.fontScale).roundToInt()

    val fontSize: Int
        get() = (16f * resources.configuration.fontScale / initialFontScale).roundToInt()

    fun reset() {
        // Only scroll listeners are cleared; touch-down listeners stay registered.
        scrollChangeListeners.clear()
        setWebViewClient(defaultWebViewClient)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        Sawyer.safe.d(TAG, "onScrolledChanged ")
        scrollChangeListeners.forEach {
            it(l, t, oldl, oldt)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Listeners see only the ACTION_DOWN of each gesture, before the web view handles it, and
        // cannot consume it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownListeners.forEach {
                it.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val handled = super.onKeyDown(keyCode, event)
        Log.d(TAG, "onKeyDown($keyCode, key event $event")
        return handled
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        Sawyer.safe.d(TAG, "onSizeChanged")
    }

    fun addOnScrollChangeListener(listenerFn: (Int, Int, Int, Int) -> Unit) {
        scrollChangeListeners.add(listenerFn)
    }

    fun removeScrollChangeListener(listenerFn: (Int, Int, Int, Int) -> Unit) {
        scrollChangeListeners.remove(listenerFn)
    }

    fun addOnTouchDownListener(listener: OnTouchDownListener) {
        touchDownListeners.add(listener)
    }

    fun removeOnTouchDownListener(listener: OnTouchDownListener) {
        touchDownListeners -= listener
    }

    /**
     * Drops every listener and a replaced evaluator, so a web view that outlives its screen keeps no
     * reference to it.
     */
    fun clearReferences() {
        scrollChangeListeners.clear()
        touchDownListeners.clear()
        jsEvaluator = DefaultJsEvaluator()
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        // Every script, including those sent by bridge services through this view, goes through
        // the current evaluator.
        jsEvaluator.evaluateJavascript(script, resultCallback)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        val conn = super.onCreateInputConnection(outAttrs)
        // Non-null connections are wrapped in DeleteInputConnectionWrapper; a null connection is
        // returned unchanged.
        return conn?.let {
            DeleteInputConnectionWrapper(conn)
        } ?: conn
    }

    private fun superEvaluateJs(script: String, resultCallback: ValueCallback<String>?) {
        super.evaluateJavascript(script, resultCallback)
    }

    companion object {
        private val TAG = "EditorWebView"
        private val RETRY_INTERVAL = 50L // Milliseconds
        private val MAX_RETRY_COUNT = 3
    }

    internal fun displayKeyboard() {
        // Focus is cleared first, unlike displayKeyboardAndKeepFocus; both pass a retry count of 3
        // with a 50 ms delay.
        clearFocus()
        showSoftKeyboardWithRetry(
            retryCount = MAX_RETRY_COUNT,
            delayMillis = RETRY_INTERVAL
        )
    }

    internal fun displayKeyboardAndKeepFocus() {
        showSoftKeyboardWithRetry(
            retryCount = MAX_RETRY_COUNT,
            delayMillis = RETRY_INTERVAL
        )
    }
}
