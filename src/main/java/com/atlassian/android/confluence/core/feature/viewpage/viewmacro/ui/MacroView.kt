package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView

/**
 * This view loads a Confluence WebView which is pushed to a detached URL and used to fetch
 * the contents of a macro in hidden UI and provide it back to the surrounding UI for native rendering.
 *
 * See [MacroViewLoader] for the equivalent class that does the work and handles events etc of the webview
 */
class MacroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var macroWebChromeClient: MacroWebChromeClient

    lateinit var macroWebViewClient: MacroWebViewClient

    lateinit var nativeMacroHandler: NativeMacroHandler

    /**
     * Only inflates the layout. The clients and handler stay unset until init runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_macro_view, this, true)
    }

    /**
     * Must run before the view is used, because configureWebView reads lateinit fields that only
     * injection sets.
     */
    fun init(component: ViewMacroComponent) {
        component.inject(this)
        configureWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // This is a static switch, so it applies to every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)

        val webView = findViewById<SecureWebView>(com.atlassian.android.confluence.core.app.R.id.webview)

        webView.isFocusable = false
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Compatibility mode lets a secure page load some insecure subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            userAgentString = "Chrome"
        }
        webView.webViewClient = macroWebViewClient

        webView.webChromeClient = macroWebChromeClient

        nativeMacroHandler.attachTo(webView)
    }
}
