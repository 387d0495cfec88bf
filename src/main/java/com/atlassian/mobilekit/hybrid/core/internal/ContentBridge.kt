/*
 * Receives editor content from JavaScript under the bridge name contentBridge and forwards it to
 * two listeners. injectDependencies sets the lifecycle owner and listeners; without them
 * setContent does nothing. Each payload goes first, unparsed, to the JSON listener. It is then
 * parsed off the main thread and reaches the content listener only if parsing succeeds.
 * onReleaseDependencies clears both listeners, so later payloads are dropped.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.editor.content.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Content bridge connecting editor. It's responsible for:
 * - listening to content change state in the editor
 */
internal class ContentBridge : BasicBridge() {

    private var parser: Parser? = null

    fun injectDependencies(
        parser: Parser,
        lifecycleOwner: LifecycleOwner,
        contentChangeListener: (Content) -> Unit,
        jsonContentChangeListener: (String) -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.parser = parser
        this.contentChangeListener = contentChangeListener
        this.jsonContentChangeListener = jsonContentChangeListener
    }

    override val name: String
        get() = "contentBridge"

    /**
     * isFinishing is ignored, and the parser and lifecycle owner stay set.
     */
    override fun onReleaseDependencies(isFinishing: Boolean) {
        contentChangeListener = null
        jsonContentChangeListener = null
    }

    private var contentChangeListener: ((Content) -> Unit)? = null
    private var jsonContentChangeListener: ((String) -> Unit)? = null

    @JavascriptInterface
    fun setContent(payload: String?) {
        if (payload != null)
            // Work launched in the lifecycle scope is cancelled when that lifecycle is destroyed.
            lifecycleOwner?.lifecycleScope?.launch {
                // The raw JSON listener fires before parsing, even for payloads that later fail to
                // parse.
                jsonContentChangeListener?.invoke(payload)
                runCatching {
                    // Parsing runs on Dispatchers.Default, so large payloads don't block the main
                    // thread. runCatching swallows parse failures, leaving the content listener
                    // uncalled.
                    withContext(Dispatchers.Default) { Content.fromJson(payload) }
                }.onSuccess {
                    contentChangeListener?.invoke(it)
                }
            }
    }
}
