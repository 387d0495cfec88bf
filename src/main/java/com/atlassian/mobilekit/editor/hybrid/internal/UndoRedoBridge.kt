/*
 * JavaScript bridge that receives undo and redo availability from the web editor as strings. It
 * converts them to booleans and hands them, on the main thread, to an injected listener. The last
 * raw pair is kept, so restoreState can replay it to a newly injected listener.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

internal class UndoRedoBridge : BasicBridge() {
    override val name: String = "undoRedoBridge"
    private var onStateChanged: ((canUndo: Boolean, canRedo: Boolean) -> Unit)? = null
    private var lastState: Pair<String?, String?>? = null

    override fun onReleaseDependencies(isFinishing: Boolean) {
        // Only the listener is cleared; `lastState` survives for a later restoreState.
        onStateChanged = null
    }

    fun injectDependencies(onStateChanged: (canUndo: Boolean, canRedo: Boolean) -> Unit) {
        this.onStateChanged = onStateChanged
    }

    fun restoreState() {
        lastState?.let {
            stateChanged(it.first, it.second)
        }
    }

    @JavascriptInterface
    fun stateChanged(canUndo: String?, canRedo: String?) {
        // A null argument becomes true.
        runOnMainThread { onStateChanged?.invoke(canUndo?.isNotFalseBoolean() ?: true, canRedo?.isNotFalseBoolean() ?: true) }
        lastState = canUndo to canRedo
    }
}
