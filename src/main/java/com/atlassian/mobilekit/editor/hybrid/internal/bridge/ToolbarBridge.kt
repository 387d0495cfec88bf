/*
 * Turns node selection events from the web editor into calls on the UI thread. onNodeSelected
 * parses the JSON item list and passes the node type with the non-null items, while
 * onNodeDeselected only signals the deselection. The parser and both handlers come from
 * injectDependencies and are dropped on release.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.google.gson.reflect.TypeToken

class ToolbarBridge : BasicBridge() {
    override val name = "toolbarBridge"
    private var parser: Parser? = null
    private var onNodeSelected: ((String, List<AdaptiveToolbarItem>) -> Unit)? = null
    private var onNodeDeselected: (() -> Unit)? = null

    /**
     * The nullable element type lets the JSON list hold null entries, which are filtered out
     * before the callback sees them.
     */
    private val itemsGsonType = object : TypeToken<List<AdaptiveToolbarItem?>>() {}.type
    fun injectDependencies(
        lifecycleOwner: LifecycleOwner,
        parser: Parser,
        editorConfig: EditorConfig,
        onNodeSelected: (String, List<AdaptiveToolbarItem>) -> Unit,
        onNodeDeselected: () -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.parser = parser
        this.onNodeSelected = onNodeSelected
        this.onNodeDeselected = onNodeDeselected
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        parser = null
        onNodeSelected = null
        onNodeDeselected = null
    }

    @JavascriptInterface
    fun onNodeSelected(nodeType: String, items: String) {
        // If the parser or callback is missing, for example after release, the event is dropped.
        // The callback is captured before the UI-thread hop, so a release in between does not stop
        // this call.
        parser
            ?.fromJson<List<AdaptiveToolbarItem?>>(items, itemsGsonType)
            ?.let { toolbarItems ->
                onNodeSelected
                    ?.also { onNodeSelected ->
                        runOnUiThread {
                            onNodeSelected.invoke(nodeType, toolbarItems.filterNotNull())
                        }
                    }
            }
    }

    @JavascriptInterface
    fun onNodeDeselected() {
        onNodeDeselected
            ?.also { onNodeDeselected ->
                runOnUiThread {
                    onNodeDeselected.invoke()
                }
            }
    }
}
