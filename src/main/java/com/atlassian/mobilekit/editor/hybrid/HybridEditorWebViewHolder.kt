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
class HybridEditorWebViewHolder(context: Context) {

    var needToResetWebView: Boolean = false
    var mediaUploader: MediaUploader? = null

    /**
     * The application context keeps this WebView from holding an activity, since a pooled holder
     * can outlive the screen that created it.
     */
    internal val webView = EditorWebView(context.applicationContext).apply {
        // A fixed id is needed because ConstraintSet connections are made by view id.
        id = R.id.editor_web_view
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isVerticalScrollBarEnabled = false
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(Color.TRANSPARENT)

        settings.run {
            javaScriptEnabled = true
            renderPriority = WebSettings.RenderPriority.HIGH
            // Pages are always loaded from the network, never from the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    internal val webHelper = WebViewHelper(webView, parser = GsonParser(Gson()), name = "bridge")
    val bridgeService = EditorBridgeService(webHelper)
}
