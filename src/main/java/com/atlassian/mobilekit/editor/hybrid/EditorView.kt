/*
 * Hosts the hybrid editor as a ConstraintLayout. It builds either a full-page or a compact layout
 * from the EditorConfig, then hands the content view, a toolbar, a progress listener and a web
 * view holder to FullEditorView.init. Most public methods forward straight to that FullEditorView,
 * while this class handles sizing, focus reporting, header scrolling and the lifecycle. The view
 * is its own LifecycleOwner: attaching marks it RESUMED and detaching marks it DESTROYED, and
 * compact height changes are applied only while it is RESUMED. The web view holder comes from an
 * EditorViewModel scoped to the fragment or activity, and that owner's pause and destroy events
 * reset or clear the reused web view.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.atlassian.mobilekit.androidextensions.applyConstraints
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getStringFromAttributes
import com.atlassian.mobilekit.androidextensions.pxToDp
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.hybrid.databinding.CompactEditorLayoutBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.FullPageEditorLayoutBinding
import com.atlassian.mobilekit.editor.hybrid.internal.CollaborativeEditingSyncHelper
import com.atlassian.mobilekit.editor.hybrid.internal.EditorWebView
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorToolbar
import com.atlassian.mobilekit.editor.hybrid.internal.NextgenFullPageToolbar
import com.atlassian.mobilekit.editor.hybrid.internal.ProgressBarProgressStatusListener
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditingBridgeStepsCache
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.function.SingleExecution
import com.atlassian.mobilekit.hybrid.core.webViewReuseWorkaroundMode
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL_WITH_IMAGIFY
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.media.BitmapProcessor
import com.atlassian.mobilekit.module.editor.media.MediaPickerProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.atlassian.mobilekit.servicelocator.DiContextWrapper

import kotlinx.coroutines.flow.Flow

/**
 * This is the entry point of the Hybrid Editor. An [EditorView] is shown in a 'compact'
 * or 'fullPage' editor appearance.
 *
 * The editor's appearance and function are configurable through an [EditorConfig] object.
 */
