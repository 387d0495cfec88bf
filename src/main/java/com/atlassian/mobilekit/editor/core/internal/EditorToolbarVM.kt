/*
 * Holds the editor toolbar's UI state as one immutable EditorToolbarState inside a
 * MutableLiveData. Every change replaces the whole state with a modified copy, so observers always
 * get a complete new value. Property setters, click handlers and the bulk update methods all read
 * the current state, copy it with changed toggles, and assign it back through the state property,
 * which pushes the result to LiveData observers. The emoji and actions/decisions configuration
 * flags are folded into those toggles' enabled bits at construction, in setConfig and in several
 * handlers. The nested state class is Parcelable and writes its fields in a fixed order that its
 * CREATOR reads back in the same order.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ListActionType
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.toolbar.Toggle

/**
 * A null initial state falls back to the default EditorToolbarState, and the config is applied at
 * once so the emoji, action and decision enabled bits match it from the first read.
 */
class EditorToolbarVM(initial: EditorToolbarState? = null, config: Configuration) {

    internal var config = config
    /**
     * Seeded with a value here, and the state setter only ever assigns non-null states, so the
     * non-null assertion in the state getter holds for the life of the view model.
     */
    private val stateLiveData = MutableLiveData<EditorToolbarState>().apply {
        value = (initial ?: EditorToolbarState()).applyConfig(config)
    }
    internal var tracker: EditorAnalyticsTracker? = null

    /**
     * A null owner registers nothing and gives no error. The lambda is wrapped in a new Observer,
     * so removeObserver cannot remove it; only detach with the same owner can.
     */
    fun observeState(owner: LifecycleOwner?, observer: (EditorToolbarState) -> Unit) {
        owner?.also {
            stateLiveData.observe(owner) {
                observer(it)
            }
        }
    }

    fun setConfig(config: Configuration) {
        this.config = config
        state = state.applyConfig(config)
    }

    fun setTracker(tracker: EditorAnalyticsTracker?) {
        this.tracker = tracker
    }

    /**
     * Removes every observer tied to this owner, including those added through either observeState
     * overload.
     */
    fun detach(owner: LifecycleOwner?) {
        owner?.let {
            stateLiveData.removeObservers(it)
        }
    }

    fun observeState(lifecycleOwner: LifecycleOwner, observer: Observer<EditorToolbarState>) {
        stateLiveData.observe(lifecycleOwner, observer)
    }

    fun removeObserver(observer: Observer<EditorToolbarState>) {
        stateLiveData.removeObserver(observer)
    }

    /**
     * Writes go through LiveData setValue, which must run on the main thread and notifies
     * observers even when the new state equals the old one.
     */
    var state: EditorToolbarState
        get() {
            return stateLiveData.value!!
        }
        set(value) {
            stateLiveData.value = value
        }

    var textStyleVisible: Boolean
        get() {
            return state.textStyleVisible
        }
        set(value) {
            // The equality guard skips the copy and the observer dispatch when nothing changes;
            // the other property setters below use the same pattern.
            if (value != textStyleVisible) {
                state = state.copy(textStyleVisible = value)
            }
        }

    var selectedTextStyle: BlockType
        get() {
            return state.selectedTextStyle
        }
        set(value) {
            if (value != selectedTextStyle) {
                state = state.copy(selectedTextStyle = value)
            }
        }

    var mediaVisible: Boolean
        get() {
            return state.mediaVisible
        }
        set(value) {
            if (value != mediaVisible) {
                state = state.copy(mediaVisible = value)
            }
        }

    var customToolbarVisible: Boolean
        get() {
            return state.customToolbarVisible
        }
        set(value) {
            if (value != customToolbarVisible) {
                state = state.copy(customToolbarVisible = value)
            }
        }

    var submitEnabled: Boolean
        get() {
            return state.submitEnabled
        }
        set(value) {
            if (value != submitEnabled) {
                state = state.copy(submitEnabled = value)
            }
        }

    var mentionActive: Boolean
        get() {
            return state.mention.active
        }
        set(value) {
            if (value != mentionActive) {
                state = state.copy(mention = state.mention.copy(active = value))
            }
        }

    var emojiActive: Boolean
        get() {
            return state.emoji.active
        }
        set(value) {
            if (value != emojiActive) {
                // Besides the active flag, this re-reads the current config into the enabled bit,
                // so a later setConfig is reflected the next time emoji toggles.
                state = state.copy(emoji = state.emoji.copy(active = value, enabled = config.isEmojiEnabled))
            }
        }

    var actionActive: Boolean
        get() {
            return state.action.active
        }
        set(value) {
            if (value != actionActive) {
                state = state.copy(action = state.action.copy(active = value, enabled = config.isActionsAndDecisionsEnabled))
            }
        }

    var decisionActive: Boolean
        get() {
            return state.decision.active
        }
        set(value) {
            if (value != decisionActive) {
                state = state.copy(decision = state.decision.copy(active = value, enabled = config.isActionsAndDecisionsEnabled))
            }
        }

    var expanded: Boolean
        get() {
            return state.expanded
        }
        set(value) {
            if (value != expanded) {
                state = state.copy(expanded = value)
            }
        }

