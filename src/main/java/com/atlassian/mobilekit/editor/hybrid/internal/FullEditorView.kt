/*
 * Hosts a web-based rich-text editor inside an Android FrameLayout and connects the native
 * toolbar, dialogs, analytics and collaborative editing to the page through JavaScript bridges.
 * init() sets the trackers, web view helper and bridge service first. It then either loads the
 * editor page and creates every bridge, or reconfigures a web view that was already initialised.
 * Content comes in through setContent and is held as JSON on the web view until the bridge service
 * is ready, then pushed; edits made on the page come back through onTextChanged. Toolbar callbacks
 * mostly evaluate named JavaScript functions or insert nodes through the bridge service, then
 * record an analytics event.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.androidextensions.getStringFromAttributes
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.core.internal.InputMethodForUnlink
import com.atlassian.mobilekit.editor.core.internal.LinkMenuItemCallback
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.editor.hybrid.CollaborativeEditListener
import com.atlassian.mobilekit.editor.hybrid.EditorAppearance
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import com.atlassian.mobilekit.editor.hybrid.IncompatibleBridgeVersionException
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditingHub
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ContentBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.EditorPromiseBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.LifecycleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ListBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.MediaWebBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.PageTitleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TextColorBridgeData
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TextFormattingBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ToolbarBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TypeaheadEditorBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.updateListsState
import com.atlassian.mobilekit.editor.hybrid.internal.data.LinkDialogDataViewModel
import com.atlassian.mobilekit.editor.hybrid.internal.data.SelectedLinkData
import com.atlassian.mobilekit.editor.hybrid.internal.promisehandlers.OnSelectionPromiseHandler
import com.atlassian.mobilekit.editor.hybrid.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.fabric.common.isDarkTheme
import com.atlassian.mobilekit.module.editor.toolbar.Toggle
import com.atlassian.mobilekit.hybrid.core.AvailabilityCheckingWebView
import com.atlassian.mobilekit.hybrid.core.OnContentJsonChangeListener
import com.atlassian.mobilekit.hybrid.core.PromiseHandler
import com.atlassian.mobilekit.hybrid.core.internal.AnalyticsBridge
import com.atlassian.mobilekit.hybrid.core.internal.Bridge
import com.atlassian.mobilekit.hybrid.core.internal.GsonParser
import com.atlassian.mobilekit.hybrid.core.internal.HybridAnalyticsTracker
import com.atlassian.mobilekit.hybrid.core.internal.HybridWebViewClient
import com.atlassian.mobilekit.hybrid.core.internal.MediaAuthStore
import com.atlassian.mobilekit.hybrid.core.internal.MediaHandler
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.hybrid.core.internal.WebViewHelper
import com.atlassian.mobilekit.hybrid.core.isMinimumBridgeVersionCompatible
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker.InputMethodForActionNodes
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker.TriggerForLinkDialogCreation
import com.atlassian.mobilekit.module.editor.EditorCallback
import com.atlassian.mobilekit.module.editor.EditorConfigurations
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.OnActionMenuItemClickListener
import com.atlassian.mobilekit.module.editor.OnTypeListener
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.imagify.TextRecognizer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.networking.http.OkHttp3CookieHelper
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.google.gson.Gson
import java.net.URL
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import com.atlassian.mobilekit.module.status.StatusPicker
import com.atlassian.mobilekit.module.status.StatusPickerState

/**
 * Implements ToolbarCallback for the native toolbar and LinkMenuItemCallback for link menus.
 * init() must run before any member that reads a lateinit field such as webViewHelper,
 * bridgeService or analyticsTracker, or Kotlin throws UninitializedPropertyAccessException. The
 * dependency component is looked up from the context, and the editor config defaults to one that
 * component creates.
 */
