/*
 * Owns a lazily built editor web view together with the JSON bridge helper and the bridge service
 * that talk to it. getOrCreateWebView returns the stored view if there is one. Otherwise it builds
 * one from the application context with JavaScript on, a hardware layer, a transparent background
 * and no cache, then stores it and registers it with the helper.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.editor.hybrid.internal.EditorWebView
import com.atlassian.mobilekit.hybrid.core.internal.GsonParser
import com.atlassian.mobilekit.hybrid.core.internal.WebViewHelper
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.google.gson.Gson

@SuppressLint("SetJavaScriptEnabled")
class HybridEditorWebViewHolder(private val context: Context) {

    var needToResetWebView: Boolean = false
    var mediaUploader: MediaUploader? = null

    internal var webView: EditorWebView? = null
        private set

    internal val webHelper = WebViewHelper(GsonParser(Gson()), "bridge")
    val bridgeService = EditorBridgeService(webHelper)

    internal fun getOrCreateWebView(): EditorWebView = webView ?: EditorWebView(context.applicationContext).apply {
        id = R.id.editor_web_view
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isVerticalScrollBarEnabled = false
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(Color.TRANSPARENT)

        settings.run {
            javaScriptEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }.also {
        // The also block binds to the newly built view, not to the elvis result, so it runs only
        // on creation. Storing the view makes later calls return this same instance.
        webView = it
        webHelper.onWebViewCreated(it)
    }
}
