/*
 * Connects an editor's text to an emoji popup. On each selection change it looks for a colon word
 * that ends at the cursor. The text after the colon becomes the query of a next-gen typeahead,
 * which lists results from an EmojiTypeaheadProvider in a popup at anchorView. Picking an emoji
 * finds the same match again and replaces it with a spanned shortcut. onAttach must run first so
 * the EditText is known, and onDetach dismisses the picker and forgets the EditText.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.atlassian.mobilekit.androidextensions.restartInput
import com.atlassian.mobilekit.elements.typeahead.Typeahead
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead as NextGenTypeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import kotlin.text.MatchGroup

/**
 * Plugin linked to a typeahead popup view that populates the typeahead with elements corresponding
 * to the query.
 *
 */
class EmojiTypeahead(
    private val context: Context,
    anchorView: View,
    emojiPreferences: EmojiPreferences,
    emojiLoader: EmojiLoadingBridge,
    private val emojiGetter: EmojiGetter,
    private val typeahead: NextGenTypeahead = NextGenTypeahead(context),
    provider: AnalyticsContextProvider? = null
) : Typeahead<Emoji> {

    /**
     * A colon counts only at the start of the text or after whitespace. The text after it must run
     * to the end without whitespace, except for one trailing newline. So "hi :smi" matches, while
     * "a:b" and ":smi x" do not.
     */
    private val emojiRegex: Regex = Regex("(^|\\s+):(\\S*\\n?)$")

    private val emojiTypeaheadProvider: EmojiTypeaheadProvider
    private var editText: EditText? = null
    private val emojiTypeaheadEventListener: EmojiTypeaheadEventListener?
    private var emojiTypeaheadActive: Boolean = false

    /**
     * The initializer writes the backing field directly, so emojiGetter is updated only on later
     * assignments.
     */
    var emojiProvider: EmojiProvider = BaseEmojiProvider(listOf())
        set(value) {
            field = value
            emojiTypeaheadProvider.emojiProvider = value
            emojiGetter.setEmojiProvider(value)
        }

    init {
        emojiTypeaheadProvider = EmojiTypeaheadProvider(emojiProvider, emojiLoader, emojiPreferences, provider = provider)
        emojiTypeaheadEventListener = anchorView as? EmojiTypeaheadEventListener
        typeahead.register(emojiTypeaheadProvider, TypeaheadViewStrategy.PopupViewStrategy(anchorView), NextGenTypeahead.Orientation.VERTICAL,
            { emoji: Emoji, _: Int -> this.onObjectSelected(emoji) })
    }

    override fun onAttach(editor: TypeaheadListener) {
        editText = editor.editorView
    }

    override fun onDetach() {
        typeahead.dismissPicker()
        editText = null
    }

    /**
     * Only the text before selectionEnd is searched. When nothing matches, the picker is dismissed
     * and the active flag is cleared, so the next match notifies the listener again.
     */
    override fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        val editable = changedEvent.editable
        val length = editable.subSequence(0, changedEvent.selectionEnd)

        val match = findMatch(length.toString())

        return if (match != null) {
            typeahead.onTextChanged(':', match.value)
            if (!emojiTypeaheadActive) {
                emojiTypeaheadEventListener?.onTypeaheadEmojiInvoked()
                emojiTypeaheadActive = true
            }
            true
        } else {
            typeahead.dismissPicker()
            emojiTypeaheadActive = false
            false
        }
    }

    fun onObjectSelected(emoji: Emoji) {
        // Throws unless onAttach has attached an EditText.
        val editable = editText!!.text
        val length = editable.subSequence(0, editText!!.selectionEnd).toString()
        val groups = findMatch(length)
        if (groups != null) {
            // For "hi :smi" the query group spans 4..6, so indices 3 to 7 replace ":smi" along
            // with its colon. For "hi :" the empty group is 4..3, giving 3 to 4, which replaces
            // just the colon.
            insertEmoji(emoji, editable, groups.range.first -1, groups.range.last + 1)
        }
        emojiTypeaheadEventListener?.onTypeaheaadEmojiInserted()
    }

    private fun findMatch(temp: String): MatchGroup? {
        val result = emojiRegex.find(temp)
        // The last group holds the text typed after the colon
        return result?.groups?.lastOrNull()
    }


    /**
     * The span covers only the shortcut text and is exclusive at both ends, and the appended space
     * stays outside it. A missing drawable becomes an empty ShapeDrawable so the span can still be
     * built.
     */
    fun insertEmoji(emoji: Emoji, text: Editable, startIndex: Int, last: Int) {
        val wrappedShortcut = context.resources.getString(R.string.shortcut_template, emoji.fallback)
        val drawable = emojiGetter.getDrawableById(emoji.id) ?: ShapeDrawable()
        val emojiSpan = EmojiSpan(drawable, wrappedShortcut, emoji.id, emoji.fallback, emoji.shortName)

        val shortNameSpan = SpannableStringBuilder(wrappedShortcut)
        shortNameSpan.setSpan(emojiSpan, 0, wrappedShortcut.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        shortNameSpan.append(" ")
        val replacePos_start = startIndex
        val replacePos_end = last
        text.replace(replacePos_start, replacePos_end, shortNameSpan)
        restartInput()

    }

    private fun restartInput() {
        editText?.restartInput()
    }

    interface EmojiTypeaheadEventListener {
        fun onTypeaheadEmojiInvoked()
        fun onTypeaheaadEmojiInserted()
    }

}
