/*
 * Base for bridges: it stores the connector given by connectToWebView and posts work to the main
 * looper. Posted work runs only if the lifecycle owner is resumed when the post executes.
 * releaseDependencies clears the owner before it hands off to subclasses, so anything posted
 * afterwards is dropped.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

abstract class BasicBridge : Bridge {
    lateinit var webViewConnector: WebViewConnector
        protected set
    
    open var lifecycleOwner: LifecycleOwner? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun connectToWebView(connector: WebViewConnector) {
        webViewConnector = connector
    }
    
    // Runs on the main thread, but only while the lifecycle owner is resumed
    protected open fun runOnUiThread(runnable: () -> Unit) {
        handler.post(object : Runnable {
            override fun run() {
                // A null owner gives a null state, so the runnable is skipped rather than failing.
                val currentState = lifecycleOwner?.lifecycle?.currentState
                if (currentState == Lifecycle.State.RESUMED) {
                    runnable()
                }
            }
        })
    }

    final override fun releaseDependencies(forceGc: Boolean) {
        lifecycleOwner = null
        onReleaseDependencies(forceGc)
    }

    abstract fun onReleaseDependencies(forceGc: Boolean)

    /**
     * Only "false" in any letter case returns false, for example "False" or "FALSE"; any other
     * text returns true.
     */
    protected fun String.isNotFalseBoolean(): Boolean =
        lowercase(Locale.getDefault()) != "false"
}
