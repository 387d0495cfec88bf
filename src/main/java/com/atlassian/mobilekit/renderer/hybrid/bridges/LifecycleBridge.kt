/*
 * Relays the web renderer's ready and destroyed signals to callbacks set by injectDependencies.
 * Release clears the callbacks, and signals that arrive after release are dropped.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

internal class LifecycleBridge : BasicBridge() {

    override val name: String = "lifecycleBridge"

    private var readyCallback: (() -> Unit)? = null
    private var destroyedCallback: (() -> Unit)? = null

    fun injectDependencies(
        lifecycleOwner: LifecycleOwner,
        readyCallback: () -> Unit,
        destroyedCallback: (() -> Unit)? = null
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.readyCallback = readyCallback
        this.destroyedCallback = destroyedCallback
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        readyCallback = null
        destroyedCallback = null
    }

    @JavascriptInterface
    fun rendererReady() {
        // JavascriptInterface methods are called on a background thread, so runOnUiThread moves
        // the callback to the UI thread; a null callback does nothing, for example when no
        // destroyedCallback was given.
        runOnUiThread {
            readyCallback?.invoke()
        }
    }

    @JavascriptInterface
    fun rendererDestroyed() {
        runOnUiThread {
            destroyedCallback?.invoke()
        }
    }
}