    /**
     * Returns true when the back press was consumed. The text style panel is checked first, so
     * with both it and emoji open, the first press closes only the panel and a second press closes
     * emoji.
     */
    fun onBackKey(): Boolean {
        if (textStyleVisible) {
            textStyleVisible = false
            return true
        } else if (emojiActive) {
            // Dismiss on back key when emoji is visible
            emojiActive = false
            return true
        }
        return false
    }

    /**
     * True when either bullet or ordered list is active; indent and outdent are not considered.
     */
    val listActivated: Boolean
        get() = state.bulletList.active || state.orderedList.active

    /**
     * Closing emoji and flipping the panel are done in one copy, so observers get a single update.
     * The tracker check runs after the assignment and reads the new value, so it fires only when
     * the panel opens.
     */
    fun onTextStyleIconClicked() {
        var toggleEmoji: Toggle? = null
        if (state.emoji.active) {
            // close emoji if open:
            toggleEmoji = state.emoji.copy(active = false, enabled = config.isEmojiEnabled)
        }

        state = state.copy(textStyleVisible = !textStyleVisible, emoji = toggleEmoji ?: state.emoji)
        if (textStyleVisible) {
            tracker?.trackOpenedStyleMenu()
        }
    }

    /**
     * Like the toggle handler, but always closes the panel and never tracks.
     */
    fun onTextStyleCloseIconClicked() {
        var toggleEmoji: Toggle? = null
        if (state.emoji.active) {
            // close emoji if open:
            toggleEmoji = state.emoji.copy(active = false, enabled = config.isEmojiEnabled)
        }

        state = state.copy(textStyleVisible = false, emoji = toggleEmoji ?: state.emoji)
    }

    /**
     * Toggle emoji and hide the text style panel.
     */
    fun onEmojiIconClicked() {
        // Reads the current emojiActive before assignment to flip it. The check below reads the
        // new value, so the picker is tracked only on opening.
        val toggleEmoji = state.emoji.copy(active = !emojiActive, enabled = config.isEmojiEnabled)
        state = state.copy(textStyleVisible = false, emoji = toggleEmoji)

        if (emojiActive) {
            tracker?.trackOpenedEmojiPicker()
        }
    }

    fun onHeadingMenuTapped() {
        tracker?.trackOpenedHeadingMenu()
    }

    /**
     * This method should be called while a submit is clicked.
     * It resets the emoji, action and decision active states.
     */
    fun onSubmitClicked() {
        // Only the active flags are cleared; the enabled bits keep whatever they already held
        // rather than being refreshed from config.
        state = state.copy(
            emoji = state.emoji.copy(active = false),
            action = state.action.copy(
                active = false
            ),
            decision = state.decision.copy(active = false)
        )
    }

    /**
     * Rebuilds the four block toggles from the node type names in the selection rather than
     * copying them from the previous state. For example, nodeTypes containing "taskList" but not
     * "decisionList" gives an active action toggle and an inactive decision toggle. Action and
     * decision also take their enabled bit from config; the blockquote node name is lower case
     * while its toggle is named "blockQuote".
     */
    internal fun updateSelectionState(onSelection: OnSelection) {
        state = state.copy(
            action = Toggle("action", onSelection.nodeTypes.contains("taskList")).copy(enabled = config.isActionsAndDecisionsEnabled),
            decision = Toggle("decision", onSelection.nodeTypes.contains("decisionList")).copy(enabled = config.isActionsAndDecisionsEnabled),
            codeBlock = Toggle("codeBlock", onSelection.nodeTypes.contains("codeBlock")),
            blockQuote = Toggle("blockQuote", onSelection.nodeTypes.contains("blockquote"))
        )
    }

    /**
     * Toggles are matched by name against the four list action types. A later entry with the same
     * name overwrites an earlier one, unknown names are ignored, and any type absent from the list
     * keeps its previous toggle. An empty list still assigns a copy and so still notifies
     * observers.
     */
    fun updateListTogglesState(states: List<Toggle>) {
        var orderListState: Toggle? = null
        var bulletListState: Toggle? = null
        var indentListState: Toggle? = null
        var outdentListState: Toggle? = null

        states.forEach {
            if (it.name == ListActionType.ordered.name) {
                orderListState = it
            } else if (it.name == ListActionType.bullet.name) {
                bulletListState = it
            } else if (it.name == ListActionType.indentList.name) {
                indentListState = it
            } else if (it.name == ListActionType.outdentList.name) {
                outdentListState = it
            }
        }

        state = state.copy(
            orderedList = orderListState ?: state.orderedList,
            bulletList = bulletListState ?: state.bulletList,
            indentList = indentListState ?: state.indentList,
            outdentList = outdentListState ?: state.outdentList
        )
    }

