package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.annotation.VisibleForTesting
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.MediaBuilder
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.restartInput
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.mini.MiniEditorComponent
import com.atlassian.mobilekit.editor.mini.OnBackKeyListener
import com.atlassian.mobilekit.editor.mini.R
import com.atlassian.mobilekit.editor.mini.SelectionAwareEditText
import com.atlassian.mobilekit.elements.typeahead.TypeaheadService
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.actions.ActionDecisionMarkerSpanner
import com.atlassian.mobilekit.module.actions.ActionMarkerSpan
import com.atlassian.mobilekit.module.actions.DecisionMarkerSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.ContentToMediaAdapter
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.EditorCallback
import com.atlassian.mobilekit.module.editor.OnActionMenuItemClickListener
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.media.MediaServicesHub
import com.atlassian.mobilekit.module.editor.render.ActionRenderFactory
import com.atlassian.mobilekit.module.editor.render.DecisionRenderFactory
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.editor.render.span.NonEditableSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.EmojiTypeahead
import com.atlassian.mobilekit.module.emoji.toEmojiCodePoints
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mentions.MentionTypeahead
import com.atlassian.mobilekit.module.mentions.UserContext
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.render.MarkSwitcher
import com.atlassian.mobilekit.renderer.core.render.PlainRender
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.UrlMark
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.google.gson.Gson
import kotlin.math.max

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:chain-method-continuation")
open class EditorLightView
/**
 * The default defStyle is the appcompat editTextStyle attribute, so a view inflated from XML
 * without a style still gets EditText styling.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle,
) : SelectionAwareEditText(
        context,
        attrs,
        defStyle,
    ),
    ToolbarCallback,
    MentionTypeahead.MentionEnabledListener,
    OnBackKeyListener,
    EmojiTypeahead.EmojiTypeaheadEventListener {
    // A single listener instance is handed to every InputConnection wrapper built in
    // onCreateInputConnection, so images committed by any keyboard session end up in insertMedia.
    private val inputConnectionContentListener: ContentListener = ContentListener()
    // The same Watcher instance is added as the TextWatcher in init and also installed as the
    // InputFilter, so it sees the text both before and after each change.
    private val textWatcher: Watcher = Watcher()
    // Becomes true when the first insertion at offset 0 is seen in beforeTextChanged, is reset
    // after submit and is kept across instance state saves. trackStopped on detach fires only
    // while it is true.
    private var isStartEventTracked = false
    private var onSubmitListener: ((Content) -> Unit)? = null
    // Passed together with objectId to every action and decision marker that this view applies.
    // Both values are private and are not reassigned in this class.
    private var containerId = ""
    private var objectId = ""

    @VisibleForTesting
    internal var editorToolbar: MiniEditorToolbar? = null
        private set
    // Created only when media is enabled, either by initContentHubs during init or later by
    // setConfiguration. callIfMediaEnabled dereferences it with !! whenever isMediaEnabled is
    // true.
    private var mediaServicesHub: MediaServicesHub? = null
    private var mentionTypeahead: MentionTypeahead
    // Read by Watcher.getEmojiSpan. While it is null, every emoji that passes the filter gets a
    // StandardEmojiMarker instead of an EmojiSpan.
    private var emojiProvider: EmojiProvider? = null
    private val emojiTypeahead: EmojiTypeahead
    private val typeaheadService: TypeaheadService
    private val component: MiniEditorComponent
    // One instance is registered for both TASKLIST and DECISIONLIST in init.
    internal val itemListRenderFactory = ItemListRenderFactory()

    private val emojiGetter: EmojiGetter
    private val analyticsContextProvider: AnalyticsContextProvider
    private val tracker: EditorAnalyticsTracker

    // Starts as the bitwise AND of the component's capability bits and the XML contentTypes bits.
    // setConfiguration can replace it later.
    internal var contentTypesConfiguration: Configuration

    // Used to render Content into the Editable (setContentForEditText, updateUnknownEmojis), to
    // append text to a DocumentBuilder, and to walk a document in getAllMedia.
    private val renderer: Renderer

    var editorHint: CharSequence? = null
        set(value) {
            // hint is set as well as the field because EditorLightSpanWatcher clears the visible
            // hint while markers exist and restores it later from editorHint.
            hint = value
            field = value
        }

    private fun documentBuilderForEditTextContent(): DocumentBuilder {
        val text = trimInvisibleTrailingCharacter(text!!).trim()
        var builder = Content.document()
        // For empty trimmed text no paragraph is appended, so the builder holds only the bare
        // document.
        if (text.isNotEmpty()) {
            builder = renderer.append(text as Spanned, builder)
        }
        return builder
    }

    var content: Content
        get() {
            val builder = documentBuilderForEditTextContent()
            // Media comes after the text, so an attached media group always ends the built
            // document.
            appendMediaItemsIfToolbarExists(builder)
            val content = builder.build()
            // A document whose content list is null is swapped for Content.emptyContent(), so
            // callers never get a document without a list.
            return if (content.content == null) Content.emptyContent() else content
        }
        set(content) {
            // After rendering, the mention typeahead is switched to EDIT context, whereas clear()
            // switches it to NEW.
            doSetContent(content)
            mentionTypeahead.setUserContext(UserContext.EDIT)
        }

    val isEmpty: Boolean
        get() {
            val textIsEmpty = text!!.isEmpty()
            // Without a toolbar or media controller, the media count is taken as 0.
            val mediaItemsCount = editorToolbar?.mediaRecyclerViewController?.getTotalItemCount() ?: 0
            return textIsEmpty && mediaItemsCount == 0
        }

    val isMediaEnabled: Boolean get() {
        return contentTypesConfiguration.isMediaEnabled
    }

    /**
     * Obtains the MiniEditorView styled attributes; subclasses may override it.
     */
    open fun getTypedArray(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ): TypedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.MiniEditorView,
        defStyle,
        0,
    )

    // Holds -1 when the MiniEditorView_rootViewId attribute is absent, and init logs a warning in
    // that case.
    var rootViewId: Int = -1

    init {
        // The DI component must be found first because every provider, tracker and factory below
        // comes from it.
        component = ContextSearch.getDiContextAs(context, MiniEditorComponent::class.java)

        var array: TypedArray? = null
        // The finally block recycles the TypedArray even if reading an attribute or building the
        // Configuration throws.
        try {
            array = getTypedArray(context, attrs, defStyle)
            rootViewId = array.getResourceId(R.styleable.MiniEditorView_rootViewId, -1)

            if (rootViewId == -1) {
                Sawyer.unsafe.w(
                    "EditorLight",
                    "id for layout root view is not set. Might lead to incorrect emoji picker show/dismiss behavior",
                )
            }
            // Falls back to CONTENT_ENABLED_ALL when the attribute is missing. Because of the AND,
            // a content type is enabled only if both the component capabilities and the XML bits
            // include it.
            val selectedBits = array.getInt(R.styleable.MiniEditorView_contentTypes, CONTENT_ENABLED_ALL)
            contentTypesConfiguration = Configuration(component.createConfigurationCapabilities().configuration and selectedBits, context)
        } finally {
            array?.recycle()
        }
        addTextChangedListener(textWatcher)
        val spanWatcher = EditorLightSpanWatcher()
        // Every editable created for this view carries the span watcher over its whole range
        setEditableFactory(
            object : Editable.Factory() {
                override fun newEditable(source: CharSequence): Editable {
                    val editable = super.newEditable(source)
                    // The span is INCLUSIVE_INCLUSIVE so that text inserted at either end still
                    // falls inside it, keeping every span added anywhere in the text visible to
                    // the watcher.
                    editable.setSpan(spanWatcher, 0, editable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    return editable
                }
            },
        )
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Assigning a new array replaces any filters set before this point, such as ones from XML
        // attributes. setMaxCharacters later appends to this array.
        filters = arrayOf<InputFilter>(textWatcher)

        // Runs after contentTypesConfiguration is assigned, because each ContentType predicate
        // reads isMediaEnabled.
        initContentHubs(component)
        analyticsContextProvider = component.analyticsContextProvider()
        tracker = EditorAnalyticsTracker(analyticsContextProvider, PlatformType.NATIVE)
        emojiGetter = component.createEmojiGetter()
        renderer = Renderer(
            context,
            null,
            emojiGetter,
            analyticsContextProvider,
        )
        renderer.apply {
            // DOC uses DocumentRender so that no block line break is written just before a
            // trailing media group.
            registerFor(Type.DOC, RenderFactory { DocumentRender(it) })
            registerFor(Type.PARAGRAPH, RenderFactory { object : TypeRender(it) {} })
            registerFor(Type.MEDIAGROUP, RenderFactory { object : TypeRender(it) {} })
            // Media nodes write nothing into the Editable. Media is shown by the toolbar's media
            // controller, not inline in the text.
            registerFor(
                Type.MEDIA,
                RenderFactory {
                    object : PlainRender(it) {
                        override fun from(
                            out: Editable,
                            content: Content,
                        ) {
                        }
                    }
                },
            )
            // Task and decision lists share one factory, while their items get renders that apply
            // the matching marker once the item's text is written.
            registerFor(Type.TASKLIST, itemListRenderFactory)
            registerFor(Type.TASKITEM, createActionRenderFactory())
            registerFor(Type.DECISIONLIST, itemListRenderFactory)
            registerFor(Type.DECISIONITEM, createDecisionRenderFactory())
        }

        val mentionProvider = component.createMentionProvider()
        mentionTypeahead = MentionTypeahead(context, this, mentionProvider, analyticsContextProvider)
        mentionTypeahead.mentionEnabledListener(this)
        // The self-mention check delegates to renderer.selfMention, which setSelfMention fills in.
        // It answers false while nothing has been set.
        mentionTypeahead.selfMention { id -> renderer.selfMention?.invoke(id) ?: false }

        val sharedPreferences = DefaultEmojiPreferences.getSharedInstance(context)
        val emojiLoader = component.createLoader()
        // A second EmojiGetter is created for the typeahead, separate from emojiGetter, which the
        // renderer and Watcher use.
        val emojiGetter2 = component.createEmojiGetter()
        emojiTypeahead = EmojiTypeahead(
            context,
            this,
            sharedPreferences,
            emojiLoader,
            emojiGetter2,
            provider = analyticsContextProvider,
        )

        // Both typeaheads go into one service, which is attached to the editor in
        // onAttachedToWindow and detached in onDetachedFromWindow.
        val builder = TypeaheadService.Builder(this)
        builder.register(mentionTypeahead)
        builder.register(emojiTypeahead)
        typeaheadService = builder.build()

        // Copies the hint read from XML into editorHint so the span watcher can restore it after
        // markers are removed.
        editorHint = hint

        // Routes back key events to onBackKey, where the mention typeahead and then the toolbar
        // may consume them.
        addOnKeyListener(this)
    }

    private fun createActionRenderFactory() = ActionRenderFactory { renderer ->
        object : TypeRender(renderer) {
            // After the base end, start and end give the range written for this item, so the
            // action marker covers exactly the item's rendered text and the toolbar shows action
            // mode.
            override fun end(out: Editable, content: Content) {
                super.end(out, content)
                ActionDecisionMarkerSpanner.applyActionMarker(context, containerId, objectId, out, start, end, analyticsContextProvider)
                editorToolbar?.viewModel?.actionActive = true
            }
        }
    }

    private fun createDecisionRenderFactory() = DecisionRenderFactory { renderer ->
        object : TypeRender(renderer) {
            // Decision items get the same treatment: the decision marker covers the item's
            // rendered range and the toolbar's decisionActive flag is set.
            override fun end(out: Editable, content: Content) {
                super.end(out, content)
                ActionDecisionMarkerSpanner.applyDecisionMarker(context, containerId, objectId, out, start, end, analyticsContextProvider)
                editorToolbar?.viewModel?.decisionActive = true
            }
        }
    }

    private fun initContentHubs(editorComponent: MiniEditorComponent) {
        // Runs each ContentType enabler whose predicate holds for this view. MEDIA is the only
        // entry, so this creates the media hub only when media is enabled.
        for (contentType in ContentType.values()) {
            if (contentType.isEnabled.apply(this)) {
                contentType.enabler(this, editorComponent)
            }
        }
    }

    @VisibleForTesting
    internal enum class ContentType(
        val isEnabled: Predicate<EditorLightView>,
        val enabler: (EditorLightView, MiniEditorComponent) -> Unit,
    ) {
        /**
         * The predicate reads the view's configuration, and the enabler creates the
         * MediaServicesHub.
         */
        MEDIA(Predicate { it.isMediaEnabled }, { view, editorComponent -> view.initMediaHub(editorComponent) }),
    }

    internal fun initMediaHub(editorComponent: MiniEditorComponent) {
        // The component must also implement MediaPickerFactory, otherwise this cast throws
        // ClassCastException.
        mediaServicesHub = MediaServicesHub(editorComponent as MediaPickerFactory)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        typeaheadService.attachToEditor(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        typeaheadService.detach()

        // Stop is tracked on detach only when the hosting activity is finishing and a start was
        // tracked, so a detach while the activity stays alive emits nothing.
        val activity = context.resolveActivity()
        val isActivityFinishing = activity?.isFinishing ?: false
        if (isActivityFinishing && isStartEventTracked) {
            tracker.trackStopped(content)
        }
    }

    // The callback is cast to ActionMode.Callback2, so a plain Callback passed here throws
    // ClassCastException. The wrapper adds the editor's menu item handling.
    override fun startActionMode(
        callback: ActionMode.Callback,
        type: Int,
    ): ActionMode = super.startActionMode(
        getCallback(callback as ActionMode.Callback2),
        type,
    )

    override fun startActionMode(callback: ActionMode.Callback): ActionMode = super.startActionMode(getCallback(callback as ActionMode.Callback2))

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(editorInfo)
        return if (ic != null) {
            // Declaring PNG and GIF MIME types lets keyboards commit those images, which reach
            // ContentListener through the wrapper. A null connection stays null.
            EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/png", "image/gif"))
            InputConnectionCompat.createWrapper(ic, editorInfo, inputConnectionContentListener)
        } else {
            null
        }
    }

    // Saves the text-only document (media is not included), the selection and the start-tracking
    // flag. When the parent returns no state, the result is null.
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = superState?.let {
            SavedState(
                superState = it,
                content = documentBuilderForEditTextContent().build(),
                selectionStart = selectionStart,
                selectionEnd = selectionEnd,
                isStartEventTracked = isStartEventTracked,
            )
        }
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SavedState is ignored, and super is not called for it.
        val ss = state as? SavedState
        if (ss != null) {
            isStartEventTracked = state.isStartEventTracked
            // The parent state is restored before the content so that setText from the saved
            // document overrides whatever text the parent restored, and the selection is set last
            // so it refers to the new text.
            super.onRestoreInstanceState(state.superState)
            restoreContentForEditText(ss.content)
            setSelectionSafely(ss)
        }
    }

    private fun restoreContentForEditText(content: Content) {
        try {
            setContentForEditText(content)
        } catch (exception: Throwable) {
            throw exception
        }
    }

    private fun setSelectionSafely(savedState: SavedState) {
        // Each end is clamped to [0, length]. For example, a saved end of 12 against restored text
        // of length 8 becomes 8.
        setSelection(
            inBounds(0, text!!.length, savedState.getSelectionStart()),
            inBounds(0, text!!.length, savedState.getSelectionEnd()),
        )
    }

    override fun onSelectionHasChanged(selectionStart: Int, selectionEnd: Int) {
        super.onSelectionHasChanged(selectionStart, selectionEnd)
        if (text!!.isNotEmpty() && selectionEnd == text!!.length && text!![text!!.length - 1] == '\u200e') {
            setSelection(if (selectionStart == selectionEnd) selectionStart - 1 else selectionStart, selectionEnd - 1)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        updateToolbarSelection(selStart, selEnd)
    }

    private fun updateToolbarSelection(selStart: Int, selEnd: Int) {
        val currentText = getText() ?: return

        // getSpans includes spans that only touch the selection edges, so a span ending exactly at
        // the cursor is returned too.
        val intervalSpans = currentText.getSpans(selStart, selEnd, Any::class.java) ?: return

        val toolbarViewModel = editorToolbar ?: return
        val consideredSpans = ArrayList<Any>()

        for (span in intervalSpans) {
            // An EXCLUSIVE_EXCLUSIVE span that ends at or before selStart does not grow when text
            // is typed at the cursor, so it is dropped. For example, bold on [0,3) with the cursor
            // at 3 leaves the toolbar showing no bold.
            val wrapsSelection = currentText.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE && currentText.getSpanEnd(span) <= selStart
            if (!wrapsSelection) consideredSpans.add(span)
        }

        toolbarViewModel.textSelectionChanged(consideredSpans)
    }

    private fun getCallback(callback: ActionMode.Callback2): ActionMode.Callback2 = EditorCallback(
        callback,
        OnActionMenuItemClickListener(this),
    )

    internal fun setEditorToolbar(toolbar: MiniEditorToolbar) {
        // Throws before any field changes if the toolbar and editor disagree on media, so a
        // mismatched toolbar is never attached.
        checkMediaFeatureConsistency(toolbar)
        editorToolbar = toolbar
        toolbar.actionCallback = this
        toolbar.tracker = tracker

        // Pushes the current text to the newly attached toolbar so its state matches content typed
        // before attachment.
        sendTextUpdateEvent(text!!)

        editorToolbar?.analyticsContextProvider = component.analyticsContextProvider()
    }

    private fun checkMediaFeatureConsistency(toolbar: MiniEditorToolbar) {
        val toolbarHasMediaFeature = toolbar.isMediaEnabled
        val editorHasMediaFeature = isMediaEnabled
        if (toolbarHasMediaFeature != editorHasMediaFeature) {
            throw IllegalStateException(
                "Media Feature should have consistent state." +
                    " Currently toolbar.isMediaEnabled() == $toolbarHasMediaFeature," +
                    " editor.isMediaEnabled() == $editorHasMediaFeature",
            )
        }
    }

    private fun sendTextUpdateEvent(text: CharSequence) {
        editorToolbar?.updateCurrentInput(trimInvisibleTrailingCharacter(text))
    }

    private fun trimInvisibleTrailingCharacter(text: CharSequence): CharSequence {
        val lastCharPosition = text.length - 1
        return if (text.isNotEmpty() && text[lastCharPosition] == '\u200e') {
            text.subSequence(0, lastCharPosition)
        } else {
            text
        }
    }

    fun setOnSubmitListener(listener: (Content) -> Unit) {
        onSubmitListener = listener
    }

    fun clear() {
        // Clearing the text fires the Watcher like any edit. The uploader is cleared only when
        // media is enabled, and otherwise a warning is logged.
        setText("")
        callIfMediaEnabled { editorToolbar?.clearUploader() }
        mentionTypeahead.setUserContext(UserContext.NEW)
    }

    fun setMaxCharacters(max: Int) {
        val originalFilters = filters
        // Each call appends one more LengthFilter and keeps the earlier ones, so the smallest
        // limit wins. Calling with 100 and then 50 leaves both filters and an effective limit of
        // 50.
        setFilters(originalFilters + InputFilter.LengthFilter(max))
    }

    private fun appendMediaItemsIfToolbarExists(builder: DocumentBuilder): DocumentBuilder {
        callIfMediaEnabled {
            val mediaItems = editorToolbar?.mediaRecyclerViewController?.getExistingAndFinalizedItems()
            // A null or empty item list adds no mediaGroup node, so text-only content has no empty
            // group.
            if (!mediaItems.isNullOrEmpty()) {
                val mediaGroup = builder.mediaGroup()
                appendMediaItems(mediaItems, mediaGroup)
                mediaGroup.appendToDocument()
            }
        }
        return builder
    }

    private fun appendMediaItems(
        medias: List<MediaItemConfiguration>,
        mediaGroup: MediaBuilder<DocumentBuilder>,
    ) {
        // Each configuration is mapped to a parameter object whose type label, id, collection and
        // occurrenceKey become one media node in the group.
        val contentAdapter = ContentToMediaAdapter()

        medias.forEach {
            val media = contentAdapter.toParam(it)
            mediaGroup.media(
                media.type.label,
                media.id,
                media.collection,
                media.occurrenceKey,
            )
        }
    }

    private fun doSetContent(content: Content) {
        try {
            // Content that cannot be edited clears the view, including the uploader, instead of
            // being rendered. Editable content gets its text first and its media second.
            if (isEditable(content)) {
                setContentForEditText(content)
                setMediaIfToolbarNotNull(getAllMedia(content))
            } else {
                clear()
            }
        } catch (exception: Throwable) {
            throw exception
        }
    }

    private fun getAllMedia(content: Content): List<MediaItemConfiguration> {
        val allMedia = ArrayList<MediaItemConfiguration>()
        // Registers a detector render for MEDIA and walks the document with the renderer. The
        // rendered output is discarded, and only the collected media list is returned.
        renderer.registerFor(Type.MEDIA, MediaDetectorFactory(allMedia))
        renderer.from(content)
        return allMedia
    }

    private fun setContentForEditText(content: Content) {
        // setText runs the installed filters, so the Watcher.filter emoji handling also applies to
        // rendered content, and the new Editable receives the span watcher from the factory.
        setText(renderer.from(content))
    }

    private fun setMediaIfToolbarNotNull(all: List<MediaItemConfiguration>) {
        callIfMediaEnabled {
            editorToolbar?.apply {
                clearUploader()
                addExistingMediaItems(all)
            }
        }
    }

    /**
     * Toggles decision mode, changing the toolbar and the state and applying the decision marker, if necessary.
     *
     * Any existing action marker is removed, without confirmation.
     */
    fun toggleDecisionMode() {
        val text = text!!

        // Both marker types are queried before any change so that a replaced action marker can be
        // tracked as deleted.
        val decisionMarks = text.getSpans(0, text.length, DecisionMarkerSpan::class.java)
        val actionMarks = text.getSpans(0, text.length, ActionMarkerSpan::class.java)

        // With no decision marker the text is converted, first tracking the deletion of any action
        // marker it replaces. Otherwise the decision marker is removed.
        if (decisionMarks.isNullOrEmpty()) {
            if (!actionMarks.isNullOrEmpty()) {
                tracker.trackDeleteActionBlock()
            }
            convertToDecision()
            tracker.trackInsertDecisionBlock()
        } else {
            convertToText()
            tracker.trackDeleteDecisionBlock()
        }
    }

    /**
     * Removes any existing action / decision markers and turns the whole text into a decision item.
     */
    fun convertToDecision() {
        // Need to do this in case some other wrapper spans are active.
        // We just call them all for simplicity.
        this.convertToText()

        val text = text!!
        addMagicCharacter(text)
        ActionDecisionMarkerSpanner.applyDecisionMarker(
            context,
            containerId,
            objectId,
            text,
            0,
            text.length,
            analyticsContextProvider,
        )
        editorToolbar?.viewModel?.decisionActive = true
    }

    /**
     * Toggles action mode, changing the toolbar and the state and applying the action marker, if necessary.
     */
    fun toggleActionMode() {
        // Mirrors toggleDecisionMode with the two marker types swapped.
        val text = text!!

        val actionMarks = text.getSpans(0, text.length, ActionMarkerSpan::class.java)
        val decisionMarks = text.getSpans(0, text.length, DecisionMarkerSpan::class.java)

        if (actionMarks.isNullOrEmpty()) {
            if (!decisionMarks.isNullOrEmpty()) {
                tracker.trackDeleteDecisionBlock()
            }
            convertToAction()
            tracker.trackInsertActionBlock()
        } else {
            convertToText()
            tracker.trackDeleteActionBlock()
        }
    }

    /**
     * Removes any existing action / decision markers and turns the whole text into an action item.
     */
    fun convertToAction() {
        // Need to do this in case some other wrapper spans are active.
        // We just call them all for simplicity.
        this.convertToText()

        val text = text!!
        // The invisible character is added before the marker, so the marker range [0, length)
        // includes it.
        addMagicCharacter(text)

        ActionDecisionMarkerSpanner.applyActionMarker(
            context,
            containerId,
            objectId,
            text,
            0,
            text.length,
            analyticsContextProvider,
        )

        editorToolbar?.viewModel?.actionActive = true
    }

    internal fun addMagicCharacter(text: Editable) {
        val lastCharIsInvisibleSpace = text.isNotEmpty() && text[text.length - 1] == '\u200e'
        if (!lastCharIsInvisibleSpace) {
            text.append('\u200e')
        }
    }

    fun convertToText() {
        // Removes every marker of both types over the whole text and clears both toolbar flags,
        // whichever mode was active.
        removeWrapperSpans(DecisionMarkerSpan::class.java)
        removeWrapperSpans(ActionMarkerSpan::class.java)
        disableDecisionModeInToolbar()
        disableActionModeInToolbar()
    }

    internal fun disableDecisionModeInToolbar() {
        editorToolbar?.viewModel?.decisionActive = false
    }

    internal fun disableActionModeInToolbar() {
        editorToolbar?.viewModel?.actionActive = false
    }

    private fun removeWrapperSpans(clazz: Class<*>) {
        val text = text!!
        val wrapperSpans = text.getSpans(0, text.length, clazz)
        for (span in wrapperSpans) {
            text.removeSpan(span)
        }
    }

    // Subclasses can override which documents are loaded into the editor. Content that fails this
    // check is cleared in doSetContent.
    open fun isEditable(content: Content): Boolean = Content.canEdit(content)

    fun insertMedia(items: List<MediaUploadItem>) {
        // New items go to the toolbar, and each item is tracked separately. When media is
        // disabled, nothing is added or tracked and a warning is logged.
        callIfMediaEnabled {
            editorToolbar?.addNewMediaItems(items)
            if (items.isNotEmpty()) {
                items.forEach { item -> tracker.trackInsertMedia(item) }
            }
        }
    }

    override fun onInsertFileClicked(inputMethod: String) {
        // The picker opens and the opening is tracked only when media is enabled. The insert-menu
        // click is tracked for "insertMenu" whether media is enabled or not.
        callIfMediaEnabled {
            it.showFilePicker()
            tracker.trackOpenedFilePicker(inputMethod)
        }
        if (inputMethod == "insertMenu") {
            tracker.trackInsertFileItemClicked()
        }
    }

    override fun onInsertFromCameraClicked(inputMethod: String) {
        callIfMediaEnabled {
            it.showCamera()
            tracker.trackOpenedCamera(inputMethod)
        }
        if (inputMethod == "insertMenu") {
            tracker.trackInsertCameraItemClicked()
        }
    }

    // Unlike the other insert handlers, this one always tracks the camera menu item click and
    // passes "insertMenu" as the input method.
    override fun onInsertVideoFromCameraClicked() {
        callIfMediaEnabled {
            it.showVideoCamera()
            tracker.trackOpenedCamera("insertMenu")
        }

        tracker.trackInsertCameraItemClicked()
    }

    override fun onInsertAttachClicked(inputMethod: String) {
        callIfMediaEnabled {
            it.showMediaPicker()
            tracker.trackOpenedImagePicker(inputMethod)
        }
        if (inputMethod == "insertMenu") {
            tracker.trackInsertGalleryItemClicked()
        }
    }

    @VisibleForTesting
    internal fun getMediaPicker(): MediaPicker? = mediaServicesHub?.getPicker()?.picker

    private fun callIfMediaEnabled(action: (MediaServicesHub) -> Unit) {
        if (isMediaEnabled) {
            // Relies on mediaServicesHub having been created whenever isMediaEnabled is true.
            action(mediaServicesHub!!)
        } else {
            Sawyer.unsafe.w(
                "EditorLight",
                "requested action on MediaServicesHub," + " however it is not enabled for the EditorLightView",
            )
        }
    }

    // Toolbar actions that this light editor does not support have empty handlers.
    override fun onInsertPanelClicked() {
    }

    private fun insertTrigger(toInsert: String) {
        var tempToInsert = toInsert
        val selectionStart = selectionStart
        // Puts a space in front of the trigger when the previous character is not whitespace. "hi"
        // with the cursor at 2 becomes "hi @", while an empty field gets "@".
        if (selectionStart > 0 && !Character.isWhitespace(text!![selectionStart - 1])) {
            tempToInsert = " $tempToInsert"
        }
        val processed = tempToInsert
        // The inserted text replaces the current selection.
        text!!.replace(selectionStart, selectionEnd, processed)
    }

    override fun onMentionClicked() {
        showSoftKeyboard()
        // The tracker is told that the mention came from the toolbar before the '@' is inserted.
        tracker.setMentionInvokedFromToolbar()
        insertTrigger("@")
    }

    override fun onBoldClicked(inputMethod: String) {
        // Each formatting handler toggles its mark over the selection and tracks the change with
        // its own label and input method.
        switchMark(MarkType.STRONG)
        tracker.trackFormatted("strong", inputMethod)
    }

    override fun onItalicClicked(inputMethod: String) {
        switchMark(MarkType.EM)
        tracker.trackFormatted("italic", inputMethod)
    }

    override fun onUnderlineClicked(inputMethod: String) {
        switchMark(MarkType.UNDERLINE)
        tracker.trackFormatted("underline", inputMethod)
    }

    override fun onCodeClicked(inputMethod: String) {
        switchMark(MarkType.CODE)
        tracker.trackFormatted("code", inputMethod)
    }

    override fun onStrikeClicked(inputMethod: String) {
        switchMark(MarkType.STRIKE)
        tracker.trackFormatted("strike", inputMethod)
    }

    // Colour, link, list, block type, code block, status, quote, indent and emoji actions are not
    // handled by this editor.
    override fun onTextColorPickerClicked(newColorInt: Int, newColorString: String) {}

    override fun onLinkEdit() {
    }

    override fun onLinkOpen() {
    }

    override fun onLinkRemove() {
    }

    override fun onLinkClicked() {
    }

    override fun onBlockTypeSelected(blockType: BlockType) {}

    override fun onBulletListClicked() {
    }

    override fun onOrderedListClicked() {
    }

    override fun onInsertLinkClicked() {
    }

    override fun onInsertDecisionBlockClicked() {
    }

    override fun onActionClicked() {
        // Toolbar action and decision buttons toggle the marker on the whole text.
        toggleActionMode()
    }

    override fun onDecisionClicked() {
        toggleDecisionMode()
    }

    override fun onSubmitClicked() {
        // Order: the toolbar is notified, the listener gets the current document, the stop is
        // tracked, and the flag is reset so the next insertion at offset 0 tracks a new start.
        editorToolbar?.viewModel?.onSubmitClicked()
        onSubmitListener?.invoke(content)
        tracker.trackStopped(content)
        isStartEventTracked = false
    }

    override fun onInsertCodeBlockClicked() {
    }

    override fun onInsertStatusClicked() {}

    override fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes) {}

    override fun onInsertBlockQuoteClicked() {}

    override fun onIndentClicked() {
    }

    override fun onOutdentClicked() {
    }

    override fun onEmojiClicked() {}

    override fun onBeginBatchEdit() {
        // Batch edits from the input connection are forwarded to the Watcher so it can repair mark
        // spans once the batch ends.
        super.onBeginBatchEdit()
        textWatcher.onBeginBatchEdit()
    }

    override fun onEndBatchEdit() {
        super.onEndBatchEdit()
        textWatcher.onEndBatchEdit()
    }

    override fun invalidateDrawable(drawable: Drawable) {
        // Any drawable invalidation redraws the whole view.
        invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Drawable scheduling is run through the view's own message queue.
        postDelayed(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun onPickerEmojiSelected(emoji: Emoji) {
        // The emoji replaces the current selection in the live text, and the insertion is tracked
        // as coming from the picker.
        emojiTypeahead.insertEmoji(
            emoji,
            text!!,
            selectionStart,
            selectionEnd,
        )
        tracker.trackInsertEmoji("picker")
    }

    override fun onTypeaheaadEmojiInserted() {
        tracker.trackInsertEmoji("typeAhead")
    }

    override fun onTypeaheadEmojiInvoked() {
        tracker.trackEmojiTypeaheadInvoked()
    }

    fun setEmojiProvider(emojiProvider: EmojiProvider?) {
        // A null provider is stored, but it is not pushed to the typeahead or the toolbar, which
        // keep any earlier provider. Unknown emoji are re-rendered either way.
        this.emojiProvider = emojiProvider
        if (emojiProvider != null) {
            emojiTypeahead.emojiProvider = emojiProvider
            editorToolbar?.setEmojiProvider(emojiProvider)
        }
        updateUnknownEmojis()
    }

    private fun updateUnknownEmojis() {
        val text = text!!
        // Positions are read again for each span, so a replacement that changes the length of
        // earlier text does not shift later ranges.
        val unknownEmojiSpans = text.getSpans(0, text.length, UnknownEmojiMarker::class.java)

        for (unknownEmojiSpan in unknownEmojiSpans) {
            val spanWindowStart = text.getSpanStart(unknownEmojiSpan)
            val spanWindowEnd = text.getSpanEnd(unknownEmojiSpan)
            val emoji = unknownEmojiSpan.emoji

            // Replaces the span's range with a fresh rendering of its emoji and then removes the
            // fallback marker from the edited text.
            text.replace(spanWindowStart, spanWindowEnd, renderer.from(emoji)).removeSpan(unknownEmojiSpan)
        }
    }

    override fun onMentionEnabledChanged(enabled: Boolean, wasMentionInserted: Boolean) {
        // The toolbar's mention state follows the typeahead. Invocation and insertion are tracked
        // independently, so one call can track both.
        editorToolbar?.viewModel?.mentionActive = enabled
        if (enabled) {
            tracker.trackMentionTypeAheadInvoked()
        }
        if (wasMentionInserted) {
            tracker.trackInsertMention()
        }
    }

    override fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // The mention typeahead gets the back key first. The toolbar is asked only if the
        // typeahead did not consume it, and the result is false when there is no toolbar.
        if (mentionTypeahead.onBackKey()) {
            return true
        }
        return editorToolbar != null && editorToolbar!!.onBackKey()
    }

    fun setSelfMention(selfMention: Predicate<String>) {
        // Adapts the Java-style predicate into the lambda the renderer expects. The mention
        // typeahead reads it through the selfMention callback set in init.
        renderer.selfMention = { selfMention.apply(it) }
    }

    fun setConfiguration(configuration: Configuration) {
        contentTypesConfiguration = configuration
        // The hub is created only when media becomes enabled and no hub exists yet. Disabling
        // media keeps an existing hub.
        if (isMediaEnabled && mediaServicesHub == null) {
            initMediaHub(component)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val result = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            // After a paste, spans in the pasted text are reset by resetPastedSpans. Other context
            // menu actions leave spans alone.
            text?.resetPastedSpans(context)
        }
        return result
    }

    private fun switchMark(mark: MarkType) {
        // An invalid or reversed selection is ignored, while a collapsed selection (start equals
        // end) is passed on to the switcher.
        if (selectionStart < 0 || selectionEnd < 0 || selectionStart > selectionEnd) return

        val text = this.text ?: return

        MarkSwitcher(context, selectionStart, selectionEnd).switch(mark, text)

        // The toolbar is refreshed from the new spans so its mark buttons match the result of the
        // switch.
        updateToolbarSelection(selectionStart, selectionEnd)
    }

    // Keeps state across three flows: the changed range recorded between onTextChanged and
    // afterTextChanged, the batch edit snapshot taken on begin and used on end, and the emoji
    // filtering applied to incoming text.
    private inner class Watcher : TextWatcher, InputFilter {
        private var isInBatchEdit = false
        /**
         * start and end hold the range inserted by the last onTextChanged and are set to -1 after
         * each afterTextChanged.
         */
        private var start = 0
        private var end = 0
        private var batchStartText: String? = null
        private var batchSelectionEnd = -1
        private val batchFinishedSpans = ArrayList<MarkSpan>()

        fun onBeginBatchEdit() {
            isInBatchEdit = true

            val text = getText() ?: return

            batchStartText = text.toString()
            val selectionStart = selectionStart
            batchSelectionEnd = selectionEnd
            // A MarkSpan ending exactly at the cursor is treated as finished, so typing after it
            // should not extend it. These spans are collected for repair when the batch ends.
            for (span in text.getSpans(selectionStart, selectionStart, MarkSpan::class.java)) {
                if (text.getSpanEnd(span) == selectionStart) {
                    batchFinishedSpans.add(span)
                }
            }
        }

        fun onEndBatchEdit() {
            isInBatchEdit = false

            val text = getText()
            if (text != null) {
                // Repair happens only when the batch made the text longer and finished spans were
                // recorded.
                if (batchFinishedSpans.isNotEmpty() && text.length > batchStartText!!.length) {
                    val characterAfterCursor = batchStartText!!.substring(batchSelectionEnd)
                    // The text that followed the cursor is assumed unchanged, so the new cursor is
                    // the new length minus its length. "bold rest" with the cursor at 4 has suffix
                    // " rest"; after typing x, "boldx rest" gives 10 minus 5, which is 5.
                    val newSelectionEnd = text.length - characterAfterCursor.length

                    for (span in batchFinishedSpans) {
                        var spanStart = text.getSpanStart(span)
                        val spanEnd = text.getSpanEnd(span)
                        val flags = text.getSpanFlags(span)

                        if (newSelectionEnd < spanEnd && text.toString().endsWith(characterAfterCursor)) {
                            // Keep the span from covering the text that followed the cursor
                            text.setSpan(span, spanStart, newSelectionEnd, flags)
                        } else if (spanStart == spanEnd && spanStart >= 0) {
                            // A span that collapsed to zero length is widened one character
                            // backwards, clamped at 0. A collapsed span at 4 becomes [3,4), which
                            // keeps it from being removed as empty.
                            spanStart -= 1
                            text.setSpan(span, max(spanStart, 0), spanEnd, flags)
                        }
                    }
                }

                // Zero-length marks are removed only after the batch repair, because
                // afterTextChanged skips this cleanup while a batch is open.
                cleanUpZeroLengthMarks(text)
            }

            batchStartText = null
            batchFinishedSpans.clear()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Only an insertion at offset 0 starts tracking, such as the first character typed
            // into an empty field. Insertions elsewhere never set the flag.
            if (!isStartEventTracked && start == 0 && after > 0) {
                tracker.trackStarted()
                isStartEventTracked = true
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            sendTextUpdateEvent(s)
            this.start = start
            // Records the inserted range [start, start + count). For a pure deletion, count is 0
            // and the range is empty.
            end = start + count
        }

        override fun afterTextChanged(s: Editable) {
            // Edited non-editable spans are removed before links are added, so a partly deleted
            // mention or emoji does not stay in the text.
            removeEditedNonEditableSpans(s)

            // When setPastedLinks returns false for the changed range, the whole text is passed to
            // Linkify for emails and web URLs. The span watcher then turns the URLSpans it adds
            // into UrlMarks.
            if (start >= 0 && end >= 0 && !s.setPastedLinks(start, end)) {
                LinkifyCompat.addLinks(s, Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS)
            }
            clearStartAndEnd()
            // Outside a batch, empty marks are removed right away. Inside a batch they are kept
            // until onEndBatchEdit has had a chance to repair them.
            if (!isInBatchEdit) {
                cleanUpZeroLengthMarks(s)
            }
            contentChangedListener?.invoke()
        }

        private fun removeEditedNonEditableSpans(s: Editable) {
            // Looks up spans over [start, max(end - 1, start)]. Inserting 3 characters at 5 checks
            // 5 to 7, and a deletion at 5 checks only position 5.
            for (nonEditable in s.getSpans(start, max(end - 1, start), NonEditableSpan::class.java)) {
                val spanStart = s.getSpanStart(nonEditable)
                val spanEnd = s.getSpanEnd(nonEditable)
                // A span reporting positions outside the text is logged and skipped rather than
                // deleted.
                if (spanStart < 0 || spanEnd > s.length) {
                    Sawyer.safe.wtf(
                        "EditorLight",
                        IllegalStateException(),
                        "Non-editable span of type $nonEditable has indexes ($spanStart, $spanEnd)" +
                            " outside the text's bounds (0, ${s.length}).",
                    )
                    continue
                }
                // Once a span reports that its text has changed, the whole span range is deleted,
                // so removing one character of a mention removes the entire mention. Input is then
                // restarted.
                if (nonEditable.hasBeenEdited(
                        s.subSequence(
                            spanStart,
                            spanEnd,
                        ),
                    )
                ) {
                    // Tracking non-editable spans
                    if (nonEditable is EmojiSpan) {
                        tracker.trackDeleteEmoji()
                    } else if (nonEditable is MentionSpan) {
                        tracker.trackDeleteMention()
                    }
                    s.removeSpan(nonEditable)
                    s.delete(spanStart, spanEnd)
                    this@EditorLightView.restartInput()
                }
            }
        }

        // Removes mark spans that have collapsed to zero length
        private fun cleanUpZeroLengthMarks(s: Editable) {
            val length = s.length
            // Scans the whole text rather than just the changed range.
            for (span in s.getSpans(0, length, MarkSpan::class.java)) {
                if (s.getSpanEnd(span) == s.getSpanStart(span)) {
                    s.removeSpan(span)
                }
            }
        }

        private fun clearStartAndEnd() {
            start = -1
            end = -1
        }

        /**
         * Returns null, which keeps the source unchanged, when no emoji qualifies. Otherwise it
         * returns a spanned copy with an emoji span over each qualifying emoji. Because setText
         * also runs filters, rendered content passes through here too.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            var result: SpannableStringBuilder? = null
            for (emoji in source.toEmojiCodePoints()) {
                // Code point end offsets are inclusive, hence the +1 when setting the span. An
                // emoji taking chars 2 and 3 gets the span [2,4).
                val emojiEndIndex = emoji[emoji.size - 1].end
                // An emoji is skipped when its last character already lies inside a
                // NonEditableSpan or an UnknownEmojiMarker in the source.
                val isEditable = outsideNonEditableSpans(source, emojiEndIndex) && isNotFallback(source, emojiEndIndex)
                if (isEditable) {
                    if (result == null) {
                        result = SpannableStringBuilder(source) // creating a spanned string only if emojis are present
                    }
                    setEmojiSpan(
                        result,
                        source,
                        emoji[0].start,
                        emojiEndIndex + 1,
                    )
                }
            }

            return result
        }

        private fun outsideNonEditableSpans(source: CharSequence, emojiEndIndex: Int): Boolean = hasNoSpansOf(NonEditableSpan::class.java, source, emojiEndIndex)

        private fun isNotFallback(source: CharSequence, emojiEndIndex: Int): Boolean = hasNoSpansOf(UnknownEmojiMarker::class.java, source, emojiEndIndex)

        private fun hasNoSpansOf(clazz: Class<*>, source: CharSequence, emojiEndIndex: Int): Boolean {
            var isEditable = true
            // A plain, non-Spanned source can carry no spans, so it always counts as free of them.
            if (source is Spanned) {
                // charSequence in filter can be wrapped in spans
                // check if the emoji is actually not in the non-editable span
                val endSpans = source.getSpans(emojiEndIndex, emojiEndIndex, clazz)
                isEditable = endSpans.isNullOrEmpty()
            }
            return isEditable
        }

        private fun setEmojiSpan(
            result: SpannableStringBuilder,
            source: CharSequence,
            startingStart: Int,
            endingEnd: Int,
        ) {
            result.setSpan(
                getEmojiSpan(source.subSequence(startingStart, endingEnd)),
                startingStart,
                endingEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Tracked as a keyboard insertion for every span set here, whatever produced the
            // filtered text.
            tracker.trackInsertEmoji("keyboard")
        }

        /**
         * Builds an EmojiSpan only when a provider exists and knows the fallback text. The emoji
         * getter must then return a drawable for the id, or the !! throws. All other cases get a
         * StandardEmojiMarker.
         */
        private fun getEmojiSpan(codePoint: CharSequence): Any = emojiProvider?.let { nonNullProvider ->
            nonNullProvider.queryByFallback(codePoint.toString())?.let {
                EmojiSpan(
                    emojiGetter.getDrawableById(it.id)!!,
                    codePoint.toString(),
                    it.id,
                    it.fallback,
                    it.shortName,
                )
            }
        } ?: StandardEmojiMarker()
    }

    // Connects spans to the view as they come and go: it wires width limits, lifecycles and
    // callbacks, turns platform URLSpans into UrlMarks, keeps the toolbar action and decision
    // state and the hint in sync with markers, and notifies contentChangedListener.
    internal inner class EditorLightSpanWatcher : SpanWatcher {
        private var recursive = false

        /**
         * The width limit is a lambda, so it reads the view's current width and padding each time
         * the span asks, not the values at the moment of adding.
         */
        override fun onSpanAdded(
            text: Spannable,
            what: Any?,
            start: Int,
            end: Int,
        ) {
            (what as? MaximumWidthSpan)?.setMaximumWidth { width - paddingLeft - paddingRight }
            (what as? SpanLifecycle)?.onAdded()
            (what as? CallbackSpan)?.setCallback(this@EditorLightView)
            // Adding or removing a PlateSpan re-evaluates the marker flags and the hint.
            if (what is PlateSpan) {
                updateActionAndDecisionStates(text)
            }

            // Removing the URLSpan and adding a UrlMark triggers this watcher again. The UrlMark
            // fails this check, so the replacement does not loop.
            if (what is URLSpan && what !is UrlMark) {
                // Replace platform URLSpans (e.g. added by Linkify) with UrlMarks
                val flags = text.getSpanFlags(what)
                text.removeSpan(what)
                val url = what.url
                text.setSpan(UrlMark(url, null), start, end, flags)
            }
            spanChanged(what)
        }

        override fun onSpanRemoved(
            text: Spannable,
            what: Any?,
            start: Int,
            end: Int,
        ) {
            (what as? SpanLifecycle)?.onRemoved()
            (what as? CallbackSpan)?.setCallback(null)
            if (what is PlateSpan) {
                updateActionAndDecisionStates(text)
            }
            spanChanged(what)
        }

        override fun onSpanChanged(
            text: Spannable,
            what: Any?,
            ostart: Int,
            oend: Int,
            nstart: Int,
            nend: Int,
        ) {
            // intentionally empty
        }

        private fun updateActionAndDecisionStates(spannable: Spannable) {
            // The hint is shown only while there are neither action nor decision markers
            var maybeHint: CharSequence? = null
            // The && stops early: when action markers exist, the decision check and its toolbar
            // reset are skipped and the hint stays null. The hint is restored only when neither
            // marker type remains.
            if (doIfNoSpans(spannable, ActionMarkerSpan::class.java) { disableActionModeInToolbar() } &&
                doIfNoSpans(spannable, DecisionMarkerSpan::class.java) { disableDecisionModeInToolbar() }
            ) {
                maybeHint = editorHint
            }

            // While one hint update is running, further updates that reach this watcher are
            // skipped.
            doIfNotInRecursion { setHintIfDifferent(maybeHint) }
        }

        internal fun setHintIfDifferent(hint: CharSequence?) {
            // Comparison uses equals, so setting an equal hint again does nothing.
            if (this@EditorLightView.hint != hint) {
                this@EditorLightView.hint = hint
            }
        }

        private fun doIfNotInRecursion(function: () -> Unit) {
            if (!recursive) {
                recursive = true
                function.invoke()
                recursive = false
            }
        }

        private fun doIfNoSpans(spannable: Spannable, clazz: Class<*>, function: () -> Unit): Boolean {
            // Checks the whole text, and runs the action only when no span of the class is found.
            val spans = spannable.getSpans(0, spannable.length, clazz)

            if (spans.isNullOrEmpty()) {
                function.invoke()
                return true
            }

            return false
        }

        private fun spanChanged(what: Any?) {
            val callback = contentChangedListener
            if (callback != null) {
                var className: String? = null
                if (what != null) {
                    // Only spans whose class has a canonical name outside the android and java
                    // prefixes notify the listener. Platform spans and anonymous classes, which
                    // have no canonical name, never trigger it.
                    val canonicalName = what::class.java.canonicalName
                    if (canonicalName != null &&
                        !canonicalName.startsWith("android") &&
                        !canonicalName.startsWith("java")
                    ) {
                        className = canonicalName
                    }
                }

                if (className != null) {
                    callback.invoke()
                }
            }
        }
    }

    // Invoked after every text change and whenever a span from the editor's own classes is added
    // or removed.
    var contentChangedListener: (() -> Unit)? = null

    // Parcels the document as a Gson JSON string, followed by the two selection ints and a byte
    // flag. The Parcel constructor must read these in the same order that writeToParcel writes
    // them.
    private class SavedState : AbsSavedState {
        val content: Content
        /**
         * The Gson instance is created per SavedState and is not written to the parcel.
         */
        private val gson = Gson()
        private val selectionStart: Int
        private val selectionEnd: Int
        val isStartEventTracked: Boolean

        constructor(
            superState: Parcelable,
            content: Content,
            selectionStart: Int,
            selectionEnd: Int,
            isStartEventTracked: Boolean,
        ) : super(
            superState,
        ) {
            this.content = content
            this.selectionStart = selectionStart
            this.selectionEnd = selectionEnd
            this.isStartEventTracked = isStartEventTracked
        }

        constructor(source: Parcel) : super(source) {
            content = gson.fromJson(source.readString(), Content::class.java)
            selectionStart = source.readInt()
            selectionEnd = source.readInt()
            // Any non-zero byte reads back as true, matching the 1 or 0 written in writeToParcel.
            isStartEventTracked = source.readByte() != 0.toByte()
        }

        fun getSelectionStart(): Int = selectionStart

        fun getSelectionEnd(): Int = selectionEnd

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            super.writeToParcel(out, flags)
            out.writeString(gson.toJson(content))
            out.writeInt(selectionStart)
            out.writeInt(selectionEnd)
            out.writeByte(if (isStartEventTracked) 1.toByte() else 0.toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> =
                object : Parcelable.Creator<SavedState?> {
                    override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    internal class DocumentRender(
        renderer: BaseRenderer,
    ) : TypeRender(renderer) {
        /**
         * Holds the document only while from is running, so dispatchToContent can inspect its
         * children. It is null otherwise.
         */
        private var content: Content? = null
        /**
         * Starts from the base class's block container answer and returns to it after each media
         * group case.
         */
        private var breakLine = super.isBlockContainer()

        override fun from(
            out: Editable,
            content: Content,
        ) {
            this.content = content
            super.from(out, content)
            this.content = null
        }

        override fun dispatchToContent(
            out: Editable,
            content: Content,
            start: Int,
            end: Int,
        ) {
            // No line break before a trailing media group
            if (nextContentIsMediaGroup(start, end)) {
                // Turning off block container behaviour for this dispatch avoids a line break
                // before the trailing media group, and the base value is restored right after.
                breakLine = false
                super.dispatchToContent(out, content, start, end)
                breakLine = super.isBlockContainer()
            } else {
                super.dispatchToContent(out, content, start, end)
            }
        }

        private fun nextContentIsMediaGroup(
            start: Int,
            end: Int,
        ) = start == end - 2 && content!!.content!![end - 1].type === Type.MEDIAGROUP

        override fun isBlockContainer(): Boolean = breakLine
    }

    // Writes nothing into the Editable and appends each media node it is asked to render,
    // converted by the adapter, to the shared list.
    private class MediaDetectorFactory(
        private val all: MutableList<MediaItemConfiguration>,
    ) : RenderFactory {
        private val adapter: ContentToMediaAdapter = ContentToMediaAdapter()

        override fun createTypeRender(config: BaseRenderer): TypeRender = object : PlainRender(config) {
            override fun from(
                out: Editable,
                content: Content,
            ) {
                all.add(adapter.toMedia(content))
            }
        }
    }

    private inner class ContentListener : InputConnectionCompat.OnCommitContentListener {
        override fun onCommitContent(
            inputContentInfo: InputContentInfoCompat,
            flags: Int,
            opts: Bundle?,
        ): Boolean {
            // From API 25, when the keyboard grants read permission, that permission is requested
            // first. If the request fails the content is rejected by returning false.
            if (Build.VERSION.SDK_INT >= 25 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return false
                }
            }
            // Grants read access on the content URI to this app's own package before inserting.
            context.grantUriPermission(
                context.packageName,
                inputContentInfo.contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
            // Sends one upload item with size 0 and the description's first MIME type. The
            // permission is released once insertMedia returns.
            this@EditorLightView.insertMedia(
                listOf(MediaUploadItem(inputContentInfo.contentUri, getFilenameFromImageKeyboard(inputContentInfo), 0L, inputContentInfo.description.getMimeType(0))),
            )
            inputContentInfo.releasePermission()
            return true
        }

        private fun getFilenameFromImageKeyboard(inputContentInfo: InputContentInfoCompat): String {
            val linkUri = inputContentInfo.linkUri
            val description = inputContentInfo.description
            val descriptionLabel = description.label.toString()
            // Prefers the last path segment of the link URI and falls back to the description
            // label when there is no link or the segment is null or empty. A link path "/a/b.gif"
            // gives "b.gif".
            if (linkUri == null) {
                return descriptionLabel
            }
            val linkUriLastPathSegment = linkUri.lastPathSegment
            return if (linkUriLastPathSegment == null || linkUriLastPathSegment.isEmpty()) {
                descriptionLabel
            } else {
                linkUriLastPathSegment
            }
        }
    }

    companion object {
        /**
         * Clamps value into [min, max]. With min 0 and max 8, -2 becomes 0, 12 becomes 8 and 5
         * stays 5.
         */
        private fun inBounds(
            min: Int,
            max: Int,
            value: Int,
        ): Int {
            return if (value < min) {
                min
            } else if (value > max) {
                max
            } else {
                value
            }
        }
    }
}
