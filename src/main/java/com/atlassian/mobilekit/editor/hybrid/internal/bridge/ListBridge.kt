/*
 * Carries list toggle states from the web editor to the full editor view, and keeps the last raw
 * JSON so restoreState can replay it. Inside the UI-thread block, the JSON is parsed into Toggle
 * objects, the editor updates its toolbar, and it is then told the list state changed.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorToolbar
import com.atlassian.mobilekit.module.editor.toolbar.Toggle
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.google.gson.reflect.TypeToken

class ListBridge(private val parser: Parser) : BasicBridge() {
    override val name: String = "listBridge"
    private var lastState: String? = null

    private var editor: FullEditorView? = null
    override fun onReleaseDependencies(isFinishing: Boolean) {
        editor = null
    }

    internal fun injectDependencies(editor: FullEditorView, lifecycleOwner: LifecycleOwner) {
        this.editor = editor
        this.lifecycleOwner = lifecycleOwner
    }

    @JavascriptInterface
    fun updateListState(state: String) {
        val type = object : TypeToken<List<Toggle>>() {}.type
        runOnUiThread {
            editor?.updateToolbarListState(parser.fromJson<List<Toggle>>(state, type))
            editor?.onListStateChanged()
            // Stored only after the editor calls, so restoreState replays the last string that got
            // this far; it is stored even when the editor has been released.
            lastState = state
        }
    }

    fun restoreState() {
        // Re-sends the saved JSON through the same path, which parses and stores it again.
        lastState?.let(::updateListState)
    }
}

/**
 * Hands the list toggles from the web editor to the toolbar's view model; nothing happens without a
 * toolbar.
 */
internal fun updateListsState(toolbar: HybridEditorToolbar?, state: List<Toggle>) {
    toolbar?.viewModel?.updateListTogglesState(state)
}