internal open class FullEditorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
    internal val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    internal val dependencyContext: HybridEditorComponent =
        ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java),
    internal val config: EditorConfig = dependencyContext.createHybridEditorConfig()
) : FrameLayout(context, attrs, defStyleAttr),
    ToolbarCallback,
    LinkMenuItemCallback {

    /**
     * Two-argument constructor for XML inflation; it uses the editTextStyle attribute with the
     * default dispatcher provider, component and config.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)

    /**
     * The actual web view is produced by the factory set in initWebView, so webView may be null;
     * the code goes through withWebView or null-safe access for that reason.
     */
    internal val webViewWrapper = AvailabilityCheckingWebView<EditorWebView>(context)
    internal val parser = GsonParser(Gson())
    private val cookieHelper = OkHttp3CookieHelper()

    /**
     * Copies the cloud config's client but swaps in the cookie helper's jar, so cookies set
     * through cookieHelper in startCollaborativeEditing apply to requests made by this client,
     * including those from the web view client and the media handler.
     */
    internal val okHttpClient: OkHttpClient = dependencyContext.cloudConfig().okHttpClient.newBuilder()
        .cookieJar(cookieHelper.cookieJar)
        .build()

    /**
     * Built on first access through the factory, so creating the view doesn't set up text
     * recognition.
     */
    internal val textRecognizer: TextRecognizer by lazy(TextRecognizerFactory(context))

    /**
     * Decides whether the keyboard is requested when the page finishes loading or when a reset web
     * view is reused; init() overwrites it.
     */
    private var shouldRequestFocusOnPageLoaded = true

    internal lateinit var analyticsTracker: EditorAnalyticsTracker
    internal lateinit var hybridAnalyticsTracker: HybridAnalyticsTracker
    internal lateinit var selectionPromiseHandler: OnSelectionPromiseHandler

    internal lateinit var bridgeService: EditorBridgeService

    /**
     * False until the bridge service can accept content. While false, setContent only stores JSON
     * on the web view, and the finish-loading callback in onEditorReady pushes it later.
     */
    private var bridgeServiceReadyForContent = false
    internal var onSubmitListener: ((requestJson: String) -> Unit)? = null
    private var onTypeListener: OnTypeListener? = null
    private var onContentJsonChangeListener: OnContentJsonChangeListener? = null

    internal var collaborativeEditListener: CollaborativeEditListener? = null
    internal var collabEditSyncListener: (() -> Unit)? = null

    private lateinit var webViewHelper: WebViewHelper
    internal var editorToolbar: HybridEditorToolbar? = null
    private var toolbarAndKeyboardCoordinator: ToolbarAndKeyboardCoordinator? = null

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings;
     * onDetachedFromWindow cancels only its children, so the scope keeps working after the view is
     * attached again.
     */
    internal val job = SupervisorJob()
    /**
     * The getter combines the job with the main dispatcher, so any launch without an explicit
     * dispatcher runs on the main thread.
     */
    internal val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = job + dispatcherProvider.main
    }

    /**
     * Null until createBridges sets it. While it is null, isInCollabEditMode is false,
     * addInternalPromiseHandler does nothing and both collab start and stop return without effect.
     */
    internal var promiseBridge: EditorPromiseBridge? = null

    /**
     * Collection of results for the most recent link dialog; showLinkModal cancels it before
     * starting a new one.
     */
    private var linkDialogCollectionJob: Job? = null

    /**
     * Read as a string so it can be compared with the color string the page reports in
     * onTextColorStateChanged.
     */
    @SuppressLint("ResourceType")
    internal val defaultContentTextColor: String = context.resources.getString(R.color.N800)

    private val linkMenuItemClickListener = LinkMenuClickListener(this)

    internal lateinit var mediaWebBridge: MediaWebBridge
    private var webViewClient: HybridWebViewClient? = null

    internal var shouldEnableSubmitButtonListener: ((hasPendingUploads: Boolean, isContentAdfEmpty: Boolean) -> Unit)? = null
    internal var isAdfContentEmpty = true
    var onLinkOpenClickedListener: ((String) -> Unit)? = null

    internal var heightChangeListener: ((Int) -> Unit)? = null

    internal lateinit var progressStatusListener: ProgressStatusListener

    /**
     * Invoked by onEditorReady, and directly by addOnEditorReadyListener when the page is already
     * loaded.
     */
    private val editorReadyListeners = mutableListOf<() -> Unit>()
    internal val pageLoadedListeners = mutableListOf<() -> Unit>()
    internal val errorHandlers = mutableListOf<(errorCode: Int?, description: String?, failingUrl: String?) -> Unit>()

    /**
     * Page path loaded on a fresh web view; the init block replaces it with the bundled path, and
     * setBridgeBundlePath replaces it again.
     */
    private var pageHtml = "https://mobile-editor.example/editor.html"

    internal var currentSelectionText: String? = null
    internal var currentSelectionUrl: String? = null
    /**
     * Selection state written by currentSelection. It prefills the link dialog, decides whether
     * the action menu offers link items, and places the floating link menu.
     */
    internal var currentLinkSelectionRect: Rect? = null

    /**
     * Kept so that a touch down in the web view can finish the floating link menu.
     */
    internal var linkActionMode: ActionMode? = null

    private lateinit var editorAppearance: EditorAppearance

    /**
     * Base content padding in dp. setPadding stores it so that updateExtraPaddingTop can reapply
     * it with a new top offset.
     */
    private var paddingDp: Int = 16

    private var extraPaddingTopDp = 0

    /**
     * Any touch down on the web view closes an open link action mode.
     */
    private val onWebViewTouchDownListener = object : EditorWebView.OnTouchDownListener {
        override fun onTouchEvent(ev: MotionEvent) {
            linkActionMode?.finish()
        }
    }

    /**
     * Extra horizontal padding that centres content on wide screens. At 1000dp each side gets
     * (1000 - 800) / 2 = 100dp; at 600dp the result of -100 is clamped to 0.
     */
    private val extraSidePadding = maxOf((resources.configuration.screenWidthDp - 800) / 2, 0)

    internal var containerId: String? = null
    internal var objectId: String? = null

    /**
     * Serves media requests for the page using this view's parser, the shared media auth store and
     * the cookie-aware HTTP client.
     */
    internal val mediaHandler = MediaHandler(context, parser, MediaAuthStore.getInstance(context), MediaHandlerContentSource(this), okHttpClient = okHttpClient)

    internal var collabEditingHub: CollabEditingHub? = null

    /**
     * True from the moment getCallback wraps an action mode callback until the wrapper's finish
     * lambda resets it.
     */
    internal var actionModeIsDisplayed = false

    /**
     * Set by setContent and cleared by onRendered, so render-complete analytics is recorded once
     * per content load rather than for every render the page reports.
     */
    private val isRenderStarted = AtomicBoolean(false)

    internal val mediaUploadListenerWrapper = MediaUploadListenerWrapper(this)

    /**
     * Handles the insert actions that the toolbar callbacks forward.
     */
    var mediaToolbarCallback: MediaToolbarCallback = object : MediaToolbarCallback {
        // Each media action opens a picker or camera through the media bridge and records that it
        // was opened, passing on the input method it received.
        override fun onInsertAttachClicked(inputMethod: String) {
            mediaWebBridge.showMediaPicker()
            analyticsTracker.trackOpenedImagePicker(inputMethod)
        }

        override fun onInsertAttachImagifyClicked(inputMethod: String) {
            mediaWebBridge.showMediaImagifyPicker()
            analyticsTracker.trackOpenedImagePicker(inputMethod)
        }

        override fun onInsertFileClicked(inputMethod: String) {
            mediaWebBridge.showFilePicker()
            analyticsTracker.trackOpenedFilePicker(inputMethod)
        }

        override fun onInsertFromCameraClicked(inputMethod: String) {
            mediaWebBridge.showCamera()
            analyticsTracker.trackOpenedCamera(inputMethod)
        }

        override fun onInsertFromCameraImagifyClicked(inputMethod: String) {
            mediaWebBridge.showCameraImagify()
            analyticsTracker.trackOpenedCamera(inputMethod)
        }

        // This callback takes no input method, so the opened-camera event is always recorded as
        // coming from the insert menu.
        override fun onInsertVideoFromCameraClicked() {
            mediaWebBridge.showVideoCamera()
            analyticsTracker.trackOpenedCamera("insertMenu")
        }

        // Block inserts pass a node type name to the bridge service and record nothing here; the
        // ToolbarCallback overrides further down add their own analytics.
        override fun onInsertCodeBlockClicked() {
            bridgeService.insertBlockNodeType("codeblock")
        }

        override fun onInsertActionBlockClicked(inputMethod: InputMethodForActionNodes) {
            bridgeService.insertBlockNodeType("action")
        }

        override fun onInsertDecisionBlockClicked() {
            bridgeService.insertBlockNodeType("decision")
        }

        // Opens the link dialog prefilled with the current selection's text and URL, either of
        // which may be null.
        override fun onInsertLinkClicked(creationTrigger: TriggerForLinkDialogCreation) {
            showLinkModal(currentSelectionText, currentSelectionUrl, creationTrigger)
        }

        override fun onInsertBlockQuoteClicked() {
            bridgeService.insertBlockNodeType("blockquote")
        }

        override fun onInsertPanelClicked() {
            bridgeService.insertBlockNodeType("panel")
        }

        override fun onInsertStatusClicked() {
            bridgeService.insertNode("status")
        }

        override fun onInsertDrawingClicked() {
            mediaWebBridge.showDrawing()
        }

        override fun onInsertTableClicked() {
            bridgeService.insertBlockNodeType("table")
        }

        override fun onInsertDividerClicked() {
            bridgeService.insertBlockNodeType("divider")
        }

        override fun onInsertExpandClicked() {
            bridgeService.insertBlockNodeType("expand")
        }
    }

    /**
     * Throws NullPointerException while the wrapper has not created a web view.
     */
    val latestContent: Content
        get() = webViewWrapper.webView?.latestContent!!

    /**
     * Collab mode means the promise bridge exists and carries a collab config. It is false before
     * createBridges runs and after stopCollaborativeEditing clears the config.
     */
    internal val isInCollabEditMode: Boolean
        get() {
            val bridge = promiseBridge
            return if (bridge != null) bridge.collabConfig != null else false
        }

    /**
     * Registration goes through withWebView so the listener is attached to the web view the
     * wrapper provides.
     */
    internal fun addWebViewScrollChangeListener(listener: (Int, Int, Int, Int) -> Unit) {
        webViewWrapper.withWebView { it.addOnScrollChangeListener(listener) }
    }

    internal fun removeWebViewScrollChangeListener(listener: (Int, Int, Int, Int) -> Unit) {
        webViewWrapper.withWebView { it.removeScrollChangeListener(listener) }
    }

    /**
     * Receives the page's render report. Only the first report after setContent is tracked,
     * because the flag is cleared right after tracking.
     */
    internal val onRendered = { version: Int, nodes: String, fastestMs: Int, slowestMs: Int ->
        if (isRenderStarted.get()) {
            analyticsTracker.trackRenderComplete()
            isRenderStarted.set(false)
        }
    }

    /**
     * Content can't be submitted while the media bridge still has uploads in progress. Reading
     * this before mediaWebBridge is assigned throws.
     */
    val isContentSubmittable: Boolean
        get() = !mediaWebBridge.hasItemsInProgress()

    /**
     * Returns a fresh random UUID string on each call; setUuidGenerator replaces it.
     */
    private var uuidGenerator: () -> String = { UUID.randomUUID().toString() }

    internal fun setUuidGenerator(uuidGenerator: () -> String) {
        this.uuidGenerator = uuidGenerator
    }

    /**
     * Step versions sent into this channel are re-emitted by stepVersion. A channel created
     * without a capacity is a rendezvous channel: each send suspends until a collector receives
     * the value. With several collectors, each value reaches only one of them.
     */
    internal val stepVersionChannel = Channel<Int>()
    val stepVersion: Flow<Int> = flow {
        for (version in stepVersionChannel) {
            emit(version)
        }
    }

    internal val collabEditEventListener = FullEditorCollabEditEventListener(this)

    /**
     * Restores the JSON content into the web view. If a selection was saved, it is recorded in the
     * selection promise handler and sent to the page; an empty payload restores no selection. The
     * cast throws ClassCastException for any state other than ContentSavedState.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        with(state as ContentSavedState) {
            super.onRestoreInstanceState(this.superState)
            webViewWrapper.withWebView {
                it.latestContentAsJson = content
                if (selectionPayload.isNotEmpty()) {
                    selectionPromiseHandler.latestPayload = selectionPayload
                    bridgeService.setSelection(selectionPayload)
                }
            }
        }
    }

    /**
     * Saves the latest content JSON, which may be null, and the last selection payload together
     * with the FrameLayout state. The framework calls this only for a view with an id, which the
     * init block ensures.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        val content = webViewWrapper.webView?.latestContentAsJson
        val selectionPayload = selectionPromiseHandler.latestPayload
        return ContentSavedState(superState, content, selectionPayload)
    }

    /**
     * Creates the bridges of the editor; can be replaced, e.g. for testing.
     */
    internal var bridgeFactory: BridgeFactory = object : BridgeFactory {}
    private val actionMenuItemClickListener = OnActionMenuItemClickListener(this)
    /**
     * Created only when undo is enabled. Undo and redo call page functions of those names through
     * the web view helper, so init() must have run first.
     */
    val optionsMenuDelegate: OptionsMenuDelegate? =
        if (config.isUndoEnabled) {
            OptionsMenuDelegate(
                context,
                object : UndoRedoCallback {
                    override fun undo() {
                        webViewHelper.evaluateJavascript("undo")
                    }

                    override fun redo() {
                        webViewHelper.evaluateJavascript("redo")
                    }
                }
            )
        } else {
            null
        }

    init {
        // The frame itself never takes focus, so focus and the keyboard go to the web view.
        isFocusable = false
        if (id == NO_ID) {
            // An ID is needed to save and restore the view state
            id = R.id.full_page_editor_default_id
        }

        // Replaces the field initialiser with the bundled page path before any load happens.
        pageHtml = getBundledPagePath()
    }

    /**
     * Initiates the editor dependencies.
     */
    fun init(
        analyticsTracker: EditorAnalyticsTracker,
        lifecycleOwner: LifecycleOwner,
        hybridEditorWebViewHolder: HybridEditorWebViewHolder,
        toolbar: HybridEditorToolbar,
        progressStatusListener: ProgressStatusListener,
        editorAppearance: EditorAppearance = EditorAppearance.FullPage(),
        heightChangeListener: ((Int) -> Unit)? = null,
        shouldRequestFocusOnPageLoaded: Boolean = true
    ) {
        // The trackers, web view helper and bridge service are assigned first because initWebView
        // and the calls it makes read all of them.
        this.analyticsTracker = analyticsTracker
        this.hybridAnalyticsTracker = HybridAnalyticsTracker(
            dependencyContext.analyticsContextProvider(),
            editorAppearance.webConfigValue.typeNameString
        )
        this.webViewHelper = hybridEditorWebViewHolder.webHelper
        this.bridgeService = hybridEditorWebViewHolder.bridgeService
        this.progressStatusListener = progressStatusListener

        this.heightChangeListener = heightChangeListener

        this.editorAppearance = editorAppearance
        this.shouldRequestFocusOnPageLoaded = shouldRequestFocusOnPageLoaded

        // The toolbar is attached only after this call. If initWebView shows the keyboard for a
        // reset web view, the toolbar coordinator doesn't exist yet, so displayKeyboard doesn't
        // block the request.
        initWebView(lifecycleOwner, hybridEditorWebViewHolder)

        setEditorToolbar(toolbar)

        // Drag-and-drop media insert needs API 24 and the config flag; dropped media go to
        // insertMedia, which adds them through the media bridge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && config.isDragDropMediaInsertEnabled) {
            setOnDragListener(
                DragAndDropHandler(
                    this,
                    ::insertMedia,
                    analyticsTracker
                )
            )
        }

        // Created after initWebView because addInternalPromiseHandler does nothing while
        // promiseBridge is null, and createBridges inside initWebView is where this class sets it
        // on a fresh page.
        selectionPromiseHandler = OnSelectionPromiseHandler(
            toolbar.viewModel,
            parser
        ).also {
            addInternalPromiseHandler(it)
        }

        // Sends the toolbar allow list as JSON on every init, whether the page was freshly loaded
        // or reused.
        bridgeService.setAdaptiveToolbarAllowList(parser.toJson(config.allowList))
    }

    /**
     * The order of steps matters. The factory must be set before any withWebView call. The client
     * must be installed before initialEditorConfiguration loads the page. Reuse is measured before
     * the bridges are reconnected.
     */
    private fun initWebView(lifecycleOwner: LifecycleOwner, hybridEditorWebViewHolder: HybridEditorWebViewHolder) {
        this.bridgeServiceReadyForContent = false
        webViewWrapper.setWebViewFactory { hybridEditorWebViewHolder.getOrCreateWebView() }
        addViewSafe(webViewWrapper)
        val client = createHybridWebViewClient()
        webViewClient = client

        webViewWrapper.withWebView { it.webViewClient = client }

        // A holder flagged for reset gets the keyboard requested once and its flag cleared, so the
        // next init doesn't request it again.
        if (hybridEditorWebViewHolder.needToResetWebView) {
            if (shouldRequestFocusOnPageLoaded) {
                displayKeyboard()
            }
            hybridEditorWebViewHolder.needToResetWebView = false
        }

        // A web view that is already initialised counts as reused; both trackers record this.
        val wasReused = webViewWrapper.webView?.initialised ?: false
        hybridAnalyticsTracker.setWebViewReusage(wasReused)
        analyticsTracker.setWebViewReusage(wasReused)

        initialEditorConfiguration()

        webViewWrapper.withWebView { it.addOnTouchDownListener(onWebViewTouchDownListener) }

        reconnectBridges(lifecycleOwner, hybridEditorWebViewHolder)

        val initialisedWebView = webViewWrapper.webView

        // A reused, initialised web view can take content at once, and the progress indicator
        // stays on only if its page has not finished loading.
        if (initialisedWebView != null && initialisedWebView.initialised) {
            bridgeServiceReadyForContent = true
            updateProgressStatus(isConnectingToCollabEdit = !initialisedWebView.pageLoaded, isInterruptedByError = false)
        }

        // Each change in wrapper availability recomputes the loading state. No web view, or one
        // that is not both initialised and page-loaded, still counts as loading.
        webViewWrapper.available.observe(
            lifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(availabilityResult: Boolean?) {
                    val webView = webViewWrapper.webView
                    val isLoading = if (webView == null) {
                        true
                    } else {
                        !(webView.initialised && webView.pageLoaded)
                    }
                    updateProgressStatus(isConnectingToCollabEdit = isLoading, isInterruptedByError = false)
                }
            }
        )

        analyticsTracker.trackLoadingStart()
    }

    /**
     * Loads the editor page in the web view, or reconfigures an already initialised one
     */
    private fun initialEditorConfiguration() {
        val webView = webViewWrapper.webView
        if (webView != null && webView.initialised) {
            // An already connected collab session is kept as it is
            if (webViewHelper.bridgesConnector.getBridge("collabBridge")
                    .let { it as? CollabEditingHub }?.status != CollabEditStatus.CONNECTED
            ) {
                setEditorConfigurations()
                updateQuickInsertOptions()
            }
        } else {
            // A fresh web view drops its back history, then gets every bridge registered before
            // the page load starts, so the page finds all bridges in place.
            webViewWrapper.withWebView { it.clearHistory() }
            createBridges()
            loadEditorHtml(pageHtml)
        }
    }

    /**
     * The client handles page requests against the cloud base URL, using the shared HTTP client,
     * the interceptor and the media handler; loadEditorHtml later sets its origin URL.
     */
    private fun createHybridWebViewClient(): HybridWebViewClient {
        return FullEditorWebViewClient(
            editor = this,
            baseUrl = dependencyContext.cloudConfig().baseUrl,
            okHttpClient = okHttpClient,
            webRequestInterceptor = dependencyContext.webResourceInterceptor(),
            mediaHandler = mediaHandler
        )
    }

    /**
     * The listener sees loading only when the wrapper reports availability as true and the caller
     * says a connection is still pending. For example, available=false with connecting=true
     * reports not loading.
     */
    private fun updateProgressStatus(isConnectingToCollabEdit: Boolean, isInterruptedByError: Boolean) {
        val editorPageIsLoading = webViewWrapper.available.value == true && isConnectingToCollabEdit
        progressStatusListener.updateProgressStatus(editorPageIsLoading, isInterruptedByError)
    }

    /**
     * Replaces any child that has the editor web view id with the given view. Returning early when
     * it is already that child avoids adding a view that already has this parent, which Android
     * rejects with IllegalStateException.
     */
    private fun addViewSafe(view: View, index: Int = 0) {
        val oldView = findViewById<SecureWebView>(R.id.editor_web_view)
        if (oldView == view) {
            return
        }
        oldView?.let { removeView(it) }
        addView(view, index)
    }

    /**
     * Ends the loading state. It re-enables input disabled by startCollaborativeEditing, clears
     * progress, and requests the keyboard only if nothing in the window holds focus. It then marks
     * the page loaded, so later listeners added through addOnPageLoadedListener run at once.
     */
    internal fun pageLoadingFinished() {
        webViewWrapper.isEnabled = true
        updateProgressStatus(isConnectingToCollabEdit = false, isInterruptedByError = false)
        if (rootView.findFocus() == null && shouldRequestFocusOnPageLoaded) {
            displayKeyboard()
        }
        webViewWrapper.webView?.pageLoaded = true
    }

    /**
     * Called when the page reports it is ready. Configurations are sent with a callback that
     * focuses the editor once the page has applied them.
     */
    internal fun onEditorReady() {
        setEditorConfigurations {
            bridgeService.setFocus(true)
        }

        setPadding(paddingDp)
        webViewWrapper.isVerticalScrollBarEnabled = true

        // Once the helper finishes loading, content becomes pushable, and any JSON stored earlier
        // by setContent or by state restore is sent now.
        webViewHelper.onFinishLoading {
            bridgeServiceReadyForContent = true
            webViewWrapper.webView?.latestContentAsJson?.let { bridgeService.setContent(it) }
        }
        // Outside collab mode, loading ends here. In collab mode it ends here only if the hub is
        // already connected; otherwise the progress state stays on.
        if (! isInCollabEditMode || collabEditingHub?.status == CollabEditStatus.CONNECTED) {
            pageLoadingFinished()
        }

        analyticsTracker.trackLoadingComplete()

        updateQuickInsertOptions()

        // Listeners added through addOnEditorReadyListener run every time the page reports ready,
        // in registration order.
        editorReadyListeners.forEach { it.invoke() }
    }

    /**
     * Sends the ids of the quick insert options that the config permits, as a JSON array.
     */
    private fun updateQuickInsertOptions() {
        bridgeService.setQuickInsertAllowList(
            parser.toJson(QuickInsertOption.optionsWithConfig(config).map { it.id })
        )
    }

    private fun setEditorConfigurations(callback: (() -> Unit)? = null) {
        // The theme falls back to light when the theme attribute is absent. The language is the
        // config's first preferred tag, or else the first locale of the current configuration; a
        // device set to French in France gives fr-FR.
        val theme = context.getStringFromAttributes(R.attr.themeName) ?: "light"
        val hasCollabEditIntegration = isInCollabEditMode
        val editorConfigurations = EditorConfigurations(
            theme,
            config.preferredLanguageTags.firstOrNull()
                ?: ConfigurationCompat.getLocales(resources.configuration)[0].toLanguageTag(),
            editorAppearance.webConfigValue,
            config.isQuickInsertEnabled,
            config.isPredictableListEnabled,
            config.useUnpredictableInputRule,
            config.placeholder,
            allowEmptyADFCheck = editorAppearance.showSubmitButton,
            config.allowCaptions,
            config.localIdGenerationOnTables,
            config.dataConsumerMark,
            config.panelOptions.enableCustomPanel,
            allowCollabProvider = hasCollabEditIntegration,
            enableCodeBidiWarnings = config.codeBidiWarnings
        )

        Sawyer.unsafe.v("FullEditorView", "setEditorConfigurations: $editorConfigurations")
        // Configurations go to the page as JSON, and both trackers get the current collab mode so
        // later events carry it.
        bridgeService.setConfigurations(parser.toJson(editorConfigurations), callback)
        analyticsTracker.setCollaborativeEditing(hasCollabEditIntegration)
        hybridAnalyticsTracker.setCollaborativeEditing(hasCollabEditIntegration)
    }

    /**
     * Reconnects the existing bridges through ReconnectBridgesAction, bound to this view, the new
     * lifecycle owner and the holder.
     */
    private fun reconnectBridges(lifecycleOwner: LifecycleOwner, hybridEditorWebViewHolder: HybridEditorWebViewHolder) {
        webViewHelper.bridgesConnector.reconnectBridges(
            ReconnectBridgesAction(this, lifecycleOwner, hybridEditorWebViewHolder)
        )
    }

    /**
     * This method creates all bridges using the [bridgeFactory].
     */
    private fun createBridges() {
        // Besides registering each bridge with the connector, this keeps the promise, media,
        // collab and page title bridges in fields; within this class those fields are assigned
        // only here.
        addBridge(bridgeFactory.createLifecycleBridge())
        addBridge(bridgeFactory.createAnalyticsBridge())
        addBridge(bridgeFactory.createEditorLinkBridge())
        addBridge(bridgeFactory.createTextFormattingBridge(parser))
        addBridge(bridgeFactory.createUndoRedoBridge())
        bridgeFactory.createEditorPromiseBridge(parser).also {
            addBridge(it)
            promiseBridge = it
        }
        bridgeFactory.createMediaWebBridge(parser).also {
            addBridge(it)
            mediaWebBridge = it
        }
        addBridge(bridgeFactory.createListBridge(parser))
        addBridge(bridgeFactory.createToolbarBridge())
        addBridge(bridgeFactory.createTypeaheadEditorBridge(parser))
        bridgeFactory.createCollabEditingBridge().also {
            addBridge(it)
            collabEditingHub = it
        }
        addBridge(bridgeFactory.createContentBridge())
        bridgeFactory.createPageTitleBridge().also {
            addBridge(it)
            pageTitleBridge = it
        }
    }

    internal var pageTitleBridge: PageTitleBridge? = null

    /**
     * Sets the URL of the editor page and loads it when the web view shows a different page.
     */
    fun setBridgeBundlePath(path: String) {
        // The stored path is used on the next fresh load even if no web view exists yet. A reload
        // is skipped when the current URL already starts with the path, so query parameters added
        // by loadEditorHtml don't force one: a URL of P?selectionObserverEnabled=true with path P
        // stays as it is. Otherwise any collab session is disconnected before the new page loads.
        pageHtml = path
        webViewWrapper.withWebView {
            val url = it.url
            if (url == null || !url.startsWith(path)) {
                collabEditingHub?.disconnect()
                loadEditorHtml(path)
            }
        }
    }

    /**
     * Allows registration of a new bridge.
     */
    @SuppressLint("JavascriptInterface")
    internal fun addBridge(bridge: Bridge) {
        // Registration goes through the web view helper's bridges connector, so webViewHelper must
        // already be set by init().
        webViewHelper.bridgesConnector.addBridge(bridge)
    }

    /**
     * Allows registration of a promise handler to respond to JS promises with reply.
     */
    internal fun addInternalPromiseHandler(handler: PromiseHandler) = promiseBridge?.addInternalPromiseHandler(handler)

    /**
     * Loads the editor page with its query parameters into the web view.
     */
    private fun loadEditorHtml(editorPathOrUrl: String) {
        // Starts the helper's loading phase and shows progress before the URL is built.
        webViewHelper.startLoading()
        updateProgressStatus(isConnectingToCollabEdit = true, isInterruptedByError = false)
        val uriPath = Uri.parse(editorPathOrUrl).buildUpon()
        // For example, path P becomes P?selectionObserverEnabled=true; enableLightDarkTheming=true
        // and enableLegacyMobileMacros=true are appended only when their config flags are on.
        uriPath.appendQueryParameter("selectionObserverEnabled", true.toString())
        if (config.isLightDarkThemingEnabled) {
            uriPath.appendQueryParameter("enableLightDarkTheming", true.toString())
        }

        if (config.isLegacyMobileMacrosEnabled) {
            uriPath.appendQueryParameter("enableLegacyMobileMacros", true.toString())
        }

        val updatedUrl = uriPath.build().toString()
        webViewClient?.let {
            val url = URL(updatedUrl)
            it.originUrl = url.protocol + "://" + url.authority
        }

        webViewWrapper.withWebView { it.loadUrl(updatedUrl) }
    }

    /**
     * Registers a listener that is notified with the content JSON whenever the content changes.
     */
    open fun setOnContentChangeListener(onContentJsonChangeListener: OnContentJsonChangeListener?) {
        this.onContentJsonChangeListener = onContentJsonChangeListener
    }

    /**
     * Runs on the main dispatcher whatever thread calls it. Content is always stored on the web
     * view but pushed only once the bridge service is ready. The render flag is set so the next
     * onRendered tracks completion.
     */
    internal fun setContent(contentJson: String) {
        coroutineScope.launch(dispatcherProvider.main) {
            analyticsTracker.trackRenderStart(contentJson)
            isRenderStarted.set(true)
            webViewWrapper.webView?.latestContentAsJson = contentJson
            if (bridgeServiceReadyForContent) {
                bridgeService.setContent(contentJson)
            }
        }
    }

    /**
     * Starts a session of Collaborative Editing. Provides config to set up this type of session.
     */
    fun startCollaborativeEditing(
        collabConfig: CollabConfig,
        collabEditSyncListener: (() -> Unit)? = null
    ) {
        // The local copy lets the null check smart-cast a mutable property.
        val promiseBridge = promiseBridge
        Sawyer.unsafe.d("FullEditorView", "startCollaborativeEditing $collabConfig ${this.promiseBridge?.collabConfig}")
        // Nothing happens without a promise bridge, or when an equal config is already active. The
        // version check runs first, so an incompatible config throws before any state changes.
        if (promiseBridge != null && promiseBridge.collabConfig != collabConfig) {
            checkBridgeVersionIsCollabEditCompatible(collabConfig)
            this.collabEditSyncListener = collabEditSyncListener
            // Input stays disabled and progress stays shown until pageLoadingFinished re-enables
            // them.
            webViewWrapper.isEnabled = false
            updateProgressStatus(isConnectingToCollabEdit = true, isInterruptedByError = false)

            promiseBridge.collabConfig?.let {
                // Disconnect only when switching collab configs, but not the first time
                if (it.documentAri != collabConfig.documentAri) {
                    stopCollaborativeEditing()
                }
            }

            // Both the promise bridge and the collab hub hold the config; isInCollabEditMode reads
            // the promise bridge's copy.
            promiseBridge.collabConfig = collabConfig
            collabEditingHub?.collabConfig = collabConfig

            Sawyer.unsafe.d("FullEditorView", "startCollaborativeEditing init")

            cookieHelper.setCookie(collabConfig.baseUrl.toString(), "cloud.session.token", "")

            // Resending configurations now sets allowCollabProvider to true and marks both
            // trackers as collaborative.
            setEditorConfigurations()
        }
    }

    /**
     * Throws IncompatibleBridgeVersionException when the fixed bridge version this view reports
     * doesn't satisfy the config's minimum.
     */
    private fun checkBridgeVersionIsCollabEditCompatible(collabConfig: CollabConfig) {
        val minimumBridgeVersion = collabConfig.minimumBridgeVersion
        if (!isMinimumBridgeVersionCompatible(minimumBridgeVersion, "29.0.1")) {
            throw IncompatibleBridgeVersionException("Bridge version is incompatible with collab edit! Minimum version is $minimumBridgeVersion and current version is 29.0.1")
        }
    }

    /**
     * Stops collaborative editing
     */
    fun stopCollaborativeEditing() {
        Sawyer.unsafe.d("FullEditorView", "stopCollaborativeEditing ${promiseBridge?.collabConfig}")
        val promiseBridge = promiseBridge
        // Acts only when a session config exists. The hub is disconnected before both copies are
        // cleared, and the resent configurations then carry allowCollabProvider false.
        if (promiseBridge != null && promiseBridge.collabConfig != null) {
            collabEditingHub?.disconnect()
            promiseBridge.collabConfig = null
            collabEditingHub?.collabConfig = null
            setEditorConfigurations()
        }
    }

    /**
     * Broadcasts the page title to other participants in the document
     */
    fun broadcastTitleChange(title: String) {
        // Does nothing until createBridges has created the page title bridge.
        pageTitleBridge?.broadcastTitleChange(title)
    }

    fun setCollaborativeEditListener(listener: CollaborativeEditListener) {
        collaborativeEditListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The bridges connector is notified of attachment before link results are collected.
        webViewHelper.bridgesConnector.onAttachedToWindow()

        // Link dialog results are collected in the view scope until detach cancels its children;
        // nothing is collected when no view model is found for this context.
        LinkDialogDataViewModel.get(context)?.selectedLinkFlow?.onEach { onLinkChanged(it) }?.launchIn(coroutineScope)
        updateFontSize()
    }

    /**
     * Applies only with dynamic font sizing, and sends both the web view's font size and its
     * actual font size to the page.
     */
    private fun updateFontSize() {
        if (config.isDynamicFontSizingEnabled) {
            webViewWrapper.withWebView {
                bridgeService.setFontSize(it.fontSize, it.actualFontSize)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels running children but keeps the job, so the scope works again after reattach.
        coroutineScope.coroutineContext.cancelChildren()

        // Final analytics run only when the hosting activity is finishing; a detach for any other
        // reason leaves the collab flags as they are.
        val isFinishing = context.resolveActivity()?.isFinishing == true
        if (isFinishing) {
            webViewWrapper.webView?.latestContent?.let { content ->
                analyticsTracker.trackStopped(content)
            }

            analyticsTracker.setCollaborativeEditing(false)
            hybridAnalyticsTracker.setCollaborativeEditing(false)
        }

        // The connector is told whether the activity is finishing when bridge dependencies are
        // released.
        webViewHelper.bridgesConnector.releaseBridgeDependencies(isFinishing)

        // Removes the touch listener added in initWebView and clears the chrome client, so a web
        // view that resetReusableWebView prepares for reuse no longer calls back into this view.
        webViewWrapper.withWebView {
            it.removeOnTouchDownListener(onWebViewTouchDownListener)
            it.webChromeClient = null
        }

        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        // The toolbar and keyboard coordinator gets the first say; when it returns true, the touch
        // never reaches the web view.
        var interceptToolbarAndKeyboardTouch = toolbarAndKeyboardCoordinator?.onInterceptTouchEvent(motionEvent) ?: false
        if (interceptToolbarAndKeyboardTouch) {
            return true
        }
        return super.onInterceptTouchEvent(motionEvent)
    }

    /**
     * Both overloads wrap the child's callback in EditorCallback. The cast requires a Callback2
     * and throws ClassCastException otherwise.
     */
    override fun startActionModeForChild(originalView: View, callback: ActionMode.Callback): ActionMode? {
        val callbackToUse = getCallback(callback as ActionMode.Callback2)
        return super.startActionModeForChild(originalView, callbackToUse)
    }

    override fun startActionModeForChild(originalView: View, callback: ActionMode.Callback, type: Int): ActionMode? {
        val callbackToUse = getCallback(callback as ActionMode.Callback2)
        return super.startActionModeForChild(originalView, callbackToUse, type)
    }

    /**
     * Marks the action mode as shown; the wrapper clears the flag through the lambda. Link items
     * are offered only when the current selection has a non-blank URL, and link editing follows
     * the config's link options.
     */
    private fun getCallback(callback: ActionMode.Callback2): ActionMode.Callback2 {
        actionModeIsDisplayed = true
        return EditorCallback(
            callback,
            actionMenuItemClickListener,
            config.linkOptions.enableEdit,
            currentSelectionUrl.isNullOrBlank().not(),
            { actionModeIsDisplayed = false }
        )
    }

    /**
     * Hook for content changes from the javascript layer.
     */
    fun onTextChanged(contentAsJson: String?) {
        // Stores the content, and null clears it. The onType listener gets parsed content, posted
        // to the UI queue, only when both the listener and the JSON are non-null. The JSON change
        // listener is called synchronously, even with null.
        webViewWrapper.webView?.latestContentAsJson = contentAsJson
        val onTypeListener = onTypeListener
        if (onTypeListener != null && contentAsJson != null) {
            val content = Content.fromJson(contentAsJson)
            post { onTypeListener.onType(content, contentAsJson) }
        }
        onContentJsonChangeListener?.onContentJsonChanged(contentAsJson)
    }

    /**
     * A null state list leaves the toolbar's mark states unchanged.
     */
    internal fun onTextFormatStateChanged(states: List<Toggle>?) {
        if (states != null) {
            editorToolbar?.viewModel?.updateMarkStates(states)
        }
    }

    internal fun onTextColorStateChanged(data: TextColorBridgeData?) {
        // Picks the int handed to the toolbar's color picker. When the page reports the default
        // text color and the app is in dark theme, the dark theme color resource is used instead,
        // so the picker matches the color dark mode shows.
        val colour: Int = when {
            data == null -> {
                -1
            }

            data.color == null || data.color == "null" -> {
                -2
            }

            data.color == defaultContentTextColor -> {
                if (context.isDarkTheme()) {
                    context.getColor(R.color.dark_theme_web_default_text)
                } else {
                    Color.parseColor(data.color)
                }
            }

            else -> {
                Color.parseColor(data.color)
            }
        }

        // The disabled flag defaults to false when no data arrived.
        editorToolbar?.updateTextColorPicker(colour, data?.disabled ?: false)
    }

    /**
     * One insert-media event is tracked per item.
     */
    internal fun insertMedia(items: List<MediaUploadItem>) {
        mediaWebBridge.addMediaItems(items)
        items.forEach { analyticsTracker.trackInsertMedia(it) }
    }

    /**
     * The view becomes the toolbar's action callback, and the keyboard comes back with focus kept
     * after a bottom sheet closes. A new coordinator is created only when the toolbar has a
     * lifecycle owner; otherwise the previous one stays.
     */
    open fun setEditorToolbar(toolbar: HybridEditorToolbar) {
        editorToolbar = toolbar
        toolbar.actionCallback = this
        toolbar.tracker = analyticsTracker
        toolbar.addBottomSheetOnDismissListener { displayKeyboardAndKeepFocus() }
        toolbar.lifecycleOwner
            ?.let { ToolbarAndKeyboardCoordinator(it, toolbar.viewModel, webViewWrapper, config) }
            ?.also { toolbarAndKeyboardCoordinator = it }
    }

    /**
     * Example: customPadding 16, extraPaddingTopDp 40 and extraSidePadding 100 send 56, 116, 16
     * and 116. A Compact appearance sends 0 as the third value.
     */
    internal fun setPadding(customPadding: Int) {
        paddingDp = customPadding
        bridgeService.setContentPadding(
            customPadding + extraPaddingTopDp,
            customPadding + extraSidePadding,
            if (editorAppearance is EditorAppearance.Compact) 0 else customPadding,
            customPadding + extraSidePadding
        )
    }

    /**
     * The keyboard is shown unless a coordinator exists and refuses; with no coordinator it is
     * always allowed. With forceFocus, setFocus(false) is sent to the page first.
     */
    internal fun displayKeyboard(forceFocus: Boolean = false) {
        if (toolbarAndKeyboardCoordinator?.canDisplayKeyboard() != false) {
            if (forceFocus) {
                bridgeService.setFocus(false)
            }
            webViewWrapper.webView?.displayKeyboard()
        }
    }

    /**
     * Follows the same coordinator rule as displayKeyboard and is used after a toolbar bottom
     * sheet is dismissed.
     */
    private fun displayKeyboardAndKeepFocus() {
        if (toolbarAndKeyboardCoordinator?.canDisplayKeyboard() != false) {
            webViewWrapper.webView?.displayKeyboardAndKeepFocus()
        }
    }

    /**
     * Clears both the page and the stored JSON, so a later onEditorReady has nothing to push.
     */
    open fun clear() {
        bridgeService.clearContent()
        webViewWrapper.webView?.latestContentAsJson = null
    }

    /**
     * Prepares the web view for another editor. In order: collab is disconnected, empty content is
     * pushed, extra top padding is reset and stored JSON is cleared. Then the wrapper is emptied
     * and detached before the web view itself is reset.
     */
    internal fun resetReusableWebView() {
        collabEditingHub?.disconnect()
        bridgeService.setContent(Content.emptyContentJSON())
        updateExtraPaddingTop(0)
        webViewWrapper.webView?.latestContentAsJson = null
        webViewWrapper.removeAllViews()
        removeView(webViewWrapper)
        webViewWrapper.webView?.reset()
    }

    /**
     * Default toggle bold implementation always triggers javascript callback
     */
    override fun onBoldClicked(inputMethod: String) {
        // Each mark toggle calls the page function of the same name with the input method, then
        // requests the keyboard again.
        webViewHelper.evaluateJavascript("onBoldClicked", inputMethod)
        displayKeyboard()
    }

    override fun onItalicClicked(inputMethod: String) {
        webViewHelper.evaluateJavascript("onItalicClicked", inputMethod)
        displayKeyboard()
    }

    override fun onUnderlineClicked(inputMethod: String) {
        webViewHelper.evaluateJavascript("onUnderlineClicked", inputMethod)
        displayKeyboard()
    }

    override fun onCodeClicked(inputMethod: String) {
        webViewHelper.evaluateJavascript("onCodeClicked", inputMethod)
        displayKeyboard()
    }

    override fun onStrikeClicked(inputMethod: String) {
        webViewHelper.evaluateJavascript("onStrikeClicked", inputMethod)
        displayKeyboard()
    }

    /**
     * Mirrors the page's block type into the toolbar; onBlockTypeSelected compares against this
     * value to avoid resending it.
     */
    open fun onBlockTypeStateChanged(blockType: BlockType) {
        editorToolbar?.viewModel?.selectedTextStyle = blockType
    }

    internal fun onListStateChanged() = editorToolbar?.animateToolbar()

    open fun updateToolbarListState(state: List<Toggle>) {
        updateListsState(editorToolbar, state)
    }

    /**
     * User has clicked on the @ character in the toolbar.
     */
    override fun onMentionClicked() {
        webViewHelper.evaluateJavascript("insertMentionQuery")
        displayKeyboard()
    }

    /**
     * User has clicked on the :) character in the toolbar.
     */
    override fun onEmojiClicked() {
        webViewHelper.evaluateJavascript("insertEmojiQuery")
        displayKeyboard()
    }

    override fun onPickerEmojiSelected(emoji: Emoji) {
    }

    /**
     * User has selected the attach action
     */
    override fun onInsertAttachClicked(inputMethod: String) {
        // The media callback opens the picker and records that it was opened; the extra
        // insert-menu item event is tracked only when the input method is insertMenu.
        mediaToolbarCallback.onInsertAttachClicked(inputMethod)
        when (inputMethod) {
            "insertMenu" -> analyticsTracker.trackInsertGalleryItemClicked()
            else -> Unit
        }
    }

    override fun onInsertAttachImagifyClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertAttachImagifyClicked(inputMethod)
        when (inputMethod) {
            "insertMenu" -> analyticsTracker.trackInsertGalleryImagifyItemClicked()
            else -> Unit
        }
    }

    override fun onInsertFileClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertFileClicked(inputMethod)
        when (inputMethod) {
            "insertMenu" -> analyticsTracker.trackInsertFileItemClicked()
            else -> Unit
        }
    }

    override fun onInsertFromCameraClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertFromCameraClicked(inputMethod)
        when (inputMethod) {
            "insertMenu" -> analyticsTracker.trackInsertCameraItemClicked()
            else -> Unit
        }
    }

    override fun onInsertFromCameraImagifyClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertFromCameraImagifyClicked(inputMethod)
        when (inputMethod) {
            "insertMenu" -> analyticsTracker.trackInsertCameraImagifyItemClicked()
            else -> Unit
        }
    }

    /**
     * No input method is passed here, so the camera item event is always tracked.
     */
    override fun onInsertVideoFromCameraClicked() {
        mediaToolbarCallback.onInsertVideoFromCameraClicked()
        analyticsTracker.trackInsertCameraItemClicked()
    }

    /**
     * User has selected the code block action
     */
    override fun onInsertCodeBlockClicked() {
        // Unlike the media items above, block item events are tracked whatever the input source.
        mediaToolbarCallback.onInsertCodeBlockClicked()
        analyticsTracker.trackInsertCodeItemClicked()
    }

    override fun onInsertActionBlockClicked(inputMethod: InputMethodForActionNodes) {
        mediaToolbarCallback.onInsertActionBlockClicked(inputMethod)
        analyticsTracker.trackInsertActionItemClicked(inputMethod)
    }

    override fun onInsertDecisionBlockClicked() {
        mediaToolbarCallback.onInsertDecisionBlockClicked()
        analyticsTracker.trackInsertDecisionItemClicked()
    }

    /**
     * Only links created from the insert menu record the insert-menu item event; every trigger is
     * still tracked when the dialog opens in showLinkModal.
     */
    override fun onInsertLinkClicked(creationTrigger: TriggerForLinkDialogCreation) {
        mediaToolbarCallback.onInsertLinkClicked(creationTrigger)
        when (creationTrigger) {
            TriggerForLinkDialogCreation.INSERT_MENU -> analyticsTracker.trackInsertLinkItemClicked()
            else -> Unit
        }
    }

    override fun onInsertBlockQuoteClicked() {
        mediaToolbarCallback.onInsertBlockQuoteClicked()
        analyticsTracker.trackInsertQuoteItemClicked()
    }

    override fun onInsertPanelClicked() {
        mediaToolbarCallback.onInsertPanelClicked()
        analyticsTracker.trackInsertPanelItemClicked()
    }

    private fun showLinkModal(text: String?, url: String?, creationTrigger: TriggerForLinkDialogCreation) {
        // The dialog needs a FragmentActivity; with any other context nothing is shown or tracked.
        val activity = context.resolveActivity() as? FragmentActivity ?: return
        val linkDialogFragment = LinkDialogFragment.newInstance(
            id,
            text,
            url,
            activity,
            dependencyContext.cloudConfig(),
            analyticsTracker,
            config.linkOptions.enableSearch
        )
        linkDialogFragment.show(activity.supportFragmentManager, "LinkDialogFragment")
        analyticsTracker.trackCreateLinkDialog(creationTrigger)

        // Collects in the view scope until the next detach or the next dialog; null link values
        // are ignored.
        linkDialogCollectionJob?.cancel()
        linkDialogCollectionJob = LinkDialogDataViewModel.get(context)?.selectedLinkFlow?.onEach {
            it?.let {
                onLinkChanged(it.text, it.url, it.inserted, it.textChanged, it.urlChanged)
                // Each result is applied to the page, then tracked with the trigger that opened
                // this dialog.
                analyticsTracker.trackLinkInserted(creationTrigger, it.text, it.url)
            }
        }?.launchIn(coroutineScope)
    }

    override fun onOrderedListClicked() {
        // List actions only call page functions; unlike the mark toggles, they don't request the
        // keyboard.
        webViewHelper.evaluateJavascript("onOrderedListSelected")
    }

    override fun onBulletListClicked() {
        webViewHelper.evaluateJavascript("onBulletListSelected")
    }

    override fun onIndentClicked() {
        webViewHelper.evaluateJavascript("onIndentList")
    }

    override fun onOutdentClicked() {
        webViewHelper.evaluateJavascript("onOutdentList")
    }

    override fun onActionClicked() {
    }

    override fun onDecisionClicked() {
    }

    override fun onBlockTypeSelected(blockType: BlockType) {
        // Nothing is sent when the toolbar already shows this block type.
        if (editorToolbar?.viewModel?.selectedTextStyle != blockType) {
            webViewHelper.evaluateJavascript("onBlockSelected", blockType.id, "toolbar")
        }
    }

    override fun insertDate() {
        bridgeService.insertNode("date")
    }

    override fun onTextColorPickerClicked(newColorInt: Int, newColorString: String) {
        webViewHelper.evaluateJavascript("setTextColor", createAdfColorValue(newColorInt))
    }

    /**
     * Drops the alpha and formats the color as lowercase hex: 0xFFFF0000 masked with 0xFFFFFF is
     * 0xFF0000, giving "#ff0000". Locale.ROOT keeps the lowercasing independent of the device
     * locale.
     */
    private fun createAdfColorValue(colorInt: Int): String {
        return String.format("#%06X", (0xFFFFFF and colorInt)).lowercase(Locale.ROOT)
    }

    override fun onSubmitClicked() {
        // When no content is stored, an unexpected-state log is written and empty content JSON is
        // submitted instead.
        val rawContent = rawContent ?: run {
            Sawyer.safe.wtf("FullEditorView", IllegalStateException(), "onSubmitClicked when getRawContent returned null")
            Content.emptyContentJSON()
        }

        onSubmitListener?.invoke(rawContent)
    }

    /**
     * Null when no web view exists, when no content has been stored yet, or after clear.
     */
    internal val rawContent: String?
        get() = webViewWrapper.webView?.latestContentAsJson

    override fun performBridgeServiceEditAction(key: String, value: String?) {
        bridgeService.performEditAction(key, value)
    }

    override fun onInsertStatusClicked() {
        mediaToolbarCallback.onInsertStatusClicked()
        analyticsTracker.trackInsertStatusItemClicked()
    }

    override fun onInsertDrawingClicked() {
        mediaToolbarCallback.onInsertDrawingClicked()
    }

    override fun onInsertTableClicked() {
        mediaToolbarCallback.onInsertTableClicked()
        analyticsTracker.trackInsertTableItemClicked()
    }

    override fun onInsertDividerClicked() {
        mediaToolbarCallback.onInsertDividerClicked()
        analyticsTracker.trackInsertDividerItemClicked()
    }

    override fun onInsertExpandClicked() {
        mediaToolbarCallback.onInsertExpandClicked()
        analyticsTracker.trackInsertExpandItemClicked()
    }

    internal fun showCustomToolbar(view: View) = editorToolbar?.showCustomToolbar(view)

    internal fun hideCustomToolbar() = editorToolbar?.hideCustomToolbar()

    /**
     * Built on the first status the page opens. Each change is sent back to the page for the status
     * node with that local id; done closes the picker on the page.
     */
    private val statusPicker: StatusPicker by lazy {
        StatusPicker(context).apply {
            analyticsContextProvider = dependencyContext.analyticsContextProvider()
            stateChangedListener = { state ->
                webViewHelper.evaluateJavascript("setStatus", state.text, state.color.adfName, state.localId)
            }
            submitListener = { webViewHelper.evaluateJavascript("closeStatusPicker") }
        }
    }

    /**
     * Updates the picker state, shows the picker in place of the toolbar, then reports the show
     * event; the first call also builds the picker.
     */
    internal fun updateStatusPicker(state: StatusPickerState) {
        statusPicker.update(state)
        showCustomToolbar(statusPicker)
        statusPicker.showEvent()
    }

    /**
     * Reverses updateStatusPicker; calling it before any update still builds the picker.
     */
    internal fun onDismissStatusPicker() {
        statusPicker.hideEvent()
        hideCustomToolbar()
    }

    internal fun onEmojiTypeAheadInvoked() {
        analyticsTracker.trackEmojiTypeaheadInvoked()
    }

    internal fun onTypeAheadEmojiSelected() {
        analyticsTracker.trackInsertEmoji("typeAhead")
    }

    internal fun onInsertMention() {
        analyticsTracker.trackInsertMention()
    }

    internal fun onLinkChanged(selectedLink: SelectedLinkData) {
        onLinkChanged(
            text = selectedLink.text,
            url = selectedLink.url,
            inserted = selectedLink.inserted,
            textChanged = selectedLink.textChanged,
            urlChanged = selectedLink.urlChanged
        )
    }

    /**
     * Always sends the text and URL to the page. Edit analytics are recorded only for a link that
     * was not newly inserted, with one event per changed field.
     */
    fun onLinkChanged(
        text: String,
        url: String,
        inserted: Boolean = false,
        textChanged: Boolean = false,
        urlChanged: Boolean = false
    ) {
        webViewHelper.evaluateJavascript("onLinkUpdate", text, url)
        if (!inserted) {
            if (textChanged) {
                analyticsTracker.trackLinkTextChanged()
            }
            if (urlChanged) {
                analyticsTracker.trackLinkUrlChanged()
            }
        }
    }

    override fun onLinkClicked() {
        showLinkModal(currentSelectionText, currentSelectionUrl, TriggerForLinkDialogCreation.FLOATING_TOOLBAR)
    }

    /**
     * Stores the selection on the main thread; the Boolean result comes from runOnMainThread.
     */
    internal fun currentSelection(text: String, url: String, rect: Rect): Boolean = runOnMainThread {
        currentSelectionText = text
        currentSelectionUrl = url
        currentLinkSelectionRect = rect
    }

    override fun onLinkOpen(metadata: HashMap<String, String>?) {
        // A URL in the metadata wins. Metadata without a url key yields null and falls back to the
        // current selection URL. If that is also null, the listener gets an empty string.
        val url = metadata?.run { metadata["url"] } ?: currentSelectionUrl

        onLinkOpenClickedListener?.invoke(url.orEmpty())

        analyticsTracker.trackLinkVisited()
    }

    override fun onLinkEdit(
        creationTrigger: TriggerForLinkDialogCreation,
        metadata: HashMap<String, String>?
    ) {
        // The fallback applies only when metadata is null. Metadata lacking a key still produces a
        // pair: a map holding only url gives (null, url), so the dialog opens without the
        // selection text.
        val (title, url) = metadata?.run {
            metadata["title"] to metadata["url"]
        } ?: (currentSelectionText to currentSelectionUrl)
        showLinkModal(title, url, creationTrigger)
    }

    override fun onLinkRemove(inputMethod: InputMethodForUnlink) {
        // From the floating toolbar, unlinking sends the selection text with an empty URL through
        // onLinkChanged; other input methods only track the event.
        if (inputMethod == InputMethodForUnlink.FLOATING_TOOLBAR) {
            onLinkChanged(currentSelectionText ?: "", "")
        }
        analyticsTracker.trackLinkUnlinked()
    }

    internal fun presentLinkContextMenu() {
        // Starts a floating action mode placed from the last selection rectangle; it is stored so
        // that a touch down can finish it.
        linkActionMode = startActionMode(LinkActionModeCallback(linkMenuItemClickListener, currentLinkSelectionRect), ActionMode.TYPE_FLOATING)
    }

    private fun getBundledPagePath(): String = "https://mobile-editor.example/editor.html"

    /**
     * The listener is kept for later loads, and also runs at once when the current web view is
     * already initialised and page-loaded.
     */
    fun addOnPageLoadedListener(listener: () -> Unit) {
        pageLoadedListeners.add(listener)

        val isPageLoaded = webViewWrapper.webView?.let { it.initialised && it.pageLoaded } ?: false

        if (isPageLoaded) {
            listener.invoke()
        }
    }

    /**
     * Uses the same immediate-call rule as page-loaded listeners; the listener also runs on every
     * later onEditorReady.
     */
    fun addOnEditorReadyListener(listener: () -> Unit) {
        editorReadyListeners.add(listener)

        val isPageLoaded = webViewWrapper.webView?.let { it.initialised && it.pageLoaded } ?: false

        if (isPageLoaded) {
            listener.invoke()
        }
    }

    fun addErrorHandler(handler: (errorCode: Int?, description: String?, failingUrl: String?) -> Unit) {
        errorHandlers.add(handler)
    }

    /**
     * Reapplies padding with the stored base, so only the top value changes; resetReusableWebView
     * sets it back to 0.
     */
    fun updateExtraPaddingTop(extraPaddingTopDp: Int) {
        this.extraPaddingTopDp = extraPaddingTopDp
        setPadding(paddingDp)
    }

    /**
     * Null when the media bridge has no picker wrapper; throws if the media bridge has not been
     * created.
     */
    internal val mediaPicker: MediaPicker?
        get() {
            return this.mediaWebBridge.mediaPickerWrapper?.picker
        }

    /**
     * Recognition runs in the view scope on the main dispatcher and is cancelled when the view
     * detaches.
     */
    internal fun processBitmap(bitmap: Bitmap) {
        analyticsTracker.trackImagifyRequestToRecognise()
        coroutineScope.launch { recognizeTextInBitmap(bitmap) }
    }

    /**
     * Only asks the page for its step version; no value is returned here.
     */
    fun requestStepVersionUpdate() {
        bridgeService.getStepVersion()
    }

    /**
     * Asks the page to start reporting the rendered content height.
     */
    internal fun enableRenderedHeightObservation() {
        bridgeService.setObserveRenderedContentHeight(true)
    }

    /**
     * Gets the loading and error flags computed by updateProgressStatus.
     */
    interface ProgressStatusListener {
        fun updateProgressStatus(isLoading: Boolean, isError: Boolean)
    }

    /**
     * Every method has a default implementation, so an implementation overrides only the bridges
     * it wants to replace. createBridges calls these in a fixed order each time a fresh page is
     * loaded.
     */
    interface BridgeFactory {
        /**
         * Creates the toolbar bridge
         */
        fun createToolbarBridge(): ToolbarBridge = ToolbarBridge()

        /**
         * Creates the text formatting bridge
         */
        fun createTextFormattingBridge(parser: Parser): TextFormattingBridge = TextFormattingBridge(parser)

        /**
         * Creates the link bridge
         */
        fun createEditorLinkBridge(): EditorLinkBridge = EditorLinkBridge()

        /**
         * Creates the list bridge
         */
        fun createListBridge(parser: Parser): ListBridge = ListBridge(parser)

        /**
         * Creates the media bridge
         */
        fun createMediaWebBridge(parser: Parser): MediaWebBridge = MediaWebBridge(parser)

        /**
         * Creates the lifecycle bridge
         */
        fun createLifecycleBridge(): LifecycleBridge = LifecycleBridge()

        /**
         * Creates the undo redo bridge
         */
        fun createUndoRedoBridge(): UndoRedoBridge = UndoRedoBridge()

        /**
         * Creates the content bridge
         */
        fun createContentBridge(): ContentBridge = ContentBridge()

        /**
         * Creates the analytics bridge
         */
        fun createAnalyticsBridge(): AnalyticsBridge = AnalyticsBridge()

        /**
         * Creates the typeahead bridge
         */
        fun createTypeaheadEditorBridge(parser: Parser): TypeaheadEditorBridge = TypeaheadEditorBridge(parser)

        /**
         * Creates bridge for providing promise callbacks
         */
        fun createEditorPromiseBridge(parser: Parser): EditorPromiseBridge = EditorPromiseBridge(parser)

        /**
         * Creates the bridge for collaborative editing.
         */
        fun createCollabEditingBridge(): CollabEditingHub = CollabEditingHub()

        /**
         * Creates the page title bridge.
         */
        fun createPageTitleBridge(): PageTitleBridge = PageTitleBridge()
    }
}
