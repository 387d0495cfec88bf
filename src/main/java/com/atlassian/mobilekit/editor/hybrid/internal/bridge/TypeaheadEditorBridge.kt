/*
 * Connects the web editor's typeahead to the native Typeahead picker. injectDependencies stores
 * the editor, picker, config and component and inflates a container with a close button;
 * initTypeahead then registers the mention provider, plus the emoji and quick insert providers
 * when enabled, each drawing its list into that container. The picker's show and dismiss events
 * put that container into the editor's custom toolbar and take it out again. JavaScript calls the
 * annotated methods, which switch to the UI thread to forward queries, store quick insert items,
 * dismiss, or handle selections, while native picks are serialized with the parser and sent back
 * through insertTypeAheadItem.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.webkit.JavascriptInterface

import androidx.lifecycle.LifecycleOwner

import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.TypeaheadContainerBinding
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.editor.hybrid.internal.quickinsert.QuickInsertItem
import com.atlassian.mobilekit.editor.hybrid.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.editor.hybrid.internal.quickinsert.QuickInsertTypeaheadProvider
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionTypeaheadProvider

@Suppress("TooManyFunctions")
internal open class TypeaheadEditorBridge(
    private val parser: Parser
) : BasicBridge() {

    /**
     * Fixed bridge name supplied to BasicBridge through the overridden property.
     */
    override val name: String = "typeAheadBridge"

    /**
     * Built on first use, with this bridge passed to it, so registration only creates it when
     * quick insert is enabled.
     */
    private val quickInsertTypeaheadProvider: QuickInsertTypeaheadProvider by lazy {
        QuickInsertTypeaheadProvider(this)
    }
    private var editor: FullEditorView? = null
    private var typeahead: Typeahead? = null
    private var editorConfig: EditorConfig? = null
    private var dependencyContext: HybridEditorComponent? = null
    /**
     * Readable outside but assigned only here: set in injectDependencies and cleared in
     * onReleaseDependencies.
     */
    var typeaheadContainerBinding: TypeaheadContainerBinding? = null
        private set
    /**
     * Tracks whether onEmojiTypeAheadInvoked has already fired in the current typeahead session;
     * it is set on the first ":" query and reset only in dismissTypeAhead.
     */
    private var emojiTypeaheadActive = false
    /**
     * Replaced as a whole by each typeAheadDisplayItems call; nothing here clears it.
     */
    internal var quickInsertItems: List<QuickInsertItem>? = null

    /**
     * isFinishing is not used, and lifecycleOwner, quickInsertItems and emojiTypeaheadActive keep
     * their values after release.
     */
    override fun onReleaseDependencies(isFinishing: Boolean) {
        // Destroy the internal references to the dependencies
        editor = null
        typeahead = null
        editorConfig = null
        dependencyContext = null
        typeaheadContainerBinding = null
    }

    /**
     * Must run before initTypeahead, because the mention and quick insert registrations
     * dereference typeaheadContainerBinding with !! and emoji registration reads lifecycleOwner
     * with !!.
     */
    fun injectDependencies(
        editor: FullEditorView,
        bridgeService: EditorBridgeService,
        typeahead: Typeahead,
        editorConfig: EditorConfig,
        dependencyContext: HybridEditorComponent,
        lifecycleOwner: LifecycleOwner
    ) {
        this.editor = editor
        this.typeahead = typeahead
        this.editorConfig = editorConfig
        this.dependencyContext = dependencyContext

        val context = editor.context

        this.typeaheadContainerBinding = createTypeaheadContainer(context).apply {
            // The close button asks the bridge service to cancel the typeahead rather than
            // dismissing the picker directly.
            typeaheadContainerCloseButton.setOnClickListener { bridgeService.cancelTypeAhead() }
        }

        // lifecycleOwner is not declared in this class; initEmojiTypeaheadProvider later observes
        // emoji data with it.
        this.lifecycleOwner = lifecycleOwner
    }

    fun initTypeahead(
        objectId: String,
        containerId: String
    ) {
        // Mentions are registered whenever dependencyContext is set; a null editorConfig counts as
        // both flags being off.
        initMentionTypeaheadProvider(objectId, containerId)
        if (editorConfig?.isEmojiEnabled == true) {
            initEmojiTypeaheadProvider()
        }
        if (editorConfig?.isQuickInsertEnabled == true) {
            initQuickInsertTypeaheadProvider()
        }

        typeahead?.setOnPickerShowListener {
            // If the binding has already been released, showing the picker changes nothing in the
            // toolbar.
            typeaheadContainerBinding?.let { binding ->
                editor?.showCustomToolbar(binding.root)
                run {
                    // The content descriptions are set each time the picker shows, taking their
                    // strings from the container's own context.
                    binding.typeaheadContainerCloseButton.contentDescription =
                        binding.root.context.getString(
                            R.string.typeahead_container_close_button_description
                        )
                    binding.listContainer.contentDescription =
                        binding.root.context.getString(
                            R.string.typeahead_container_description
                        )
                }
            }
        }

        typeahead?.setOnPickerDismissListener {
            editor?.hideCustomToolbar()
        }
    }

    private fun initMentionTypeaheadProvider(objectId: String, containerId: String) {
        dependencyContext?.let {
            val mentionProvider = it.createMentionProvider()
            val analyticsContextProvider = it.analyticsContextProvider()
            // The object and container IDs scope the mention provider before it is wrapped for the
            // picker.
            mentionProvider.setObjectId(objectId)
            mentionProvider.setContainerId(containerId)
            typeahead?.register(
                MentionTypeaheadProvider(
                    mentionProvider,
                    analyticsContextProvider
                ),
                TypeaheadViewStrategy.InlineViewStrategy(typeaheadContainerBinding!!.listContainer),
                onItemSelected = { data, _ -> onMentionItemClicked(data.mention) }
            )
        }
    }

    private fun initQuickInsertTypeaheadProvider() {
        typeahead?.register(
            quickInsertTypeaheadProvider,
            TypeaheadViewStrategy.InlineViewStrategy(typeaheadContainerBinding!!.listContainer),
            onItemSelected = { data, pos -> onQuickInsertItemClicked(data, pos) }
        )
    }

    private fun onQuickInsertItemClicked(quickInsertItem: QuickInsertItem, position: Int) {
        // Only the selected position is sent, under "index"; the item object itself is not
        // included in the JSON.
        val json = parser.toJson(
            mapOf(
                "index" to position
            )
        )

        webViewConnector.evaluateJavascript("insertTypeAheadItem", "quickinsert", json)
    }

    private fun onMentionItemClicked(mention: Mention) {
        // userType and accessLevel are stringified with toString, and a null value stays null in
        // the map.
        val json = parser.toJson(
            mapOf(
                "id" to mention.id,
                "name" to mention.name,
                "nickname" to mention.nickname,
                "userType" to mention.userType?.toString(),
                "accessLevel" to mention.accessLevel?.toString()
            )
        )
        // The first argument names the JavaScript function and the second the item kind, here
        // "mention", shared with the quick insert and emoji paths.
        webViewConnector.evaluateJavascript("insertTypeAheadItem", "mention", json)
        editor?.onInsertMention()
    }

    private fun initEmojiTypeaheadProvider() {
        dependencyContext?.let {
            // editor!! cannot fail here after release, because dependencyContext is cleared too
            // and this let block is skipped.
            val preferences = DefaultEmojiPreferences.getSharedInstance(editor!!.context)
            val emojiProviderBridge = it.createLoader()
            val analyticsContextProvider = it.analyticsContextProvider()
            val emojiTypeaheadProvider =
                EmojiTypeaheadProvider(
                    emojiLoadingBridge = emojiProviderBridge,
                    emojiPreferences = preferences,
                    provider = analyticsContextProvider
                )

            val emojiSource = it.createEmojiSource()

            (emojiSource as EmojiViewModel).liveData.observe(lifecycleOwner!!) { emojiProvider ->
                emojiTypeaheadProvider.emojiProvider = emojiProvider
            }
            // Unlike the mention and quick insert paths, a missing binding skips registration
            // instead of throwing.
            typeaheadContainerBinding?.let { binding ->
                typeahead?.register(
                    emojiTypeaheadProvider,
                    TypeaheadViewStrategy.InlineViewStrategy(binding.listContainer),
                    onItemSelected = { data, _ -> onEmojiItemClicked(data) }
                )
            }
        }
    }

    private fun onEmojiItemClicked(emoji: Emoji) {
        val json = parser.toJson(
            mapOf(
                "id" to emoji.id,
                "shortName" to emoji.shortName,
                "fallback" to emoji.fallback
            )
        )

        webViewConnector.evaluateJavascript("insertTypeAheadItem", "emoji", json)
        // After the emoji is sent to JavaScript, the editor is notified through
        // onTypeAheadEmojiSelected.
        editor?.onTypeAheadEmojiSelected()
    }

    // Called by js bridge
    @Suppress("unused")
    @JavascriptInterface
    fun typeAheadQuery(query: String, trigger: String) {
        // WebView calls JavascriptInterface methods on a background thread, so all picker and view
        // work is posted to the UI thread; an empty trigger yields a null character.
        runOnUiThread {
            typeahead?.onTextChanged(trigger.firstOrNull(), query)
            // special case: if user has typed a colon, launch emoji typeahead
            if (!emojiTypeaheadActive && trigger == ":") {
                editor?.onEmojiTypeAheadInvoked()
                emojiTypeaheadActive = true
            }
        }
    }

    // Called by js bridge
    @Suppress("unused")
    @JavascriptInterface
    fun typeAheadDisplayItems(query: String, trigger: String, items: String) {
        runOnUiThread {
            // Items are stored before onTextChanged, so the picker's refresh runs against the list
            // just parsed.
            quickInsertItems = parser.listFromJson(items, QuickInsertItem::class.java)
            typeahead?.onTextChanged(trigger.firstOrNull(), query)
        }
    }

    // called by js bridge
    @Suppress("unused")
    @JavascriptInterface
    fun dismissTypeAhead() {
        runOnUiThread {
            editor?.hideCustomToolbar()
            // Hides the toolbar explicitly as well, not only through the dismiss listener
            // registered in initTypeahead.
            typeahead?.dismissPicker()
            emojiTypeaheadActive = false
        }
    }

    // called by js bridge
    @Suppress("unused")
    @JavascriptInterface
    fun typeAheadItemSelected(itemJson: String) {
        runOnUiThread {
            // A failed parse gives null, so the id check compares null with the hyperlink id and
            // falls through to the warning.
            val typeaheadItem = parser.fromJson(itemJson, TypeaheadItem::class.java)
            when {
                typeaheadItem?.id == QuickInsertOption.HYPERLINK.id -> {
                    // The link dialog is opened with QUICK_INSERT as its trigger, then the
                    // typeahead is closed through the same path JavaScript uses.
                    editor?.onInsertLinkClicked(EditorAnalyticsTracker.TriggerForLinkDialogCreation.QUICK_INSERT)
                    dismissTypeAhead()
                }
                else -> Sawyer.safe.w(TAG, "Typeahead item selected - no handler: $typeaheadItem")
            }
        }
    }

    /**
     * Holds only the id read from the selection JSON; equality and hashing use that id alone.
     */
    private class TypeaheadItem {
        val id: String? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypeaheadItem) return false
            return id == other.id
        }

        /**
         * Kotlin's nullable hashCode returns 0 for a null id, so this does not throw.
         */
        override fun hashCode(): Int = id.hashCode()
        override fun toString() = "TypeaheadItem(id=$id)"
    }

    @SuppressLint("InflateParams")
    private fun createTypeaheadContainer(context: Context): TypeaheadContainerBinding {
        return TypeaheadContainerBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    companion object {
        private const val TAG = "TypeaheadEditorBridge"
    }
}
