/*
 * Hosts a compact rich-text editor by inflating a layout that holds an EditorLightView and a
 * MiniEditorToolbar, wiring them together from XML attributes, and forwarding its public API
 * (content, hint, limits, media, mentions, submit) to them. The view is its own LifecycleOwner:
 * attaching to a window marks it RESUMED and starts observing the emoji source and, when
 * collapsible, keyboard and toolbar state. Detaching marks it DESTROYED and removes the keyboard
 * and toolbar observers. Each keyboard or toolbar state change recomputes whether the toolbar is
 * expanded or collapsed. An EditorAnalyticsTracker records creation, first interaction and render
 * timings around these steps.
 */
package com.atlassian.mobilekit.editor.mini

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.androidextensions.isActivityDestroyed
import com.atlassian.mobilekit.atlaskit.viewgroup.ContainerFrameLayout
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.core.internal.KeyboardStateVM
import com.atlassian.mobilekit.editor.mini.internal.EditorLightView
import com.atlassian.mobilekit.editor.core.internal.KeyBoardMonitor
import com.atlassian.mobilekit.editor.mini.internal.MiniEditorToolbar
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.function.SingleExecution
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.media.MediaPickerProvider
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.servicelocator.ContextSearch

class MiniEditorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    private val analyticsTracker: EditorAnalyticsTracker
) : ContainerFrameLayout(
    context.also {
        /**
         * These calls sit inside the argument to the superclass constructor, so they run before
         * the superclass constructor and before any property initializer of this class.
         */
        analyticsTracker.trackCreationStart()
        analyticsTracker.trackCanInteractStart()
    },
    attrs,
    defStyleAttr
), LifecycleOwner, MediaPickerProvider {

    // Generates the overloads used by Java callers and XML inflation; the tracker comes from the
    // dependency context through createAnalyticsTracker.
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : this(context, attrs, defStyleAttr, defStyleRes, context.createAnalyticsTracker())

    // Observers registered with this view as owner follow this registry, which only
    // onAttachedToWindow and onDetachedFromWindow move.
    private val lifecycle = LifecycleRegistry(this)

    override fun getLifecycle(): LifecycleRegistry = lifecycle

    private var isCollapsible: Boolean = true
    private val onReadyToInteract = SingleExecution.once { analyticsTracker.trackCanInteractComplete() }
    // Kept so onDetachedFromWindow can remove exactly these instances; both stay null when the
    // view was not collapsible at attach time.
    private var keyboardStateObserver: Observer<KeyboardStateVM.KeyboardState>? = null
    private var toolbarStateObserver: Observer<EditorToolbarVM.EditorToolbarState>? = null

    internal val editorLightView: EditorLightView
    internal val miniEditorToolbar: MiniEditorToolbar
    // Read from the editor in init and handed to the toolbar, so both share one instance;
    // onEmojiProviderChanged reads isEmojiEnabled from it.
    internal var configuration: Configuration
    internal var keyBoardMonitor: KeyBoardMonitor

    val editorView: View
        get() {
            return editorLightView
        }

    val editorToolbar: View
        get() {
            // Returns the action buttons container inside the toolbar, not the toolbar itself,
            // looked up again on every access.
            return miniEditorToolbar.findViewById<LinearLayout>(R.id.actionButtonsContainer)
        }

    val submitButton: View
        get() {
            return miniEditorToolbar.findViewById<ImageButton>(R.id.actionSubmit)
        }

    /**
     * Whether the toolbar collapses while the keyboard and emoji picker are hidden and the editor is empty.
     */
    internal fun setCollapsible(isCollapsible: Boolean) {
        this.isCollapsible = isCollapsible
    }

    val content: Content
        get() = editorLightView.content

    var hint: CharSequence?
        get() = editorLightView.editorHint
        set(hint) {
            editorLightView.editorHint = hint
        }

    init {

        val inflater = LayoutInflater.from(context)
        // Attaching to this view puts the layout's children directly under it, which the
        // findViewById calls below depend on.
        inflater.inflate(
            R.layout.mini_editor,
            this,
            true
        )

        // During construction the view has no parent, so getRootView returns this view and the
        // search covers only the inflated layout.
        editorLightView =
            getRootView().findViewById(R.id.editor_view)
        miniEditorToolbar = getRootView().findViewById(
            R.id.editorToolbar
        )
        miniEditorToolbar.lifecycleOwner = this
        configuration = editorLightView.contentTypesConfiguration
        miniEditorToolbar.contentTypesConfiguration = configuration

        // Initialize layout parameters using styleable xml attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MiniEditorView, defStyleAttr, defStyleRes
        )

        // Falls back to -1 when the attribute is absent.
        editorLightView.rootViewId = typedArray.getResourceId(R.styleable.MiniEditorView_rootViewId, -1)
        editorLightView.editorHint = typedArray.getString(R.styleable.MiniEditorView_hint)
        isCollapsible = typedArray.getBoolean(R.styleable.MiniEditorView_isCollapsible, true)
        // Must run after inflation because it looks up editor_layout; animation is on unless the
        // attribute says false.
        setAnimateLayoutChanges(typedArray.getBoolean(R.styleable.MiniEditorView_animateLayoutChanges, true))
        // Recycled only after every attribute has been read.
        typedArray.recycle()
        editorLightView.setEditorToolbar(miniEditorToolbar)

        keyBoardMonitor = KeyBoardMonitor(editorLightView, this)
        // The toolbar and onAttachedToWindow use this same view model instance, so keyboard state
        // has one source.
        miniEditorToolbar.keyboardStateViewModel = keyBoardMonitor.viewModel

        analyticsTracker.trackCreationComplete()
    }

    fun setContent(content: Content) {

        analyticsTracker.trackRenderStart(content)

        editorLightView.content = content

        // Puts the caret after the last character, e.g. 12 characters of text gives selection 12;
        // the non-null assertion throws if the editor has no text.
        editorLightView.setSelection(editorLightView.text!!.length)

        // When the activity is destroyed or the observer is dead, no draw listener is added and
        // render completion is not reported.
        if (context.isActivityDestroyed().not() && viewTreeObserver.isAlive) {
            // Reports the render as complete once the new content has been drawn
            viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                override fun onDraw() {
                    // Removal is posted because a draw listener cannot be removed from within its
                    // own onDraw.
                    post { viewTreeObserver.removeOnDrawListener(this) }
                    analyticsTracker.trackRenderComplete()
                }
            })
        }
    }

    fun setAnimateLayoutChanges(animate: Boolean) {
        // A null transition turns off layout animations for the editor layout.
        findViewById<ConstraintLayout>(R.id.editor_layout).layoutTransition =
            if (animate) LayoutTransition() else null
    }

    fun setOnSubmitListener(onSubmitClicked: (Content) -> Unit) {
        editorLightView.setOnSubmitListener(onSubmitClicked)
    }

    fun clear() {
        editorLightView.clear()
    }

    fun setCharsLimit(maxCharacters: Int) {
        editorLightView.setMaxCharacters(maxCharacters)
    }

    fun insertMedia(mediaItems: List<MediaUploadItem>) {
        editorLightView.insertMedia(mediaItems)
    }

    fun setSelfMention(selfMention: (String) -> Boolean) {
        // Wraps the Kotlin lambda in the Predicate type that the editor expects.
        editorLightView.setSelfMention(Predicate(selfMention))
    }

    fun setMediaUploader(mediaUploader: MediaUploader) {
        miniEditorToolbar.setMediaUploader(mediaUploader)
    }

    // Propagates the enabled state to both the toolbar and the editor so they stay in step with
    // this container.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        miniEditorToolbar.setEnabled(enabled)
        editorLightView.isEnabled = enabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LiveData delivers only to owners that are at least STARTED, so the state is raised
        // before observing; the cast throws if the emoji source is not an EmojiViewModel.
        lifecycle.markState(Lifecycle.State.RESUMED)
        (ContextSearch.getDiContextAs(context, EmojiFactory::class.java).createEmojiSource() as EmojiViewModel).liveData
            .observe(this, Observer { this.onEmojiProviderChanged(it) })

        // isCollapsible is read at attach time, so setCollapsible takes effect on the next attach.
        if (isCollapsible) {
            val keyboardStateObserver = Observer<KeyboardStateVM.KeyboardState> {
                updateToolbarExpandedState()
            }
            keyBoardMonitor.viewModel.observeState(this, keyboardStateObserver)
            this.keyboardStateObserver = keyboardStateObserver

            val toolbarStateObserver = Observer<EditorToolbarVM.EditorToolbarState> {
                updateToolbarExpandedState()
            }
            miniEditorToolbar.viewModel.observeState(this, toolbarStateObserver)
            this.toolbarStateObserver = toolbarStateObserver
        }

        onReadyToInteract.invoke()
    }

    private fun updateToolbarExpandedState() {
        // The toolbar collapses only when the keyboard is hidden, the emoji picker is hidden and
        // the editor is empty; e.g. hidden keyboard and picker with text "hi" still expands it.
        when {
            keyBoardMonitor.viewModel.keyboardVisible ||
                miniEditorToolbar.isEmojiPickerVisible() ||
                !isEmpty -> {

                miniEditorToolbar.expand()
            }
            else -> {
                miniEditorToolbar.collapse()
            }
        }
    }

    internal fun onEmojiProviderChanged(emojiProvider: EmojiProvider) {
        // Provider updates are ignored while emoji are disabled in the configuration.
        if (configuration.isEmojiEnabled) {
            updateEmojiProvider(emojiProvider)
        }
    }

    internal fun updateEmojiProvider(emojiProvider: EmojiProvider) {
        editorLightView.setEmojiProvider(emojiProvider)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving to DESTROYED makes LiveData drop observers bound to this owner, such as the emoji
        // observer.
        lifecycle.markState(Lifecycle.State.DESTROYED)
        keyboardStateObserver?.let {
            keyBoardMonitor.viewModel.removeObserver(it)
        }
        toolbarStateObserver?.let {
            miniEditorToolbar.viewModel.removeObserver(it)
        }
    }

    val isEmpty: Boolean
        get() = editorLightView.isEmpty

    fun setOnContentChangedListener(listener: (() -> Unit)?) {
        editorLightView.contentChangedListener = listener
    }

    override fun getMediaPicker(): MediaPicker? {
        return editorLightView.getMediaPicker()
    }
}

/**
 * Looks up MiniEditorComponent through the dependency context and builds a tracker for the native
 * platform; it runs before the primary constructor.
 */
private fun Context.createAnalyticsTracker(): EditorAnalyticsTracker =
    EditorAnalyticsTracker(
        ContextSearch.getDiContextAs(this, MiniEditorComponent::class.java)
            .analyticsContextProvider(),
        PlatformType.NATIVE
    )