@Suppress("LargeClass")
open class EditorView(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    analyticsTracker: EditorAnalyticsTracker,
    editorConfig: EditorConfig? = null,
    editorComponent: HybridEditorComponent? = null,
    private val fragment: Fragment? = null
) : ConstraintLayout(
    // Tracking starts before the view itself is constructed.
    context.also {
        /**
         * Because these calls sit inside context.also, they run while the superclass arguments are
         * evaluated, so creation, start and ready-to-interact tracking begin before any
         * ConstraintLayout setup. trackCreationComplete at the end of init and onReadyToInteract
         * close them.
         */
        analyticsTracker.trackCreationStart()
        analyticsTracker.trackStarted()
        analyticsTracker.trackReadyToInteractStart()
    },
    attrs,
    defStyleAttr
), LifecycleOwner, MediaPickerProvider, BitmapProcessor {
    // Builds the analytics tracker from the component's analytics context provider with the HYBRID
    // platform type. The component defaults to a lookup through the context, so this path always
    // passes a non-null component to the primary constructor. @JvmOverloads generates the shorter
    // overloads that Java callers and XML inflation use.
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        editorComponent: HybridEditorComponent =
            ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java),
        editorConfig: EditorConfig? = null,
        fragment: Fragment? = null
    ) : this(
        context,
        attrs,
        defStyleAttr,
        EditorAnalyticsTracker(
            editorComponent.analyticsContextProvider(),
            PlatformType.HYBRID
        ),
        editorConfig,
        editorComponent,
        fragment
    )

    // Used in place of the enclosing container's measured height only when no container id is
    // configured or no view with that id exists in the root view. Setting it re-runs
    // recomputeCompactEditorHeight right away, which returns early while neither height source
    // exists.
    var enclosingContainerHeightOverride: Int? = null
        set(value) {
            field = value
            recomputeCompactEditorHeight()
        }

    // Last focus state reported to onEditorFocusChangedListener. Null means nothing has been
    // reported yet, so the next focus event always notifies. It is reset to null on detach.
    private var hadFocusBeforeChange: Boolean? = null

    // Driven here only by attach (RESUMED) and detach (DESTROYED). The toolbars are given this
    // view as their lifecycleOwner in init.
    private val lifecycle = LifecycleRegistry(this)

    // When no component was passed, it is looked up through the context. It is used to build the
    // default config.
    private val dependencyContext = editorComponent
        ?: ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java)

    internal val config: EditorConfig = editorConfig ?: dependencyContext.createHybridEditorConfig()

    // Read once. It picks the layout branch in init and is passed to FullEditorView.init.
    private val editorAppearance = this.config.editorAppearance
    // Assigned in init before obtainWebViewHolder runs, because both the view model factory and
    // the pause observer read it.
    private val isReuseWebViewEnabled: Boolean

    // Registered on the web view only while a headerView is set; see the headerView setter.
    private var scrollListener: (Int, Int, Int, Int) -> Unit

    // Reports ready-to-interact to analytics. It is built with SingleExecution.once and invoked
    // from the editor-ready listener added at the end of init.
    @VisibleForTesting
    internal val onReadyToInteract: SingleExecution

    // Last height requested through onEditorHeightChanged. Toggling the expand button replays it,
    // so the frame is resized from the latest content height rather than from zero.
    private var lastKnownHeight: Int

    // Added in init for the compact appearance, removed and re-added on attach, and removed on
    // detach.
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private val globalFocusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener

    // Either the full-page toolbar inflated from the stub or the compact toolbar pinned to the
    // bottom. Its view model holds submitEnabled and the expanded state.
    private val editorToolbar: HybridEditorToolbar

    // Set only for the compact appearance. For full page it stays null, which turns the
    // expand-button visibility update into a no-op.
    private var expandEditorBtn: View? = null

    // Null outside the compact appearance, so onEditorHeightChanged and
    // recomputeCompactEditorHeight change nothing for full page.
    private var editorViewFrame: FrameLayout? = null

    @VisibleForTesting
    internal var fullEditorView: FullEditorView

    // Comes from EditorViewModel, so it lives in the fragment's or activity's view model store
    // rather than in this view.
    private val webViewHolder: HybridEditorWebViewHolder

    private val showSubmitButton: Boolean
        get() = (editorAppearance as? EditorAppearance.Compact)?.showSubmitButton ?: false

    private val hint: String?
        get() = this.config.placeholder

    val isContentSubmittable: Boolean
        get() = fullEditorView.isContentSubmittable

    // Compact content view, added into the editor frame in init. Its padding and background are
    // cleared.
    private fun inflateCompactEditorFullEditorView(): FullEditorView =
        FullEditorView(context, config = config).apply {
            id = R.id.editorView
            setPadding(0, 0, 0, 0)
            background = null
            contentDescription = context.getString(R.string.editor_compact_input_label)
        }

    // Adds itself to this layout first, so layoutParams is non-null when it is adjusted
    // afterwards. It then matches the parent's width, wraps its height and has its bottom pinned
    // to the parent's bottom.
    private fun inflateCompactEditorToolbar(): NextgenFullPageToolbar =
        NextgenFullPageToolbar(context, config = config).apply {
            id = R.id.editorToolbar
            this@EditorView.addView(this)
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            this@EditorView.applyConstraints(null) {
                connect(R.id.editorToolbar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

    // Height callback from FullEditorView for the compact appearance, taking a content height in
    // dp or null. The request passes through dpToPx and is clamped between the collapsed min and
    // max dimensions. The frame then gets the available height (when expanded, or when the clamped
    // value exceeds it) or the clamped value. Example: 300dp at density 3 is 900px; with min 150
    // and max 600 it clamps to 600; a 1000px container minus a 200px toolbar leaves 800, so the
    // frame becomes 600.
    private fun onEditorHeightChanged(newHeight: Int?) {
        // Ignored before attach and after detach, and lastKnownHeight is left unchanged in that
        // case.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // Animate the height change.
        val changeBoundsTransition = ChangeBounds().apply {
            duration = 200
        }
        // Animates on the enclosing container when it can be found, so its other children move
        // with the editor; otherwise it animates only this view.
        val viewGroup = enclosingContainerId
            ?.let { rootView.findViewById<ViewGroup>(it) }
            ?: this
        TransitionManager.beginDelayedTransition(viewGroup, changeBoundsTransition)
        // A null request keeps the previous lastKnownHeight, yet it is still applied below as 0dp,
        // which clamps to the collapsed minimum.
        newHeight?.let {
            lastKnownHeight = it
        }

        editorViewFrame?.apply {
            val linearLayoutParams = layoutParams as LayoutParams
            val requestedControllableHeight = context.dpToPx(newHeight ?: 0)
            val minHeight = resources.getDimension(R.dimen.compact_editor_collapsed_min_height).toInt()
            val collapsedMaxHeight = resources.getDimension(R.dimen.compact_editor_collapsed_max_height).toInt()
            val compactControllableHeight = requestedControllableHeight.coerceIn(minHeight, collapsedMaxHeight)
            val compactMaxHeight = calculateAvailableHeight()
            // When no container height is available, expansion has no effect and the clamped
            // height is used.
            val newControllableHeight = when {
                compactMaxHeight != null && isExpandedCompact -> {
                    fullEditorView.layoutParams = (fullEditorView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = compactMaxHeight
                    }
                    compactMaxHeight
                }
                compactMaxHeight != null && compactControllableHeight > compactMaxHeight -> {
                    fullEditorView.layoutParams = (fullEditorView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = compactMaxHeight
                    }
                    compactMaxHeight
                }
                else -> {
                    // Below the available height, the inner view keeps the collapsed max height
                    // while the frame takes the clamped value.
                    fullEditorView.layoutParams = (fullEditorView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = resources.getDimension(R.dimen.compact_editor_collapsed_max_height).toInt()
                    }
                    compactControllableHeight
                }
            }

            linearLayoutParams.height = newControllableHeight
            layoutParams = linearLayoutParams
        }
    }

    // Runs after each layout pass and whenever the override changes. When the frame is taller than
    // the available height, or the editor is expanded and not exactly at it, both frame and inner
    // view are set to the available height, floored at the collapsed minimum. Example: available
    // 800, frame 900 → both become 800. If the toolbar outgrows the container and the available
    // height is negative, both take the collapsed minimum.
    private fun recomputeCompactEditorHeight() {
        val compactMaxHeight = calculateAvailableHeight() ?: return
        val boundedHeight = compactMaxHeight.coerceAtLeast(
            resources.getDimension(R.dimen.compact_editor_collapsed_min_height).toInt()
        )
        editorViewFrame?.takeIf {
            it.height > boundedHeight ||
                (isExpandedCompact && it.height != boundedHeight)
        }?.let { frame ->
            fullEditorView.layoutParams = (fullEditorView.layoutParams as FrameLayout.LayoutParams).apply {
                height = boundedHeight
            }
            frame.layoutParams = (frame.layoutParams as LayoutParams).apply {
                height = boundedHeight
            }
        }
    }

    /**
     * If the editor is configured to display a submit button and the appearance is [EditorAppearance.Compact],
     * use this function to enable or disable the button.
     */
    var isSubmitButtonEnabled: Boolean
        get() = editorToolbar.viewModel.submitEnabled
        set(value) {
            // Stored in the toolbar's view model, so the getter returns whatever the toolbar
            // currently holds.
            editorToolbar.viewModel.submitEnabled = value
        }

    /**
     * Listener that is notified when the state of the submit button may need to change.
     */
    var shouldEnableSubmitButtonListener: ((Boolean, Boolean) -> Unit)?
        get() = fullEditorView.shouldEnableSubmitButtonListener
        set(value) {
            fullEditorView.shouldEnableSubmitButtonListener = value
        }

    private val enclosingContainerId: Int?
        get() = (editorAppearance as? EditorAppearance.Compact)?.enclosingContainerId

    /**
     * Observes changes in the document state.
     */
    val stepVersion: Flow<Int>
        get() = fullEditorView.stepVersion

    // Looks up the container from the root view by id and uses its measuredHeight, which is 0
    // before the first measure pass. The override is used only when the id is missing or not
    // found.
    private fun enclosingContainerHeight(): Int? {
        return enclosingContainerId
            ?.let { rootView.findViewById<ViewGroup>(it) }
            ?.measuredHeight
            ?: enclosingContainerHeightOverride
    }

    // Container height minus the toolbar's current height, or null when there is no container
    // height. It can be negative when the toolbar is taller than the container.
    private fun calculateAvailableHeight(): Int? {
        val enclosingContainerHeight = enclosingContainerHeight() ?: return null
        return enclosingContainerHeight - editorToolbar.height
    }

    /**
     * Returns the raw content of the document.
     */
    val rawContent: String?
        get() = fullEditorView.rawContent

    /**
     * Sets the editor content from a JSON string.
     */
    fun setContent(contentJson: String) {
        fullEditorView.setContent(contentJson)
    }

    /*
    * Initialise collaborative editing
    */
    fun startCollaborativeEditing(collabConfig: CollabConfig) {
        fullEditorView.startCollaborativeEditing(collabConfig)
    }

    internal fun startCollaborativeEditing(collabConfig: CollabConfig, collabEditSyncListener: () -> Unit) {
        fullEditorView.startCollaborativeEditing(collabConfig, collabEditSyncListener)
    }

    /*
    * Stop collaborative editing
    */
    fun stopCollaborativeEditing() {
        fullEditorView.stopCollaborativeEditing()
    }

    /*
    * Allow broadcast title changes
    */
    fun broadcastTitleChange(title: String) {
        fullEditorView.broadcastTitleChange(title)
    }

    /*
    * Set collaborative edit listener
    */
    fun setCollaborativeEditListener(listener: CollaborativeEditListener) {
        fullEditorView.setCollaborativeEditListener(listener)
    }

    /**
     * Clears the content of the editor view.
     */
    fun clear() {
        fullEditorView.clear()
    }

    // Returns the concrete LifecycleRegistry, whose state only attach and detach change.
    override fun getLifecycle(): LifecycleRegistry {
        return lifecycle
    }

    /**
     * Sets the padding for the content inside editor view
     * @param paddingDp - padding in dp to be used
     */
    fun setPadding(paddingDp: Int) {
        fullEditorView.setPadding(paddingDp)
    }

    /*
    * If provided, called when user clicks on a link in the editor view
    */
    fun setOnLinkClickedListener(onLinkOpenClicked: ((link: String?) -> Unit)?) {
        fullEditorView.onLinkOpenClickedListener = onLinkOpenClicked
    }

    // Disabling a ViewGroup does not disable its children, so the toolbar and content view are
    // updated explicitly.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editorToolbar.isEnabled = enabled
        fullEditorView.isEnabled = enabled
    }

    // Init already added the layout listener for compact, so it is removed before being added.
    // Adding it twice would run the recompute twice per layout pass, and re-attaching after a
    // detach restores it.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle.currentState = Lifecycle.State.RESUMED
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)
        if (editorAppearance is EditorAppearance.Compact) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    // The toolbar expands while focus is anywhere inside this view, including children, and
    // collapses otherwise.
    private fun updateToolbarExpandedState() {
        if (hasFocus()) {
            editorToolbar.expand()
        } else {
            editorToolbar.collapse()
        }
    }

    // Listeners are removed before super while the view tree observer is still the attached one.
    // Clearing hadFocusBeforeChange makes the first focus event after the next attach notify
    // again.
    override fun onDetachedFromWindow() {
        viewTreeObserver.apply {
            removeOnGlobalLayoutListener(globalLayoutListener)
            removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        }
        super.onDetachedFromWindow()
        lifecycle.currentState = Lifecycle.State.DESTROYED
        hadFocusBeforeChange = null
    }

    /**
     * Inserts media items into this editor view.
     *
     * @param items media items to insert, e.g. [MediaUploadItem.Video]
     */
    fun insertMedia(items: List<MediaUploadItem>) {
        fullEditorView.insertMedia(items)
    }

    /**
     * Sets a listener that receives updates of the current content of the Editor as JSON.
     *
     * @param onContentJsonChanged  Listener receiving updates.
     */
    fun setOnContentJsonChangedListener(onContentJsonChanged: ((contentJson: String) -> Unit)?) {
        // Null content reaches the listener as an empty string. Passing a null listener still
        // installs a wrapper, which then does nothing.
        fullEditorView.setOnContentChangeListener { onContentJsonChanged?.invoke(it.orEmpty()) }
    }

    /**
     * Adds a listener which is called when the underlying webpage has loaded.
     */
    fun addOnPageLoadedListener(listener: () -> Unit) {
        fullEditorView.addOnPageLoadedListener(listener)
    }

    /**
     * Adds a listener which is called when the editor is ready.
     */
    fun addOnEditorReadyListener(listener: () -> Unit) {
        fullEditorView.addOnEditorReadyListener(listener)
    }

    /**
     * Adds a handler that is called with an error code and messages when the editor reports an error.
     */
    fun addErrorHandler(handler: (Int?, String?, String?) -> Unit) {
        fullEditorView.addErrorHandler(handler)
    }

    /**
     * If you're providing a custom bundle in EditorConfig, then you should use this
     */
    fun setBridgeBundlePath(path: String) {
        // The given directory gets /editor.html appended, so the path must not already name the
        // file.
        fullEditorView.setBridgeBundlePath("$path/editor.html")
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Does nothing when the editor has no options menu delegate; the same holds for
        // onPrepareOptionsMenu.
        fullEditorView.optionsMenuDelegate?.onCreate(menu, inflater)
    }

    fun onPrepareOptionsMenu(menu: Menu) {
        fullEditorView.optionsMenuDelegate?.onPrepare(menu)
    }

    /**
     * Returns true if the menu item was handled by the editor.
     */
    fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
        fullEditorView
            .optionsMenuDelegate
            ?.onItemSelected(menuItem) ?: false

    var mediaToolbarCallback: MediaToolbarCallback
        get() = fullEditorView.mediaToolbarCallback
        set(value) {
            fullEditorView.mediaToolbarCallback = value
        }

    /**
     * Lets the toolbar handle the release of the back key before the IME receives it.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean =
        (
            event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP &&
                editorToolbar.onBackKey()
            ) || super.dispatchKeyEventPreIme(event)

    /**
     * Used to manually trigger the keyboard display and the editing mode
     */
    fun displayKeyboard() {
        fullEditorView.displayKeyboard(true)
    }

    /**
     * Sets the identifier of the container of the content being edited.
     */
    fun setContainerId(containerId: String) {
        fullEditorView.containerId = containerId
    }

    /**
     * Sets the identifier of the object being edited.
     */
    fun setObjectId(objectId: String) {
        fullEditorView.objectId = objectId
    }

    // Releases the reused web view state so that it is reset for the next editor.
    private fun reset() {
        // Touches only the holder and the web view, not this view's own fields. It is called from
        // the pause observer in obtainWebViewHolder.
        webViewHolder.needToResetWebView = true
        webViewHolder.mediaUploader = null
        fullEditorView.resetReusableWebView()
        webViewHolder.webHelper.bridgesConnector.releaseBridgeDependencies(true)
    }

    // Built from config flags and the theme name; passed to EditorViewModel when the view model is
    // first created.
    internal fun generateWebViewHolderKey(): String = generateWebViewHolderKeyForConfig(context, config)

    override fun getMediaPicker() = fullEditorView.mediaPicker

    private fun obtainWebViewHolder(): HybridEditorWebViewHolder {
        // The fragment takes priority over the activity for both the lifecycle and the view model
        // scope. With neither, construction fails with "No activity", which also means the !!
        // below cannot throw.
        val activity = context.resolveActivity()
        val activityFragment = (activity as? FragmentActivity)

        val lifecycleOwner: LifecycleOwner = fragment ?: activityFragment
            ?: error("No activity")

        val viewModelStoreOwner = fragment ?: activityFragment

        // addObserver returns Unit, so the let only orders registration before the view model
        // lookup. The value kept is the holder, not the view model.
        val viewModel = lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Checking isRemoving or isFinishing separates a final pause from a pause while
                // the app goes to the background or the owner is recreated. Only the final one
                // resets the reused web view.
                if (isReuseWebViewEnabled) {
                    val isRemoving = fragment?.isRemoving ?: activityFragment?.isFinishing
                    if (isRemoving == true) {
                        reset()
                    }
                }
            }

            // Nothing is cleared when there is no web view.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                fullEditorView.webViewWrapper.getWebView()?.clearReferences()
            }
        }).let {
            // ViewModelProvider returns the existing EditorViewModel for this owner when there is
            // one, so the factory runs only on first creation, and a view rebuilt in the same
            // owner gets the same holder.
            ViewModelProvider(
                viewModelStoreOwner!!,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // This factory builds nothing but EditorViewModel.
                        require(modelClass == EditorViewModel::class.java)
                        return EditorViewModel(
                            context,
                            generateWebViewHolderKey(),
                            isReuseWebViewEnabled
                        ) as T
                    }
                }
            ).get(EditorViewModel::class.java)
                .webViewHolder
        }

        // Applied only when the web view library reports FORCE_DARK support. The strategy limits
        // darkening to the page's own dark theme, and force dark is switched on or off from the
        // themeName attribute.
        if (config.useAlternateDarkMode) {
            fullEditorView.webViewWrapper.withWebView {
                val s = it.settings
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                        WebSettingsCompat.setForceDarkStrategy(
                            s,
                            WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                        )
                    }
                    if (context.getStringFromAttributes(R.attr.themeName) == "dark") {
                        WebSettingsCompat.setForceDark(s, WebSettingsCompat.FORCE_DARK_ON)
                    } else {
                        WebSettingsCompat.setForceDark(s, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                }
            }
        }
        return viewModel
    }

    /**
     * If implemented, it will be called before inserting the bitmap in the Editor.
     */
    override fun processBitmap(bitmap: Bitmap) {
        fullEditorView.processBitmap(bitmap)
    }

    companion object {
        /**
         * Created lazily once per process and shared by every syncCollaborativeEditingChanges
         * call.
         */
        private val collaborativeEditingSyncHelper: CollaborativeEditingSyncHelper by lazy {
            CollaborativeEditingSyncHelper()
        }

        /**
         * Any difference in these flags or in the theme name yields a different key.
         */
        fun generateWebViewHolderKeyForConfig(context: Context, config: EditorConfig) =
            "isQuickInsertEnabled=${config.isQuickInsertEnabled}, " +
                "themeName=${context.getStringFromAttributes(R.attr.themeName)}" +
                "isLightDarkThemingEnabled=${config.isLightDarkThemingEnabled}" +
                "isLegacyMobileMacrosEnabled=${config.isLegacyMobileMacrosEnabled}"

        fun syncCollaborativeEditingChanges(
            activity: AppCompatActivity,
            editorComponent: HybridEditorComponent =
                ContextSearch.getDiContextAs(activity, HybridEditorComponent::class.java),
            onSyncCompleteCallback: ((Int, Int) -> Unit)? = null
        ) {
            // The account id is null when no provider is available; the steps cache is created
            // with it either way.
            val accountId = editorComponent.provideAccountIdProvider()?.getAccountId()
            Sawyer.unsafe.v("EditorView", "Syncing offline changes for $accountId")

            val collabEditingStepsCache = CollabEditingBridgeStepsCache(activity, accountId)

            collaborativeEditingSyncHelper.syncCollaborativeEditingChanges(
                activity,
                editorComponent,
                collabEditingStepsCache,
                onSyncCompleteCallback
            )
        }
    }

    init {
        // A non-null workaround mode turns reuse off regardless of config and is reported to
        // analytics.
        val reuseWebViewWorkaroundMode = context.webViewReuseWorkaroundMode()
        isReuseWebViewEnabled = if (reuseWebViewWorkaroundMode != null) {
            analyticsTracker.trackWebViewReuseDisabled(reuseWebViewWorkaroundMode)
            false
        } else {
            this.config.isReuseWebViewEnabled
        }

        // This listener receives the scroll events from the full editor view, which is the editor webpage.
        // The header view is translated by the same amount, but never further than its measured height.
        scrollListener = { _, scrollY, _, _ ->
            headerView?.apply {
                // Example: with a header 120px tall, scrollY 50 gives translationY -50, and
                // scrollY 300 gives -120.
                translationY = -(measuredHeight.coerceAtMost(scrollY).toFloat())
            }
        }

        onReadyToInteract = SingleExecution.once { analyticsTracker.trackReadyToInteract() }

        // Starts at the collapsed minimum dimension until the first height callback.
        lastKnownHeight = resources.getDimension(R.dimen.compact_editor_collapsed_min_height).toInt()

        // Keeps the compact editor height in line with the available height after each layout pass.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { recomputeCompactEditorHeight() }

        globalFocusChangeListener = object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                // The toolbar follows focus only when collapsing is enabled; the focus callback
                // below runs either way.
                if (config.isCollapsibleEnabled) {
                    updateToolbarExpandedState()
                }

                // Read when the event fires, so a listener set after construction is still used.
                onEditorFocusChangedListener?.let { listener ->
                    val hasFocus = hasFocus()
                    // Only notify when the focus state actually changed.
                    if (hadFocusBeforeChange == null || hadFocusBeforeChange != hasFocus) {
                        hadFocusBeforeChange = hasFocus
                        listener(hasFocus)
                    }
                }
            }
        }

        setBackgroundColor(context.getColorFromAttributes(R.attr.editorCoreBackground))
        // When a component was passed explicitly, the inflater's context is wrapped with it;
        // otherwise the plain context is used.
        val inflater = context
            .let { if (editorComponent != null) DiContextWrapper.wrap(it, editorComponent) else it }
            .run { LayoutInflater.from(this) }
        // Each branch assigns editorToolbar and returns the progress bar and content view, all of
        // which fullEditorView.init needs below.
        val (progressBar, fullEditorView) = when (editorAppearance) {
            is EditorAppearance.FullPage -> {
                this.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
                val binding = FullPageEditorLayoutBinding.inflate(inflater, this)
                // The stub gets the toolbar layout before it is inflated. customToolbarContainer
                // is handed over only when the binding has it.
                binding.editorToolbar.setLayoutResource(R.layout.nextgen_toolbar_stub)
                editorToolbar = (binding.editorToolbar.inflate() as NextgenFullPageToolbar).apply {
                    contentTypesConfiguration =
                        Configuration(
                            CONTENT_ENABLED_ALL_WITH_IMAGIFY,
                            context
                        )
                    lifecycleOwner = this@EditorView
                    binding.customToolbarContainer?.let {
                        customToolbarContainer = it
                    }
                }
                binding.progressBar to binding.editorView
            }
            is EditorAppearance.Compact -> {
                // The compact editor wraps its content in height; onEditorHeightChanged then sets
                // the frame's height.
                this.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                )

                val binding = CompactEditorLayoutBinding.inflate(inflater, this)
                val editorView = inflateCompactEditorFullEditorView().also {
                    binding.editorViewFrame.addView(it)
                    (it.layoutParams as FrameLayout.LayoutParams)
                        .apply {
                            // The inner view starts at the collapsed max height in pixels.
                            height = context.resources.getDimensionPixelSize(R.dimen.compact_editor_collapsed_max_height)
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }.also { layoutParams -> it.layoutParams = layoutParams }
                }
                editorToolbar = inflateCompactEditorToolbar().apply {
                    contentTypesConfiguration = Configuration(CONTENT_ENABLED_ALL_WITH_IMAGIFY, context)
                    lifecycleOwner = this@EditorView
                }

                expandEditorBtn = binding.expandEditorBtn.apply {
                    setOnClickListener {
                        // Toggles between the collapsed and the expanded compact editor.
                        toggle()
                        // Reads isChecked after toggle, so the new expanded state is stored before
                        // the height is recomputed with lastKnownHeight.
                        isExpandedCompact = isChecked
                        onEditorHeightChanged(lastKnownHeight)
                    }
                }
                editorViewFrame = binding.editorViewFrame
                binding.progressBar to editorView
            }
        }
        // Assigned before obtainWebViewHolder, whose destroy observer and dark mode block use
        // fullEditorView.
        this.fullEditorView = fullEditorView
        this.webViewHolder = obtainWebViewHolder()
        val progressBarProgressStatusListener = ProgressBarProgressStatusListener(progressBar)
        if (editorAppearance is EditorAppearance.Compact) {
            // Only the compact appearance passes onEditorHeightChanged as the height callback.
            fullEditorView.init(
                analyticsTracker,
                this,
                webViewHolder,
                editorToolbar,
                progressBarProgressStatusListener,
                editorAppearance,
                ::onEditorHeightChanged,
                false
            )
            fullEditorView.addOnPageLoadedListener {
                // Start observing the rendered height only once the page has loaded.
                this@EditorView.fullEditorView.enableRenderedHeightObservation()
            }
            // First registration; onAttachedToWindow removes and re-adds this listener.
            getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener)
        } else if (editorAppearance is EditorAppearance.FullPage) {
            fullEditorView.init(
                analyticsTracker,
                this,
                webViewHolder,
                editorToolbar,
                progressBarProgressStatusListener,
                editorAppearance
            )
        }

        if (config.isCollapsibleEnabled) {
            // Sets the initial toolbar state from the current focus.
            updateToolbarExpandedState()
        }

        if (config.enableFullscreenExpand) {
            // Keeps the expand button visible only while the toolbar state is expanded. For full
            // page the button is null and nothing changes.
            editorToolbar.viewModel.observeState(this) { state ->
                expandEditorBtn?.isVisible = state.expanded
            }
        }

        // The send is tracked even when onSubmitListener is null. The listener is read at submit
        // time, so it can be set after construction.
        fullEditorView.onSubmitListener = { contentJson ->
            analyticsTracker.trackSend()
            onSubmitListener?.invoke(contentJson)
        }
        analyticsTracker.trackCreationComplete()
        // Invokes the once-only ready-to-interact tracking on editor ready.
        addOnEditorReadyListener { onReadyToInteract() }
    }

    // Initializers declared after init run after the init block. Init itself does not read these
    // properties; only the listeners it registers read them later.
    private var isExpandedCompact: Boolean = false

    /**
     * Header view added as a child of [EditorView] above the editor content. It moves along
     * with the editor while the content is scrolled.
     */
    var headerView: View? = null
        set(value) {
            // The previous header is removed from this layout before the new one is added.
            field?.let {
                removeView(it)
            }

            if (value != null) {
                // When the header's bottom moves, the editor's top padding is set to the header's
                // measured height in dp, so the content starts below the header.
                value.addOnLayoutChangeListener {
                        v, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom != oldBottom) {
                        fullEditorView.updateExtraPaddingTop(v.context.pxToDp(v.measuredHeight))
                    }
                }
                // Index 1 puts the header right after the first child in child order, with a
                // full-width wrap-content size and its top pinned to the parent's top.
                addView(value, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                applyConstraints(null) {
                    connect(value.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
                // The scroll listener is added only when no header was set before, so swapping
                // headers keeps a single registration.
                field ?: fullEditorView.addWebViewScrollChangeListener(scrollListener)
            } else {
                (field ?: Unit).also {
                    fullEditorView.updateExtraPaddingTop(0)
                    fullEditorView.removeWebViewScrollChangeListener(scrollListener)
                }
            }
            field = value
        }

    /**
     * Defines the callback that is called when the editor view gains or loses focus.
     */
    var onEditorFocusChangedListener: ((hasFocus: Boolean) -> Unit)? = null

    /**
     * Defines the callback that is called when the editor content is submitted.
     */
    var onSubmitListener: ((String) -> Unit)? = null
}
