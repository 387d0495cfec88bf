/*
 * Exposes JavaScript methods that report editor lifecycle events: start of the web bundle, errors,
 * ready and destroyed. Each method moves to the UI thread and calls a callback injected from
 * Kotlin. injectDependencies sets all callbacks together. onReleaseDependencies clears them
 * whatever the value of isFinishing, and a call that arrives while a callback is null does
 * nothing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

class LifecycleBridge : BasicBridge() {
    private var destroyedCallback: (() -> Unit)? = null
    private var startWebBundleCallback: (() -> Unit)? = null
    private var editorErrorCallback: ((String?, String?) -> Unit)? = null
    private var readyCallback: (() -> Unit)? = null

    /**
     * Each call replaces every callback, so any callback left out becomes null.
     */
    fun injectDependencies(lifecycleOwner: LifecycleOwner, readyCallback: (() -> Unit)?, destroyedCallback: (() -> Unit)? = null, startWebBundleCallback: (() -> Unit)? = null, errorCallback: ((String?, String?) -> Unit)? = null) {
        this.lifecycleOwner = lifecycleOwner
        this.startWebBundleCallback = startWebBundleCallback
        this.editorErrorCallback = errorCallback
        this.readyCallback = readyCallback
        this.destroyedCallback = destroyedCallback
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        editorErrorCallback = null
        readyCallback = null
        startWebBundleCallback = null
        destroyedCallback = null
    }

    override val name = "lifecycleBridge"

    @JavascriptInterface
    fun startWebBundle() {
        // JavascriptInterface methods run on a WebView background thread, so the callback is
        // posted to the UI thread.
        runOnUiThread {
            startWebBundleCallback?.invoke()
        }
    }

    @JavascriptInterface
    fun editorError(error: String?, message: String?) {
        runOnUiThread {
            editorErrorCallback?.invoke(error, message)
        }
    }

    @JavascriptInterface
    fun editorReady() {
        runOnUiThread {
            readyCallback?.invoke()
        }
    }

    @JavascriptInterface
    fun editorDestroyed() {
        runOnUiThread {
            destroyedCallback?.invoke()
        }
    }
}
