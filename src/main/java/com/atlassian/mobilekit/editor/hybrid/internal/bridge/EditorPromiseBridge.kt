/*
 * Adds a "getCollabConfig" promise to the promise bridge and answers it on the UI thread with the
 * base URL, document ARI and user id as JSON. Any other promise name is passed to the superclass.
 * The config is set from Kotlin and is cleared only when dependencies are released with
 * isFinishing set to true.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.hybrid.core.internal.PromiseBridge

internal class EditorPromiseBridge(private val parser: Parser) : PromiseBridge(parser) {
    private var _collabConfig: CollabConfig? = null
    var collabConfig: CollabConfig?
        get() = _collabConfig
        set(value) {
            _collabConfig = value
        }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        super.onReleaseDependencies(isFinishing)
        if (isFinishing) {
            _collabConfig = null
        }
    }

    @JavascriptInterface
    override fun submitPromise(name: String, uuid: String, args: String) {
        runOnUiThread {
            when (name) {
                "getCollabConfig" -> {
                    // Trailing slashes are removed. The result is null when no config is set.
                    val baseUrl = _collabConfig?.baseUrl?.createServiceBaseUrl("")?.trimEnd('/')
                    // With no config, toString on the null ARI yields the text "null" rather than
                    // a JSON null.
                    val documentAri = _collabConfig?.documentAri.toString()
                    // This is null when no account id provider is set.
                    val userId = accountIdProvider?.getAccountId()
                    val bridgeArgs = parser.toJson(
                        mapOf(EXTRA_BASE_URL to baseUrl, EXTRA_DOCUMENT_ARI to documentAri, EXTRA_USER_ID to userId)
                    )
                    // The answer reuses the uuid from the page so the matching promise is
                    // resolved.
                    resolvePromise(uuid, bridgeArgs)
                }
                else -> super.submitPromise(name, uuid, args)
            }
        }
    }

    companion object {
        private const val EXTRA_BASE_URL = "baseUrl"
        private const val EXTRA_DOCUMENT_ARI = "documentAri"
        private const val EXTRA_USER_ID = "userId"
    }
}
