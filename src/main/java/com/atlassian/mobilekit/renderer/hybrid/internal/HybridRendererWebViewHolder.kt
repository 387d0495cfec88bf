/*
 * Builds and keeps one renderer WebView together with the JSON parser, bridge objects and
 * coroutine scope that serve it. The same parser instance is passed to the web helper, the bridge
 * service and the promise bridge. The web helper is given the WebView once it is built. Coroutines
 * launched through the scope run on the main dispatcher under one supervisor job, so cancelling
 * that job stops all of them.
 */
package com.atlassian.mobilekit.renderer.hybrid.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.hybrid.core.internal.AnnotationBridge
import com.atlassian.mobilekit.hybrid.core.internal.GsonParser
import com.atlassian.mobilekit.hybrid.core.internal.PromiseBridge
import com.atlassian.mobilekit.hybrid.core.internal.WebViewHelper
import com.atlassian.mobilekit.renderer.hybrid.R
import com.atlassian.mobilekit.renderer.hybrid.RendererBridgeService
import com.atlassian.mobilekit.renderer.hybrid.bridges.ContentBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.RendererLinkBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.RendererRenderBridge
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@SuppressLint("SetJavaScriptEnabled")
internal class HybridRendererWebViewHolder(context: Context) {

    /**
     * Null until getOrCreateWebView runs, and only this class can assign it.
     */
    var webView: RendererWebView? = null
        private set
    /**
     * Application context, so the built WebView does not keep the caller's context, such as an
     * activity, alive.
     */
    private val appContext = context.applicationContext

    val parser = GsonParser(Gson())
    val webHelper = WebViewHelper(
        parser,
        "rendererBridge",
    )
    val bridgeService = RendererBridgeService(webHelper, parser)
    val promiseBridge = PromiseBridge(parser)
    val annotationBridge = AnnotationBridge()
    val rendererLinkBridge = RendererLinkBridge()
    val rendererRenderBridge = RendererRenderBridge()
    /**
     * Created on first access, not when the holder is constructed.
     */
    val contentBridge by lazy { ContentBridge() }

    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings, while
     * cancelling this job cancels everything launched in the scope.
     */
    val job: CompletableJob = SupervisorJob()

    // Resolves the dispatcher on each access so a replaced dispatcherProvider takes effect
    val coroutineScope: CoroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = dispatcherProvider.main + job
    }
    var dispatcherProvider: DispatcherProvider = DispatcherProvider()

    /**
     * Returns the cached WebView if there is one. Otherwise it builds a new one and stores it in
     * webView, so later calls return the same instance, and only then hands it to webHelper.
     */
    fun getOrCreateWebView(): RendererWebView {
        return webView ?: RendererWebView(appContext.applicationContext).apply {
            id = R.id.rendererWebView
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            isVerticalScrollBarEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                @Suppress("DEPRECATION")
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webView = this
            webHelper.onWebViewCreated(this)
        }
    }
}
