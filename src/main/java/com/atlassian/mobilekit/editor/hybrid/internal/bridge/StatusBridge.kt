/*
 * Lets the page open and close the status picker on the injected FullEditorView. Each call is
 * posted to the UI thread and is dropped once the editor has been released. The overloads without
 * isNew pass false.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.module.status.StatusColor
import com.atlassian.mobilekit.module.status.StatusPickerState

class StatusBridge : BasicBridge() {
    override val name = "statusBridge"
    /**
     * Only injectDependencies and onReleaseDependencies change this value.
     */
    internal var editor: FullEditorView? = null
        private set

    internal fun injectDependencies(editor: FullEditorView, lifecycleOwner: LifecycleOwner) {
        this.editor = editor
        this.lifecycleOwner = lifecycleOwner
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        editor = null
    }

    @JavascriptInterface
    fun showStatusPicker(text: String, color: String, uuid: String) = showStatusPicker(text, color, uuid, false)

    @JavascriptInterface
    fun showStatusPicker(text: String, color: String, uuid: String, isNew: Boolean) {
        runOnUiThread {
            // A colour name that matches no StatusColor falls back to NEUTRAL.
            editor?.updateStatusPicker(StatusPickerState(text, color.toStatusColor() ?: StatusColor.NEUTRAL, uuid, isNew))
        }
    }

    /**
     * Returns null when no StatusColor has this adfName.
     */
    private fun String.toStatusColor() = StatusColor.values().firstOrNull { it.adfName == this }

    @JavascriptInterface
    fun dismissStatusPicker() = dismissStatusPicker(false)

    @JavascriptInterface
    fun dismissStatusPicker(isNew: Boolean) {
        runOnUiThread {
            editor?.onDismissStatusPicker()
        }
    }
}
