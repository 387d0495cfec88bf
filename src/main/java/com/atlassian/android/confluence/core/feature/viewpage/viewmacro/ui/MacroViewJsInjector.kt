/*
 * Injects the bundled viewmacro.js into whatever page the WebView currently shows. It reads the
 * asset bytes, Base64-encodes them and loads a javascript: URL. That URL decodes the bytes with
 * atob and appends them as a script element to the page head. MacroViewJS calls this from injectJs
 * before replaying queued waitForMacroToLoad calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.util.Base64
import android.webkit.WebView

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toByteArray

private const val TAG = "MacroViewJS"

private const val VIEW_MACRO_JS_FILE_PATH = "viewmacro/viewmacro.js"

class MacroViewJsInjector {
    fun injectViewMacroJs(webview: WebView) {
        try {
            val inputStream = webview.context.assets.open(VIEW_MACRO_JS_FILE_PATH)
            // The !! throws when no bytes come back. The catch below then logs it.
            val buffer = inputStream.toByteArray()!!
            inputStream.close()

            // NO_WRAP keeps the encoded text on one line, so it fits inside the single-quoted JS
            // string literal.
            val base64JS = Base64.encodeToString(buffer, Base64.NO_WRAP)
            val insertScriptAsBase64 =
                """
                    javascript:(function() {
                        var parent = document.getElementsByTagName('head').item(0);
                        var script = document.createElement('script');
                        script.type = 'text/javascript';
                        script.innerHTML = window.atob('$base64JS');
                        parent.appendChild(script);
                    })()
                    """.trimIndent()

            // A javascript: URL runs in the current page instead of navigating away.
            webview.loadUrl(insertScriptAsBase64)
        } catch (e: Exception) {
            // Every exception, including a missing asset, is logged and swallowed here.
            Sawyer.safe.wtf(TAG, e, "Failed to load $VIEW_MACRO_JS_FILE_PATH")
        }
    }
}
