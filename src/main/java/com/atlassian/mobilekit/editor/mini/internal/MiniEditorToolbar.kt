/*
 * Builds the mini editor's toolbar: inflates its layout in the constructor, wires each button to
 * the inherited action callback or view model, and re-renders the buttons, text style bar, emoji
 * picker and media filmstrip whenever the view model state changes. Media support is live only
 * while the content-type configuration enables it. The uploader is created lazily, and binding it
 * builds a recycler view controller that reports item changes back through the Listener methods,
 * which recompute whether submit is allowed. Attaching registers the state observers and re-binds
 * media listeners cleared by the last detach, and saved state carries the media collection and
 * finished items across recreation.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.editor.core.internal.KeyboardStateVM
import com.atlassian.mobilekit.editor.mini.R
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView
import com.atlassian.mobilekit.module.editor.toolbar.EditorToolbar
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import kotlin.properties.Delegates

internal class MiniEditorToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyle: Int = 0) :
    EditorToolbar(context, attrs, defStyleAttr, defStyle), MediaRecyclerViewController.Listener {

    val emojiPicker: EmojiPickerView? by lazyFind<EmojiPickerView>(R.id.picker)
    val uploadView: MediaRecyclerView? by lazyFind<MediaRecyclerView>(R.id.uploadRecyclerView)

    /**
     * Source of every uploader this toolbar creates, both lazily and on state restore.
     */
    private val factory: MediaPickerFactory = MediaPickerFactory.from(context)
    private val toolbarView: View

    /**
     * The initial null does not fire the observer, so the text style toolbar only gets a callback
     * once one is assigned.
     */
    override var actionCallback: ToolbarCallback? by Delegates.observable<ToolbarCallback?>(null) { _, _, newValue ->
        toolbarView.findViewById<TextStyleToolbar>(R.id.textStyleToolbar)
            .callback = newValue
    }
    /**
     * Only assignments fire this block, so the insert button keeps its layout visibility until the
     * first configuration is set; after that it is hidden whenever the configuration yields no
     * insert items.
     */
    override var contentTypesConfiguration: Configuration by Delegates.observable(Configuration(context = context)) { _, _, newValue ->
        viewModel.config = newValue
        findViewById<CheckableImageView>(R.id.actionInsert).apply {
            isVisible = getInsertMenuItems().isNotEmpty()
        }
    }

    override fun getInsertMenuItems(): List<PopupItem> = InsertPopupData(contentTypesConfiguration).getInsertItems()

    val isMediaEnabled
        get() = contentTypesConfiguration.isMediaEnabled

    private fun onViewCreated(view: View) {
        view.apply {
            findViewById<ImageButton>(R.id.actionSubmit).setOnClickListener {
                actionCallback?.onSubmitClicked()
            }
            findViewById<CheckableImageView>(R.id.actionInsert).setOnClickListener { showInsertMenu() }
            findViewById<CheckableImageView>(R.id.actionTextStyles).setOnClickListener {
                viewModel.onTextStyleIconClicked()
            }
            findViewById<CheckableImageView>(R.id.actionInsertMention).setOnClickListener {
                actionCallback?.onMentionClicked()
            }
            findViewById<CheckableImageView>(R.id.actionInsertEmoji).setOnClickListener {
                onEmojiClicked()
            }
            findViewById<CheckableImageView>(R.id.actionAction).setOnClickListener {
                actionCallback?.onActionClicked()
            }
            findViewById<CheckableImageView>(R.id.actionDecision).setOnClickListener {
                actionCallback?.onDecisionClicked()
            }

            // Closing the picker goes through onEmojiClicked, so it toggles emoji mode and the
            // keyboard request exactly as the toolbar button does.
            findViewById<EmojiPickerView>(R.id.picker).apply {
                setOnEmojiClickListener {
                    actionCallback?.onPickerEmojiSelected(it)
                }
            }
            findViewById<EmojiPickerView>(R.id.picker).setOnPickerCloseListener {
                onEmojiClicked()
            }
        }
    }

    /**
     * After the toggle, the keyboard is requested only when emoji mode is now off, so opening the
     * picker asks for the keyboard to hide.
     */
    fun onEmojiClicked() {
        viewModel.onEmojiIconClicked()
        keyboardStateViewModel?.showKeyboard = !viewModel.emojiActive
    }

    private fun setMediaVisible(visible: Boolean) {
        viewModel.mediaVisible = visible
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach clears the uploader and controller listeners; on re-attach the existing uploader
        // is re-registered with the controller and submit is recomputed. The flag is reset even
        // when either one is null.
        if (mediaListenersCleared) {
            val uploader = mediaUploader
            val controller = mediaRecyclerViewController
            if (uploader != null && controller != null) {
                controller.addMediaUploader(uploader, this)
                updateSubmitButton()
            }
            mediaListenersCleared = false
        }
        // Every state emission re-renders all buttons. Mention is disabled when not enabled, while
        // emoji, action and decision are hidden instead.
        viewModel.observeState(lifecycleOwner) {
            setTextStyleVisible(it.textStyleVisible)

            findViewById<CheckableImageView>(R.id.actionInsertMention).apply {
                isChecked = it.mention.active
                isEnabled = it.mention.enabled
            }
            findViewById<CheckableImageView>(R.id.actionInsertEmoji).apply {
                isChecked = it.emoji.active
                isVisible = it.emoji.enabled
            }
            findViewById<CheckableImageView>(R.id.actionAction).apply {
                isChecked = it.action.active
                isVisible = it.action.enabled
            }
            findViewById<CheckableImageView>(R.id.actionDecision).apply {
                isChecked = it.decision.active
                isVisible = it.decision.enabled
            }
            findViewById<ImageButton>(R.id.actionSubmit).apply {
                isEnabled = it.submitEnabled
                isFocusable = it.submitEnabled
            }
            findViewById<LinearLayout>(R.id.actionButtonsContainer).apply {
                isVisible = it.expanded
            }

            findViewById<MediaRecyclerView>(R.id.uploadRecyclerView).isVisible = it.mediaVisible

            updateEmojiPicker()
        }

        // The observer is kept so onDetachedFromWindow can remove it; with no lifecycle owner no
        // keyboard observer is registered.
        lifecycleOwner?.let {
            val newObserver = Observer<KeyboardStateVM.KeyboardState> {
                // A keyboard that is actually shown on request ends emoji mode, so the picker is
                // hidden by the call below.
                if (it.keyboardVisible && it.showKeyboard) viewModel.emojiActive = false
                updateEmojiPicker()
            }
            keyboardStateViewModel?.observeState(it, newObserver)
            keyboardStateObserver = newObserver
        }
    }

    private fun updateEmojiPicker() {
        // The picker opens only once the keyboard is reported hidden. While emoji mode is on but
        // the keyboard is still up, or no keyboard view model exists, visibility is left unchanged
        // until a later keyboard state arrives.
        if (viewModel.emojiActive && keyboardStateViewModel?.keyboardVisible == false) {
            emojiPicker?.isVisible = true
        } else if (viewModel.emojiActive.not()) {
            emojiPicker?.isVisible = false
        }
    }

    private fun setTextStyleVisible(visible: Boolean) {
        findViewById<CheckableImageView>(R.id.actionTextStyles).apply {
            isChecked = visible
        }
        findViewById<TextStyleToolbar>(R.id.textStyleToolbar).apply { isVisible = visible }
    }

    /**
     * Reads the view model flag, so this can be true while the picker is still hidden waiting for
     * the keyboard to close.
     */
    fun isEmojiPickerVisible() = viewModel.emojiActive

    private var keyboardStateObserver: Observer<KeyboardStateVM.KeyboardState>? = null

    private var mediaListenersCleared = false

    /**
     * Listeners are cleared here and re-added in onAttachedToWindow, which checks
     * mediaListenersCleared to know a rebind is due.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaUploader?.withMediaUploaderListener(null)
        mediaRecyclerViewController?.clearListener()
        mediaListenersCleared = true
        viewModel.detach(lifecycleOwner)
        keyboardStateObserver?.let { keyboardStateViewModel?.removeObserver(it) }
    }

    override fun onItemsAttached() {
        setMediaVisible(true)
    }

    override fun onItemsEmpty() {
        setMediaVisible(false)
        updateSubmitButton()
    }

    override fun onFinished() {
        updateSubmitButton()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState: Parcelable? = super.onSaveInstanceState()
        // Reading initializedUploader creates and binds an uploader as a side effect when media is
        // enabled and none exists yet.
        val uploader = initializedUploader
        return if (uploader != null) {
            val mediaCollection = uploader.mediaCollection
            // Without a controller the saved media list is empty; when media is disabled the
            // collection is saved as null.
            val media = mediaRecyclerViewController?.existingAndFinalizedItems ?: ArrayList()
            MiniEditorSavedState(superState, mediaCollection, media)
        } else {
            MiniEditorSavedState(superState, null, arrayListOf<MediaItemConfiguration>())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Throws ClassCastException for any other state type, and the superState dereference below
        // throws if it was saved as null.
        val savedState = state as MiniEditorSavedState
        super.onRestoreInstanceState(savedState.superState!!)
        callIfMediaEnabled {
            // The uploader must be set first, because binding it creates the controller that
            // addExistingMediaItems relies on; a saved collection is reused, otherwise a default
            // uploader is made.
            setMediaUploader(savedState.mediaCollection?.let(factory::createMediaUploader) ?: factory.createMediaUploader())
            addExistingMediaItems(savedState.media)
        }
    }

    /**
     * Media disabled means no uploader, so the items are dropped without error.
     */
    fun addNewMediaItems(items: List<MediaUploadItem>) {
        if (items.isEmpty()) return
        initializedUploader?.let {
            it.uploadAndFinalize(items)
            updateSubmitButton()
        }
    }

    /**
     * Items are dropped when no controller exists yet, for example before an uploader is bound or
     * when the upload view is missing.
     */
    fun addExistingMediaItems(items: List<MediaItemConfiguration>) {
        if (items.isEmpty()) return
        mediaRecyclerViewController?.let {
            it.addMediaItemConfigurations(items)
            updateSubmitButton()
        }
    }

    /**
     * Resets uploads and the controller's existing items but keeps both objects bound.
     */
    fun clearUploader() {
        initializedUploader?.resetUploads()
        mediaRecyclerViewController?.clearExistingItems()
    }

    // Creates the uploader on first use when media is enabled.
    val initializedUploader: MediaUploader?
        get() {
            // Returns null whenever media is disabled, even if an uploader was set earlier.
            var uploader: MediaUploader? = null
            if (isMediaEnabled) {
                uploader = mediaUploader
                if (uploader == null) {
                    uploader = factory.createMediaUploader()
                    setMediaUploader(uploader)
                }
            }
            return uploader
        }

    private fun callIfMediaEnabled(action: EditorToolbar.() -> Unit) {
        if (isMediaEnabled) this.action()
    }

    private var mediaUploader: MediaUploader? = null

    /**
     * Ignored while media is disabled; each accepted call builds and stores a new controller
     * through bindFilmstrip.
     */
    fun setMediaUploader(uploader: MediaUploader) {
        callIfMediaEnabled {
            mediaUploader = uploader
            bindFilmstrip()
        }
    }

    /**
     * Set only by bindFilmstrip; stays null when media is disabled or no upload view exists.
     */
    internal var mediaRecyclerViewController: MediaRecyclerViewController? = null

    // Submit needs text or media, and no upload still in progress.
    override fun updateSubmitButton() {
        // Example: text "  " trims to length 0; with one media item and nothing uploading, submit
        // is enabled, but with that item still uploading it is disabled. Without an uploader,
        // media count is not considered.
        val uploader = initializedUploader
        if (uploader == null) {
            viewModel.submitEnabled = TextUtils.getTrimmedLength(currentCharsequence) > 0
        } else {
            val mediaCount = mediaRecyclerViewController?.totalItemCount ?: 0
            val hasItemsInProgress = uploader.hasItemsInProgress()
            viewModel.submitEnabled = (TextUtils.getTrimmedLength(currentCharsequence) > 0 || mediaCount > 0) && !hasItemsInProgress
        }
    }

    /**
     * Counts a media deletion with the inherited tracker when one is present.
     */
    internal val onMediaItemRemovedListener = MediaRecyclerViewController.OnMediaItemRemovedListener { tracker?.trackDeleteMedia() }

    private fun bindFilmstrip() {
        // Throws IllegalStateException if called before mediaUploader is set; setMediaUploader
        // assigns it first.
        checkNotNull(mediaUploader) { "can't set up with null media uploader or upload view" }.run {
            // Without an upload view no controller is created, though mediaUploader stays set.
            val view = uploadView ?: return
            val controller = MediaRecyclerViewController(mediaServicesConfiguration)
                .withFilmstripAddToEnd(true)
                .withEditModeEnabled(true)
            // Registers this toolbar as the listener, so onItemsAttached, onItemsEmpty and
            // onFinished drive media visibility and the submit state.
            controller.addMediaUploader(this, this@MiniEditorToolbar)
            controller.showFilmstrip(view, false)
            controller.setOnMediaItemRemovedListener(onMediaItemRemovedListener)
            mediaRecyclerViewController = controller
        }
    }

    fun setEmojiProvider(emojiProvider: EmojiProvider) {
        emojiPicker?.setEmojiProvider(emojiProvider)
    }

    fun textSelectionChanged(spans: List<Any>) {
        findViewById<TextStyleToolbar>(R.id.textStyleToolbar).setSelection(spans)
    }

    /**
     * Looks the view up once on first access and caches the result; no locking, so it must be used
     * from one thread.
     */
    private fun <T : View> View.lazyFind(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

    /**
     * Runs after the field initializers declared above it. The layout is attached to this view,
     * and toolbarView is its inner editor_layout, which the listeners and callback observer use.
     */
    init {
        toolbarView = LayoutInflater.from(context).inflate(R.layout.editor_layout, this, true)
                .findViewById(R.id.editor_layout)
        onViewCreated(toolbarView)
    }

    /**
     * Forwards a non-null provider to the emoji picker; assigning null leaves the picker's
     * previous provider in place.
     */
    var analyticsContextProvider: AnalyticsContextProvider? = null
        set(value) {
            field = value
            value?.also { emojiPicker?.setAnalyticsContextProvider(it) }
        }

}
