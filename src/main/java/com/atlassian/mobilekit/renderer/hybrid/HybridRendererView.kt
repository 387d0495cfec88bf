/*
 * Shows rich document content by hosting a web view that runs a JavaScript renderer page and talks
 * to it through native bridges. On construction the view gets a web view holder from an
 * activity-scoped view model, so the web view, its parser, coroutine scope and bridges can be
 * reused by later renderer views in the same activity. initWebView either loads the page and
 * registers bridges on first use, or reconnects the existing bridges to this view and replays
 * page-finished handling. Content JSON is stored in contentJson and sent through bridgeService
 * only after handlePageFinished marks the bridge ready. reconnectBridges injects this view's
 * listeners into the bridges, and the public setters push later changes into them.
 */
package com.atlassian.mobilekit.renderer.hybrid

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getStringFromAttributes
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.hybrid.core.AnnotationDelegate
import com.atlassian.mobilekit.hybrid.core.AnnotationPresenter
import com.atlassian.mobilekit.hybrid.core.AnnotationType
import com.atlassian.mobilekit.hybrid.core.AvailabilityCheckingWebView
import com.atlassian.mobilekit.hybrid.core.PromiseHandler
import com.atlassian.mobilekit.hybrid.core.internal.AnalyticsBridge
import com.atlassian.mobilekit.hybrid.core.internal.AnnotationBridge
import com.atlassian.mobilekit.hybrid.core.internal.Bridge
import com.atlassian.mobilekit.hybrid.core.internal.HybridWebViewClient
import com.atlassian.mobilekit.hybrid.core.internal.MediaAuthStore
import com.atlassian.mobilekit.hybrid.core.internal.MediaHandler
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.hybrid.core.internal.PromiseBridge
import com.atlassian.mobilekit.hybrid.core.internal.WebViewHelper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.RendererView
import com.atlassian.mobilekit.renderer.hybrid.bridges.ContentBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.DefaultActionBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.LifecycleBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.MentionBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.RendererLinkBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.RendererMediaBridge
import com.atlassian.mobilekit.renderer.hybrid.bridges.RendererRenderBridge
import com.atlassian.mobilekit.renderer.hybrid.internal.HybridRendererWebViewHolder
import com.atlassian.mobilekit.renderer.hybrid.internal.HybridRendererWebViewPool
import com.atlassian.mobilekit.renderer.hybrid.internal.RendererConfigurations
import com.atlassian.mobilekit.renderer.hybrid.internal.RendererWebView
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.renderer.widgets.MaxHeightLinearLayout
import com.atlassian.mobilekit.servicelocator.ContextSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * Context is not the first parameter, so the XML constructor below can forward to this one with
 * defaults. Wrapping context in also() records the creation-start analytics event before the
 * LinearLayout superclass constructor runs, which is why the tracker is a constructor parameter
 * and not a property.
 */
