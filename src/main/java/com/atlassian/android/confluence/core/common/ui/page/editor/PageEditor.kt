/*
 * A WebView-based rich editor whose web client routes resource requests through
 * DefaultWebResourceLoader before falling back to the library. It percent-encodes '+' in navigated
 * URLs. It injects HTML by running JavaScript, after escaping the markup into a JavaScript string
 * literal.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.atlassian.android.confluence.core.common.ui.page.DefaultWebResourceLoader
import com.atlassian.android.confluence.core.common.ui.page.WebResourceLoader
import jp.wasabeef.richeditor.RichEditor.EditorWebViewClient


class PageEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle)
    : ConnieRichEditor(getFixedContext(context), attrs, defStyleAttr) {

    companion object {
        /**
         * Below API 23, wraps the context in one created from a fresh [Configuration]
         */
        private fun getFixedContext(context: Context?): Context? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return context?.createConfigurationContext(Configuration())
            }
            return context
        }
    }

    /**
     * The editor uses this client in place of the library's default one.
     */
    override fun createWebviewClient(): EditorWebViewClient = ConfluenceWebViewClient()

    private inner class ConfluenceWebViewClient : EditorWebViewClient() {

        private val webResourceLoader: WebResourceLoader = DefaultWebResourceLoader()

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                // Percent-encode '+' characters before passing the URL on
                super.shouldOverrideUrlLoading(view, url?.replace("\\+".toRegex(), "%2b"))

        // The loader gets the first chance at each request; a null result falls through to the
        // library's default handling.
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? =
                webResourceLoader.loadResource(context, request) ?: super.shouldInterceptRequest(view, request)


    }

    fun insertHtml(html: String) {
        // Both statements go in one exec call, so prepareInsert runs before insertHTML. The
        // escaped HTML sits inside single quotes.
        exec("javascript:RE.prepareInsert();\njavascript:RE.insertHTML('${escapeJsString(html)}');")
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '<' -> sb.append("\\u003c")
                '>' -> sb.append("\\u003e")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> if (c < ' ') sb.append("\\u%04x".format(c.toInt())) else sb.append(c)
            }
        }
        return sb.toString()
    }

    fun setParagraph() = exec("javascript:PageEditor.setParagraph();")
}