    /**
     * Each toggle name is mapped through MarkType.from. Names mapping to anything outside the five
     * handled marks fall into the empty branch and are dropped. As with lists, a missing mark
     * keeps its old toggle and a repeated one lets the last entry win.
     */
    fun updateMarkStates(markToggles: List<Toggle>) {
        var bold: Toggle? = null
        var italic: Toggle? = null
        var code: Toggle? = null
        var underline: Toggle? = null
        var strike: Toggle? = null

        for (toggle in markToggles) {
            when (MarkType.from(toggle.name)) {
                MarkType.STRONG -> {
                    bold = toggle
                }
                MarkType.EM -> {
                    italic = toggle
                }
                MarkType.CODE -> {
                    code = toggle
                }
                MarkType.UNDERLINE -> {
                    underline = toggle
                }
                MarkType.STRIKE -> {
                    strike = toggle
                }
                else -> {
                }
            }
        }

        state = state.copy(
            bold = bold ?: state.bold, italic = italic ?: state.italic, code = code ?: state.code,
            underline = underline
                ?: state.underline, strike = strike ?: state.strike
        )
    }

    /**
     * textStyleToggles is private and only read or written by the parcel code. The list and mark
     * toggles are declared var, so they can be reassigned on an instance directly; such an
     * assignment does not pass through the view model's state setter and notifies no observer.
     */
    data class EditorToolbarState(
        val textStyleVisible: Boolean = false,
        private val textStyleToggles: List<Toggle> = emptyList(),
        val selectedTextStyle: BlockType = BlockType.NORMAL,
        val mention: Toggle = Toggle("mention", false),
        val emoji: Toggle = Toggle("emoji", false),
        val decision: Toggle = Toggle("decision", false),
        val action: Toggle = Toggle("action", false),
        val codeBlock: Toggle = Toggle("codeBlock", false),
        val blockQuote: Toggle = Toggle("blockQuote", false),

        var orderedList: Toggle = Toggle(ListActionType.ordered.name),
        var bulletList: Toggle = Toggle(ListActionType.bullet.name),
        var indentList: Toggle = Toggle(ListActionType.indentList.name),
        var outdentList: Toggle = Toggle(ListActionType.outdentList.name),

        var bold: Toggle = Toggle(MarkType.STRONG.name),
        var italic: Toggle = Toggle(MarkType.EM.name),
        var code: Toggle = Toggle(MarkType.CODE.name),
        var underline: Toggle = Toggle(MarkType.UNDERLINE.name),
        var strike: Toggle = Toggle(MarkType.STRIKE.name),

        val submitEnabled: Boolean = false,

        val mediaVisible: Boolean = false,
        val customToolbarVisible: Boolean = false,
        val expanded: Boolean = true
    ) : Parcelable {

        /**
         * Returns a copy with only the three config-driven enabled bits replaced; active flags and
         * all other fields are kept.
         */
        fun applyConfig(config: Configuration): EditorToolbarState {
            return this.copy(
                emoji = emoji.copy(enabled = config.isEmojiEnabled),
                decision = decision.copy(enabled = config.isActionsAndDecisionsEnabled),
                action = action.copy(enabled = config.isActionsAndDecisionsEnabled)
            )
        }

        /**
         * Booleans are written as 1 or 0, the style toggles as a count followed by each entry, and
         * the block type by its enum name. The write order must match createFromParcel step for
         * step, since the parcel carries no field names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (textStyleVisible) 1 else 0)
            parcel.writeInt(textStyleToggles.size)
            for (t in textStyleToggles) {
                t.writeToParcel(parcel, 0)
            }
            parcel.writeString(selectedTextStyle.name)
            mention.writeToParcel(parcel, 0)
            emoji.writeToParcel(parcel, 0)
            decision.writeToParcel(parcel, 0)
            action.writeToParcel(parcel, 0)
            codeBlock.writeToParcel(parcel, 0)
            blockQuote.writeToParcel(parcel, 0)
            orderedList.writeToParcel(parcel, 0)
            bulletList.writeToParcel(parcel, 0)
            indentList.writeToParcel(parcel, 0)
            outdentList.writeToParcel(parcel, 0)
            bold.writeToParcel(parcel, 0)
            italic.writeToParcel(parcel, 0)
            code.writeToParcel(parcel, 0)
            underline.writeToParcel(parcel, 0)
            strike.writeToParcel(parcel, 0)
            parcel.writeInt(if (submitEnabled) 1 else 0)
            parcel.writeInt(if (mediaVisible) 1 else 0)
            parcel.writeInt(if (customToolbarVisible) 1 else 0)
            parcel.writeInt(if (expanded) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is how Parcelable creators are
             * found.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditorToolbarState> {
                @SuppressWarnings("MagicNumber", "LongMethod")
                override fun createFromParcel(parcel: Parcel): EditorToolbarState {
                    // Arguments are positional and follow the constructor's order, which in turn
                    // matches the write order, so reordering any one of the three shifts every
                    // later read. BlockType.valueOf throws if the stored name is not a constant,
                    // and a null string fails the non-null assertion.
                    return EditorToolbarState(
                        parcel.readInt() != 0,
                        mutableListOf<Toggle>().apply {
                            repeat(parcel.readInt()) {
                                add(Toggle.CREATOR.createFromParcel(parcel))
                            }
                        },
                        BlockType.valueOf(parcel.readString()!!),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        Toggle.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                // Creates a sized array of nulls, as the Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<EditorToolbarState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