@Suppress("TooManyFunctions")
class HybridRendererView(
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    context: Context,
    onInit: (HybridRendererView) -> Unit = {},
    val rendererComponent: HybridRendererComponent =
        ContextSearch.getDiContextAs(context, HybridRendererComponent::class.java),
    private val analyticsTracker: RendererAnalyticsTracker =
        RendererAnalyticsTracker(
            rendererComponent.analyticsContextProvider(),
            PlatformType.HYBRID),
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    var hybridRendererStableIdProvider: HybridRendererStableIdProvider = AlwaysSameStableIdProvider
) : MaxHeightLinearLayout(
    context.also { analyticsTracker.trackCreationStart() },
    attrs,
    defStyleAttr,
    defStyleRes
), LifecycleOwner, RendererView {

    // Inflation constructor: it forwards to the primary constructor, so the component is looked up
    // through ContextSearch and the other collaborators use their defaults.
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : this(attrs, defStyleAttr, defStyleRes, context)

    // Called by DefaultActionBridge, through a wrapping lambda, when a task or decision action
    // changes in the page.
    private var actionStateChangeClickListener: ((Action) -> Unit)? = null

    // The setter injects the new delegate into the current annotationBridge at once, so a delegate
    // set after init still reaches the bridge. reconnectBridges passes the current value again
    // when bridges are reattached.
    var annotationDelegate: AnnotationDelegate? = null
        set(value) {
            field = value
            annotationBridge.injectDependencies(parser, this, value)
        }

    // Stays false until the page's finish-loading callback runs. Until then loadContent only
    // stores the JSON, and handlePageFinished sends it. initWebView resets it to false.
    internal var bridgeServiceReadyForContent: Boolean = false
    private var contentChangeListener: ((Content) -> Unit)? = null
    // Raw JSON of the last loaded or restored content. It is the source for getContent,
    // getRawContent and the saved instance state.
    private var contentJson: String? = null
    private var contentLoadingCallback: (() -> Unit)? = null
    private var jsonContentChangeListener: ((String) -> Unit)? = null
    private var linkClickListener: ((Uri) -> Unit)? = null

    // reconnectBridges always invokes it with a one-element list and index 0.
    var mediaItemClickListener: ((List<FileLocator>, Int) -> Unit)? = null
    var onWebViewScaleChangeListener: ((Float, Float) -> Unit)? = null

    /**
     * Sets the Jwt token provider
     * @param token method with two parameters -> 1. fileId, 2. collectionName
     */
    var mediaAuthProvider: ((String?, String) -> String)? = null
    // Set in init only when inline comments are enabled; otherwise it stays null unless a caller
    // assigns it.
    var annotationPresenter: AnnotationPresenter? = null

    // Parsed form of contentJson, cleared every time contentJson changes.
    private var parsedContent: Content? = null
    private var webViewClient: HybridWebViewClient? = null
    // Driven by window attachment: RESUMED on attach, DESTROYED on detach.
    private val lifecycle = LifecycleRegistry(this)

    // Handles the comment item in the text-selection action mode. It returns false for any other
    // item so that item is not reported as handled here.
    internal val actionMenuItemClickListener = ActionMenuView.OnMenuItemClickListener { item ->
        if (item.itemId == R.id.action_comment) {
            // Comparing with true treats a null answer from the bridge as "cannot comment".
            val isEnabled = annotationBridge.canCreateInlineCommentOnCurrentSelection == true
            if (isEnabled) {
                bridgeService.highlightSelection()
            } else {
                annotationDelegate?.onFailedToCreateAnnotation(AnnotationType.fromString("inlineComment"))
            }
            // The click is tracked whether or not the highlight was allowed.
            analyticsTracker.trackCreateInlineCommentClicked(isEnabled)
            true
        } else {
            false
        }
    }

    // Run after every page-finished handling, once the optional height observation has been
    // started.
    private val pageLoadedListeners: MutableList<() -> Unit> = ArrayList()
    // Padding in dp applied to all four sides. shouldWaitForLayout also reads it.
    private var paddingDp = 16
    private val profileFetcherFactory = HybridRendererViewProfileFetcherFactory(this)
    // Set by loadContent and cleared on the first render callback, so render-complete is tracked
    // at most once per loadContent call.
    private val isRenderStarted = AtomicBoolean(false)

    // Given to ContentBridge as its render callback; here it only closes the render timing started
    // in loadContent.
    internal val onRendered: (Int, String, Int, Int) -> Unit = { totalImages, unsupportedNodes, resolvedMentions, resolvedLinks ->
        if (isRenderStarted.get()) {
            analyticsTracker.trackRenderComplete()
            isRenderStarted.set(false)
        }
    }

    // Must be declared before pageUrl, because property initializers run in order and buildPageUrl
    // reads config.
    private val config: HybridRendererConfig = rendererComponent.createRendererConfig()
    internal var pageUrl: String = buildPageUrl()

    // These are assigned in init from the holder, so they point at objects shared with any other
    // view that reuses the same holder.
    private val webViewHolder: HybridRendererWebViewHolder
    private val job: Job
    private val coroutineScope: CoroutineScope
    private val parser: Parser
    private var mediaHandler: MediaHandler
    internal val webViewWrapper: AvailabilityCheckingWebView<RendererWebView>
    private val webViewHelper: WebViewHelper
    internal var bridgeService: RendererBridgeService
    private var promiseBridge: PromiseBridge
    private lateinit var annotationBridge: AnnotationBridge
    private var rendererLinkBridge: RendererLinkBridge
    private var rendererRenderBridge: RendererRenderBridge
    private var contentBridge: ContentBridge

    // The order matters. The holder must exist before the wrapper and bridge fields, and those
    // fields must be set before onInit, setConfigurations, setPadding and initWebView use
    // bridgeService.
    init {
        orientation = VERTICAL
        // Requires applicationContext to be an Application; the pool size comes from this view's
        // config.
        HybridRendererWebViewPool.getInstance(context.applicationContext as Application).setSize(config.webViewPoolSize)
        webViewHolder = obtainWebViewHolder()

        // An already initialised web view means the holder and page are being reused.
        analyticsTracker.setWebViewReusage(webViewHolder.webView?.initialised == true)
        // The shared holder takes this view's dispatcher provider, replacing whatever a previous
        // view set.
        webViewHolder.dispatcherProvider = dispatcherProvider
        job = webViewHolder.job
        coroutineScope = webViewHolder.coroutineScope
        parser = webViewHolder.parser

        // The media handler is per view; it combines the shared MediaAuthStore with the cloud
        // config's OkHttp client.
        mediaHandler = MediaHandler(
            context,
            parser,
            MediaAuthStore.getInstance(context),
            okHttpClient = rendererComponent.cloudConfig().okHttpClient
        )
        // The wrapper gets its web view lazily from the holder, so a reused holder hands back its
        // existing web view.
        webViewWrapper = AvailabilityCheckingWebView<RendererWebView>(context).apply {
            val savedRef = webViewHolder
            setWebViewFactory {
                savedRef.getOrCreateWebView()
            }

            // addViewSafe keeps at most one renderer web view child in this layout.
            addViewSafe(this)
        }
        webViewHelper = webViewHolder.webHelper
        bridgeService = webViewHolder.bridgeService
        promiseBridge = webViewHolder.promiseBridge
        annotationBridge = webViewHolder.annotationBridge
        rendererLinkBridge = webViewHolder.rendererLinkBridge
        rendererRenderBridge = webViewHolder.rendererRenderBridge
        contentBridge = webViewHolder.contentBridge
        // onInit runs after the bridge fields are set but before the presenter, configuration,
        // padding and page loading. Listeners and delegates set here are therefore in place when
        // initWebView injects them into the bridges.
        onInit(this)
        if (config.isInlineCommentsEnabled) {
            annotationPresenter = AnnotationPresenterImpl(bridgeService, this, coroutineScope, dispatcherProvider)
        }
        setConfigurations()
        setPadding(paddingDp)
        analyticsTracker.trackCreationComplete()
        initWebView()
    }

    // The key is built from the config's string form, the theme name attribute, two feature flags
    // and the stable id, then passed to the view model factory. With AlwaysSameStableIdProvider
    // the stable id part is the same for every view.
    private fun generateWebViewHolderKey(): String =
        config.toString() + ", themeName=" + context.getStringFromAttributes(R.attr.themeName) +
            ", isLightDarkThemingEnabled=" + config.isLightDarkThemingEnabled +
            "isLegacyMobileMacrosEnabled=" + config.isLegacyMobileMacrosEnabled + hybridRendererStableIdProvider.provideStableId()

    // Throws IllegalStateException("No activity") when the context does not resolve to an
    // activity, and the cast requires a FragmentActivity. ViewModelProvider.get returns the view
    // model already stored in the activity for this class if there is one; in that case the
    // factory and its key are not used.
    private fun obtainWebViewHolder(): HybridRendererWebViewHolder {
        return context.resolveActivity()?.let { activity ->
            ViewModelProvider(
                activity as FragmentActivity,
                HybridRendererViewModel.Factory(
                    rendererComponent,
                    context.applicationContext as Application,
                    generateWebViewHolderKey()).also {
                    it.profileFetcherFactory = profileFetcherFactory
                }
            ).get(HybridRendererViewModel::class.java).webViewHolder
        } ?: error("No activity")
    }

    /**
     * (Optional) adds your own PromiseHandler
     */
    fun addPromiseHandler(handler: PromiseHandler) {
        // Goes to whatever promiseBridge is current, which reconnectBridges may have replaced with
        // the connector's registered instance.
        promiseBridge.addPromiseHandler(handler)
    }

    override fun getLifecycle(): LifecycleRegistry = lifecycle

    // Bridges are notified first, then observers of this view's lifecycle see RESUMED.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webViewHelper.bridgesConnector.onAttachedToWindow()
        lifecycle.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        // Only the children of the holder's scope are cancelled, not the job itself, so the shared
        // scope can still launch work after a later attach.
        coroutineScope.coroutineContext.cancelChildren()
        lifecycle.currentState = Lifecycle.State.DESTROYED
        webViewHelper.bridgesConnector.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    // Every child action mode is wrapped so the renderer's comment item can be added. The cast
    // requires the incoming callback to be a Callback2.
    override fun startActionModeForChild(
        originalView: View,
        callback: ActionMode.Callback
    ): ActionMode? {
        return super.startActionModeForChild(originalView, getCallback(callback as ActionMode.Callback2))
    }

    // Same wrapping for the typed overload, for example floating selection toolbars.
    override fun startActionModeForChild(
        originalView: View,
        callback: ActionMode.Callback,
        type: Int
    ): ActionMode? {
        return super.startActionModeForChild(originalView, getCallback(callback as ActionMode.Callback2), type)
    }

    private fun getCallback(callback: ActionMode.Callback2): ActionMode.Callback2 {
        // Passes the create-inline-comment flag so the wrapper can decide whether the comment
        // action applies.
        return RendererActionModeCallback(
            callback,
            actionMenuItemClickListener,
            config.isCreateInlineCommentsEnabled
        )
    }

    /**
     * Returns the renderer page with query params
     */
    private fun buildPageUrl(hostUrl: String = "https://app-host.example") =
        "$hostUrl/renderer.html" +
            "?allowCaptions=${config.isCaptionsEnabled}" +
            "&enableLightDarkTheming=${config.isLightDarkThemingEnabled}" +
            "&enableLegacyMobileMacros=${config.isLegacyMobileMacrosEnabled}"

    // Called with true from the web client's onPageFinished, and with false from initWebView when
    // a reused web view already has its page loaded. The finish-loading callback marks the bridge
    // ready and sends any content stored earlier. For example, loadContent called before the page
    // finished only stored the JSON, and it is delivered here.
    internal fun handlePageFinished(firstLoading: Boolean = true) {
        webViewHelper.onFinishLoading {
            bridgeServiceReadyForContent = true
            if (contentJson != null) {
                bridgeService.setContent(contentJson!!)
            }
        }

        // A reused web view waits briefly so the DOM can finish rendering before
        // the content height is observed and the page loaded listeners run.
        val action = Runnable {
            // Height observation is started only for wrap_content layouts, where the view has to
            // grow with the rendered content.
            if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
                webViewHelper.evaluateJavascript("observeRenderedContentHeight", "true")
            }
            pageLoadedListeners.forEach { it.invoke() }
        }

        if (firstLoading) {
            action.run()
        } else {
            // On reuse no real page load happens, so the action waits 10 ms so the DOM can finish
            // rendering before the height is observed and the listeners run.
            postDelayed(action, 10L)
        }

        // Posted so the font size update runs on a later pass of the view's message queue.
        post {
            updateFontSize()
        }
        analyticsTracker.trackLoadingComplete()
    }

    // Only when dynamic font sizing is on, and only once a web view is available; it sends both
    // the configured and the actual font size.
    private fun updateFontSize() {
        if (config.isDynamicFontSizingEnabled) {
            webViewWrapper.withWebView {
                bridgeService.setFontSize(it.fontSize, it.actualFontSize)
            }
        }
    }

    // A new web client is created on each call and captures the current linkClickListener and
    // mediaHandler. The initialised flag lives on the pooled web view, so it tells first use apart
    // from reuse by a new renderer view.
    @SuppressLint("SetJavaScriptEnabled")
    internal fun initWebView() {
        // Content is held back until the page-finished handling below sets this again.
        bridgeServiceReadyForContent = false

        rendererComponent.cloudConfig().let { cloudConfig ->
            val justCreatedWebViewClient = object : HybridWebViewClient(
                cloudConfig.baseUrl,
                cloudConfig.okHttpClient,
                rendererComponent.webResourceInterceptor(),
                mediaHandler,
                linkClickListener
            ) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    handlePageFinished()
                }

                override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                    super.onScaleChanged(view, oldScale, newScale)
                    onWebViewScaleChangeListener?.invoke(oldScale, newScale)
                }
            }

            webViewWrapper.withWebView {
                webViewClient = justCreatedWebViewClient
                it.setWebViewClient(justCreatedWebViewClient)
                // First use registers all bridges and loads the page, and onPageFinished later
                // calls handlePageFinished. On reuse the page is already loaded and no
                // onPageFinished will fire, so the bridges are rebound to this view and
                // page-finished handling is replayed directly.
                if (!it.initialised) {
                    it.initialised = true
                    initBridges(rendererComponent)
                    it.loadUrl(pageUrl)
                } else {
                    reconnectBridges(rendererComponent)
                    handlePageFinished(false)
                }
                analyticsTracker.trackLoadingStart()
            }
        }
    }

    /**
     * Set dp padding for the content widget
     */
    fun setPadding(paddingDp: Int) {
        // The value is stored for shouldWaitForLayout and sent to the page as equal padding on all
        // four sides.
        this.paddingDp = paddingDp
        bridgeService.setContentPadding(paddingDp, paddingDp, paddingDp, paddingDp)
    }

    private fun setConfigurations() {
        // The first preferred language tag wins; otherwise the first locale of the device
        // configuration is used.
        val locale = config.preferredLanguageTags.firstOrNull()
            ?: ConfigurationCompat.getLocales(context.resources.configuration).get(0).toLanguageTag()
        val configuration = RendererConfigurations(
            locale,
            config.isInlineCommentsEnabled,
            !config.isActionTogglingEnabled,
            config.isHeadingAnchorLinksEnabled,
            config.isCustomPanelEnabled,
            config.codeBidiWarnings)
        bridgeService.setConfigurations(parser.toJson(configuration))
    }

    // Runs only on first use of a web view. The annotation and mention bridges are registered only
    // when their features are enabled, and dependencies are injected afterwards by
    // reconnectBridges.
    private fun initBridges(rendererComponent: HybridRendererComponent) {
        addBridge(promiseBridge)
        addBridge(rendererLinkBridge)
        addBridge(LifecycleBridge())
        addBridge(AnalyticsBridge())
        if (config.isInlineCommentsEnabled) {
            addBridge(annotationBridge)
        }
        if (config.isProfileCardEnabled) {
            addBridge(MentionBridge())
        }
        addBridge(DefaultActionBridge())
        addBridge(rendererRenderBridge)
        addBridge(RendererMediaBridge())
        addBridge(contentBridge)

        reconnectBridges(rendererComponent)
    }

    // Walks the bridges registered on the connector and injects this view's state into each. The
    // fields are replaced with the registered instances, so later setters such as
    // setOnLinkClickedListener reach the objects the page actually calls.
    private fun reconnectBridges(rendererComponent: HybridRendererComponent) {
        val cloudConfig = rendererComponent.cloudConfig()

        webViewHelper.bridgesConnector.reconnectBridges { bridge ->
            when (bridge) {
                is AnnotationBridge -> {
                    this.annotationBridge = bridge
                    bridge.injectDependencies(parser, this@HybridRendererView, annotationDelegate)
                }
                is RendererLinkBridge -> {
                    this.rendererLinkBridge = bridge
                    bridge.injectDependencies(linkClickListener)
                }
                is RendererMediaBridge -> {
                    // A single media item is turned into a one-element FileLocator list opened at
                    // index 0.
                    bridge.injectDependencies(this@HybridRendererView, { item -> mediaItemClickListener?.invoke(listOf(FileLocator(item.identifier, occurrenceKey = item.occurrenceKey)), 0) })
                }
                is PromiseBridge -> {
                    promiseBridge = bridge
                    bridge.injectDependencies(mediaHandler, cloudConfig, LinkResolver(coroutineScope, cloudConfig, context),
                        rendererComponent.provideAccountIdProvider(), this@HybridRendererView, bridgeService)
                }
                is RendererRenderBridge -> {
                    this.rendererRenderBridge = bridge
                    bridge.injectDependencies(this@HybridRendererView, this@HybridRendererView, contentLoadingCallback)
                }
                is ContentBridge -> {
                    this.contentBridge = bridge
                    // The listeners are wrapped in lambdas that read the fields at call time, so
                    // later calls to the setters take effect without reinjection.
                    bridge.injectDependencies(parser, this@HybridRendererView, { contentChangeListener?.invoke(it) }, { jsonContentChangeListener?.invoke(it) }, onRendered)
                }
                is LifecycleBridge -> {
                    bridge.injectDependencies(this@HybridRendererView, {
                        if (config.isDynamicFontSizingEnabled) {
                            updateFontSize()
                        }
                    })
                }
                is MentionBridge -> {
                    bridge.injectDependencies(context, this@HybridRendererView, profileFetcherFactory)
                }
                is DefaultActionBridge -> {
                    bridge.injectDependencies(
                        rendererComponent,
                        coroutineScope,
                        dispatcherProvider,
                        this::updateActionState,
                        { action: Action -> actionStateChangeClickListener?.invoke(action) },
                        this@HybridRendererView
                    )
                }
            }
        }
    }

    // If the existing child with the renderer web view id is the same view, nothing happens;
    // otherwise the old child is removed first so two web views are never stacked.
    private fun addViewSafe(view: View) {
        val existingRenderer: SecureWebView? = findViewById(R.id.rendererWebView)
        if (existingRenderer == view) {
            return
        }
        if (existingRenderer != null) {
            removeView(existingRenderer)
        }
        addView(view)
    }

    // True when there is non-empty content, the height is wrap_content and the laid-out height is
    // 0 or exactly the vertical padding, meaning nothing but padding has been measured. For
    // example, paddingDp 16 gives dpToPx(32). Note that getContent may parse the JSON here.
    internal fun shouldWaitForLayout(): Boolean {
        val paddingPx = dpToPx(paddingDp * 2)
        val wrapContent = layoutParams != null && layoutParams.height == LayoutParams.WRAP_CONTENT
        val zeroWidth = height == paddingPx || height == 0
        return getContent()?.isNotEmpty() == true && wrapContent && zeroWidth
    }

    fun setOnContentChangedListener(listener: ((Content) -> Unit)?) {
        this.contentChangeListener = listener
    }

    fun setOnJsonContentChangedListener(listener: ((String) -> Unit)?) {
        this.jsonContentChangeListener = listener
    }

    @SuppressLint("JavascriptInterface")
    fun addBridge(bridge: Bridge) {
        webViewHelper.bridgesConnector.addBridge(bridge)
    }

    // Analytics and the render-started flag are set before delegating, so onRendered can close the
    // timing for this load.
    override fun loadContent(contentJson: String, callback: (() -> Unit)?) {
        analyticsTracker.trackRenderStart(contentJson)
        isRenderStarted.set(true)
        loadContentNoAnalytics(contentJson, callback)
        parsedContent = null
    }

    /**
     * Loads content to the renderer to be rendered
     */
    private fun loadContentNoAnalytics(contentJson: String, callback: (() -> Unit)?) {
        // Stored first so handlePageFinished can send it if the page is not ready yet.
        setContentJson(contentJson)
        setContentLoadingCallback(callback)
        if (bridgeServiceReadyForContent) {
            bridgeService.setContent(contentJson)
        }
    }

    // Kept on the view so reconnectBridges can reinject it, and set on the current render bridge
    // for this load.
    private fun setContentLoadingCallback(contentLoadingCallback: (() -> Unit)?) {
        this.contentLoadingCallback = contentLoadingCallback
        rendererRenderBridge.contentLoadingCallback = contentLoadingCallback
    }

    fun setOnLinkClickedListener(listener: ((Uri) -> Unit)?) {
        setLinkClickListener(listener)
        // Updates the web client through setLinkClickListener and then the registered link bridge,
        // because both handle link clicks.
        rendererLinkBridge.injectDependencies(linkClickListener)
    }

    private fun setLinkClickListener(linkClickListener: ((Uri) -> Unit)?) {
        this.linkClickListener = linkClickListener
        webViewClient?.linkClickListener = linkClickListener
    }

    /**
     * Sets the task/decision action state listener so that renderer clients can make updates to the
     * action state
     */
    fun setOnActionStateChangedListener(listener: ((Action) -> Unit)?) {
        this.actionStateChangeClickListener = listener
    }

    /**
     * Injects a new action state to the webview to update the resource state
     */
    fun updateActionState(action: Action) {
        // Sends the action's id and state to the page function onTaskUpdated.
        webViewHelper.evaluateJavascript("onTaskUpdated", action.id, action.state)
    }

    // Asynchronous: the callback receives the JavaScript result after processPositionCoordinates
    // converts it.
    fun getContentNodeScrollOffset(contentNode: ContentNode, id: String, callback: (Point?) -> Unit) {
        webViewHelper.evaluateJavascript("getContentNodeScrollOffset",
            { res: String? ->
                processPositionCoordinates(res, callback)
            }, String::class.java, contentNode.field, id)
    }

    // Converts a JSON object with x and y in dp into a pixel Point. A null response, malformed
    // JSON or a negative converted value all give null. A missing coordinate defaults to -1 before
    // conversion. For example, x 10.4 and y 20.6 round to 10 and 21 dp before dpToPx.
    internal fun processPositionCoordinates(response: String?, callback: (Point?) -> Unit) {
        if (response == null) {
            callback(null)
        } else {
            val coordinates = try {
                JSONObject(response)
            } catch (e: JSONException) {
                // Logs the bad response and returns early, so the callback is invoked exactly once
                // with null.
                Sawyer.safe.wtf("HybridRendererView", e, "Received malformed JSON response from bridge when calling getContentNodeScrollOffset(): $response")
                callback(null)
                return
            }
            val xInPx = context.dpToPx(coordinates.optDouble("x", -1.0).roundToInt())
            val yInPx = context.dpToPx(coordinates.optDouble("y", -1.0).roundToInt())
            if (xInPx < 0 || yInPx < 0) {
                callback(null)
            } else {
                callback(Point(xInPx, yInPx))
            }
        }
    }

    // Only the raw content JSON is saved along with the superclass state.
    override fun onSaveInstanceState(): Parcelable {
        return HybridRendererViewSavedState(super.onSaveInstanceState(), content = contentJson)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast requires the state to be a HybridRendererViewSavedState. The JSON is only
        // stored here, not sent to the bridge.
        val savedState = state as HybridRendererViewSavedState
        setContentJson(savedState.content)
        super.onRestoreInstanceState(savedState.superState)
    }

    private fun setContentJson(json: String?) {
        contentJson = json
        // Invalidate the cached parsed content
        parsedContent = null
    }

    // Parses lazily and caches the result until contentJson changes. A null parse result is not
    // cached, so it is parsed again on the next call.
    fun getContent(): Content? {
        if (parsedContent == null) {
            parsedContent = parser.fromJson(contentJson, Content::class.java)
        }
        return parsedContent
    }

    fun getRawContent(): String? {
        return contentJson
    }

    // Each scale getter falls back to 1 when the wrapper has no web view yet.
    fun getWebViewScale(): Float = webViewWrapper.webView?.scale ?: 1f

    fun getWebViewScaleX(): Float = webViewWrapper.webView?.scaleX ?: 1f

    fun getWebViewScaleY(): Float = webViewWrapper.webView?.scaleY ?: 1f

    // A null or empty path reloads the default pageUrl. Otherwise the path is used as the host in
    // buildPageUrl, without changing the stored pageUrl.
    fun setBridgeBundlePath(path: String?) {
        webViewWrapper.withWebView {
            if (path.isNullOrEmpty()) {
                it.loadUrl(pageUrl)
            } else {
                it.loadUrl(buildPageUrl(path))
            }
        }
    }
}
