/*
 * Receives formatting state from the editor's javascript as string payloads, decodes them, and
 * forwards the results to the attached FullEditorView on the UI thread. Each accepted payload is
 * cached raw, so restoreState can replay it into an editor injected later. Call injectDependencies
 * before callbacks are expected; while no editor is attached, updates are still cached but reach
 * nothing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.toolbar.Toggle
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class TextFormattingBridge(private val parser: Parser) : BasicBridge() {

    /**
     * Built once per instance from every BlockType, so block names from javascript resolve to enum
     * constants by id.
     */
    private val blockStateMapById: Map<String, BlockType> = BlockType.values().associateBy { it.id }

    override val name: String
        get() = "textFormatBridge"

    private var editor: FullEditorView? = null
    private var lastTextFormatStates: String? = null
    private var lastBlockName: String? = null
    private var lastColorData: String? = null

    /**
     * Only the editor is dropped; the cached payloads survive for a later restoreState.
     */
    override fun onReleaseDependencies(isFinishing: Boolean) {
        editor = null
    }

    fun injectDependencies(editor: FullEditorView, lifecycleOwner: LifecycleOwner) {
        this.editor = editor
        this.lifecycleOwner = lifecycleOwner
    }

    // Replays the last states received from javascript.
    fun restoreState() {
        lastTextFormatStates?.let { updateTextFormat(it) }
        lastBlockName?.let { updateBlockState(it) }
        lastColorData?.let { updateTextColor(it) }
    }

    @JavascriptInterface
    fun updateTextFormat(states: String) {
        runOnUiThread {
            val listAsJson = parser.fromJson<List<Toggle>>(states, listOfMarkStatesType)
            // Unnamed toggles are logged and dropped, so three toggles with one unnamed forward
            // two; a null parse result forwards null.
            val filteredList = listAsJson?.filter {
                if (it.name == null) Sawyer.safe.wtf(
                    "TextFormattingHub",
                    IllegalArgumentException(),
                    "Incorrect text format received from javascript"
                )
                it.name != null
            }?.toList()
            editor?.onTextFormatStateChanged(filteredList)
            this.lastTextFormatStates = states
        }
    }

    @JavascriptInterface
    fun updateText(contentAsJson: String) {
        // Unlike the other callbacks, this one forwards directly on the calling thread.
        if (editor != null) {
            editor?.onTextChanged(contentAsJson)
        }
    }

    @JavascriptInterface
    fun updateBlockState(blockName: String) {
        runOnUiThread {
            try {
                // An unknown id makes !! throw; the catch logs it and keeps the previous
                // lastBlockName, so only accepted names are replayed.
                editor?.onBlockTypeStateChanged(blockStateMapById[blockName]!!)
                this.lastBlockName = blockName
            } catch (e: Exception) {
                Sawyer.safe.w("TextFormattingHub", "can't parse update block state payload")
            }

        }
    }

    @JavascriptInterface
    fun updateTextColor(colorData: String) {
        runOnUiThread {
            // The payload is parsed only while an editor is attached, because ?. skips evaluating
            // the argument.
            editor?.onTextColorStateChanged(parser.fromJson(colorData, TextColorBridgeData::class.java))
            this.lastColorData = colorData
        }
    }

    companion object {
        /**
         * The TypeToken keeps the List<Toggle> element type that erasure would otherwise lose
         * during parsing.
         */
        private val listOfMarkStatesType: Type = object : TypeToken<List<Toggle>>() {}.type
    }
}
