/*
 * Receives calls from JavaScript running in a WebView and passes them to Kotlin callbacks that
 * injectDependencies supplies. setContent first hands the raw JSON to one listener. It then parses
 * the JSON into Content on a background dispatcher and passes the result to a second listener.
 * onContentRendered forwards the rendering metrics unchanged. onReleaseDependencies clears all
 * three callbacks, so any later JavaScript calls reach no listener.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.module.editor.content.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentBridge : BasicBridge() {

    override val name: String = "contentBridge"

    private var contentChangeListener: ((Content) -> Unit)? = null
    private var jsonContentChangeListener: ((String) -> Unit)? = null
    private var contentRenderedCallback: ((Int, String, Int, Int) -> Unit)? = null

    private lateinit var parser: Parser

    fun injectDependencies(
        parser: Parser,
        lifecycleOwner: LifecycleOwner,
        contentChangeListener: (Content) -> Unit,
        jsonContentChangeListener: (String) -> Unit,
        contentRenderedCallback: (Int, String, Int, Int) -> Unit
    ) {
        // lifecycleOwner is inherited, and setContent launches its work in this owner's
        // lifecycleScope, so no update is processed while it is null.
        this.lifecycleOwner = lifecycleOwner
        this.parser = parser
        this.contentChangeListener = contentChangeListener
        this.jsonContentChangeListener = jsonContentChangeListener
        this.contentRenderedCallback = contentRenderedCallback
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        contentChangeListener = null
        contentRenderedCallback = null
        jsonContentChangeListener = null
    }

    @JavascriptInterface
    fun setContent(payload: String?) {
        payload?.let {
            // A null payload or a missing lifecycle owner drops the update silently.
            lifecycleOwner?.lifecycleScope?.launch {
                // The raw JSON listener runs before parsing, so it still gets the payload when
                // parsing later fails.
                jsonContentChangeListener?.invoke(it)

                // Parse the document off the main thread
                val contentParsingResult = runCatching {
                    withContext(Dispatchers.Default) {
                        Content.fromJson(it)
                    }
                }
                // runCatching swallows a parse failure, and in that case contentChangeListener is
                // simply not called.
                if (contentParsingResult.isSuccess) contentChangeListener?.invoke(contentParsingResult.getOrNull()!!)
            }
        }
    }

    @JavascriptInterface
    fun onContentRendered(totalNodeSize: Int, nodes: String, actualRenderingDuration: Int, totalBridgeDuration: Int) {
        contentRenderedCallback?.invoke(totalNodeSize, nodes, actualRenderingDuration, totalBridgeDuration)
    }
}
