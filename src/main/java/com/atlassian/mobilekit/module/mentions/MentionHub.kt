/*
 * Tracks an @-mention being typed in an attached EditText and drives a typeahead picker from it.
 * Typing '@' at the start or after whitespace enables the hub and marks the '@' with a private
 * colored span. While enabled, each selection change sends the text between that '@' and the
 * cursor to the typeahead as the query. Picking a result replaces the marked range with a mention
 * span followed by a space, then disables. Moving the cursor out of the marker, typing a space
 * after the picker was dismissed, the back key or detaching also disable, removing the marker and
 * notifying the enabled listener.
 */
package com.atlassian.mobilekit.module.mentions

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.EditText

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.inputMethodManager
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan

import kotlin.math.min

/**
 * a state machine for managing @Mentions in a text view
 */

@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
class MentionHub(
    anchorView: View,
    mentionProvider: MentionProvider,
    provider: AnalyticsContextProvider?,
    private val typeahead: Typeahead
) : AdapterView.OnItemClickListener {


    companion object {
        private fun endsWith(text: CharSequence, c: Char): Boolean {
            val length = text.length
            // False on empty text; otherwise only the final character is compared.
            return text.isNotEmpty() && c == text[length - 1]
        }

        private fun restartInput(context: Context, anchorView: View) {
            // Restarts the input method's connection to the view after its text was replaced; a
            // missing manager is skipped.
            val inputMethodManager = context.inputMethodManager
            inputMethodManager?.restartInput(anchorView)
        }

        private const val MENTION_TRIGGER = '@'
    }

    private val analyticsTracker: MentionsAnalyticsTracker = MentionsAnalyticsTracker(provider)
    /**
     * Optional test set by setSelfMention and handed to each MentionSpan created afterwards.
     */
    private var selfMentionOrNull: ((String) -> Boolean)? = null
    /**
     * True between setEnabled and setDisabled; it gates matching, item clicks, selection and
     * back-key handling.
     */
    private var isEnabled = false
    /**
     * Set when the picker is dismissed while enabled; the next typed space then disables, and any
     * fresh query clears it again.
     */
    private var isReadyToDisable = false
    private var editor: EditText? = null
    /**
     * Marker over the '@' and the text typed after it; its start and end bound the query.
     */
    private var mentionTypeAhead: MentionTypeAhead? = null
    /**
     * Called with (enabled, dismissed); dismissed is true only when disabling after a mention was
     * picked.
     */
    private var mentionEnabledListener: ((Boolean, Boolean) -> Unit)? = null

    init {
        // Registers the mention provider with a vertical popup anchored to anchorView; picking an
        // entry inserts its mention.
        typeahead.register(
            MentionTypeaheadProvider(mentionProvider, provider),
            TypeaheadViewStrategy.PopupViewStrategy(anchorView),
            Typeahead.Orientation.VERTICAL,
            { query: MentionTypeaheadEntry, selection: Int ->
                onObjectSelected(query.mention)
            },
            20
        )
        // Dismissing the picker does not disable at once; it only arms disabling on the next typed
        // space.
        typeahead.setOnPickerDismissListener {
            onReadyToCancel()
        }
    }

    /**
     * Builds its own Typeahead from the context instead of taking one.
     */
    constructor(
        context: Context,
        anchorView: View,
        mentionProvider: MentionProvider,
        provider: AnalyticsContextProvider?
    ) : this(anchorView, mentionProvider, provider, Typeahead(context, 200L))

    internal fun onAttach(editor: EditText) {
        this.editor = editor
    }

    /**
     * search for and process relevant input
     * @return true if we should continue examining this text, false otherwise.
     */
    internal fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        // Without an attached editor there is no text to inspect, so it logs and stops.
        val editor = editor ?: run {
            Sawyer.safe.wtf(
                "MentionHub",
                IllegalStateException(),
                "Checking for matches in detached state"
            )
            return false
        }

        // Only a focused editor is examined.
        if (editor?.hasFocus() != true) {
            return false
        }

        val entireText = changedEvent.editable.toString()
        val cursor = changedEvent.selectionEnd
        // Only text before the cursor counts; e.g. "hi @jo|hn" with the cursor after "jo" yields
        // "hi @jo".
        val text = entireText.substring(0, cursor) // split at the cursor, as it might not be at the end
        if (isEnabled) {
            // While enabled, leaving the marker or a space typed after a dismissal ends the
            // session; otherwise the query is refreshed.
            if (cursorOutside(changedEvent.selectionEnd) || disabledByTerminator(changedEvent.typed)) {
                setDisabled()
            } else {
                dispatchToMentionPresenterIfInBounds(text)
                return true
            }
        } else if (lastCharIsMentionTrigger(changedEvent.typed) && lastCharIsMentionTrigger(text)) {
            // selectionEnd sits just past the '@', so the marker covers the '@' itself.
            setEnabled(changedEvent.selectionEnd)
            dispatchToMentionPresenterIfInBounds(text)
            return true
        }

        return false
    }

    /**
     * Outside when the marker is empty or not in the text (both positions -1), or the cursor is at
     * or before the '@' or past its end; e.g. a marker over 4..7 accepts cursors 5 to 7.
     */
    private fun cursorOutside(cursor: Int): Boolean {
        var result = false
        val editor = editor!!
        val text = editor.text
        val start = text?.getSpanStart(mentionTypeAhead)
        val end = text?.getSpanEnd(mentionTypeAhead)
        if (start != null && end != null) {
            result = start == end || cursor <= start || cursor > end
        }
        return result
    }

    private fun disabledByTerminator(typed: CharSequence): Boolean {
        // Only a space at the end of the typed chunk, and only once the picker was dismissed.
        return isReadyToDisable && endsWith(typed, ' ')
    }

    private fun dispatchToMentionPresenterIfInBounds(inText: CharSequence) {
        // Any fresh query cancels a pending dismissal-based disable.
        isReadyToDisable = false
        editor?.text?.let { text ->
            val text = inText.subSequence(
                text.getSpanStart(mentionTypeAhead) + 1,
                Math.min(text.getSpanEnd(mentionTypeAhead), inText.length)
            )
            typeahead.onTextChanged(
                MENTION_TRIGGER,
                text.toString()
            )
        }
    }

    private fun lastCharIsMentionTrigger(text: CharSequence): Boolean {
        return if (endsWith(text, MENTION_TRIGGER)) {
            // if the character that came before the @ is whitespace, or if there is no such character
            val index = text.length - 1
            // e.g. "@" alone or "hi @" qualify; "me@" does not.
            index == 0 || index > 0 && Character.isWhitespace(text[index - 1])
        } else {
            false
        }
    }

    internal fun onDetach() {
        // Disabling before the editor is dropped lets the marker be removed from its text.
        setDisabled()
        typeahead.dismissPicker()
        editor = null
    }


    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Clicks are ignored unless enabled; the adapter's items are cast to Mention.
        if (isEnabled) {
            val selectedMention = parent.adapter.getItem(position)
            this.onObjectSelected(selectedMention as Mention)
        }
    }

    /**
     * @param selectedMention the mention that was selected by the user
     */
    internal fun onObjectSelected(selectedMention: Mention) {
        if (editor == null) {
            // Both guards log and return instead of throwing.
            Sawyer.safe.wtf(
                "MentionHub",
                NullPointerException(),
                "should not call onObjectSelected method while detached"
            )
            return
        } else if (!isEnabled) {
            Sawyer.safe.wtf(
                "MentionHub",
                IllegalStateException(),
                "should not be called while not in enabled state"
            )
            return
        }

        val text = editor?.text ?: return
        val mtas = text.getSpans(0, text.length, MentionTypeAhead::class.java)
        if (mtas.size > 1) {
            Sawyer.safe.wtf(
                "MentionHub",
                IllegalStateException(),
                "more than one typeahead marker found! There are " + mtas.size
            )
        }
        // select the last one in the stack last one since that is the one that is
        // actually matching what we are trying to query
        var startPosition = 0
        var endPosition = 0
        // Each pass overwrites the range, so the last marker returned wins.
        for (mentionTypeAhead in mtas) {
            startPosition = text.getSpanStart(mentionTypeAhead)
            endPosition = text.getSpanEnd(mentionTypeAhead)
        }

        // Disabling first removes the marker, hides the picker and reports dismissed=true to the
        // enabled listener.
        setDisabled(true)

        replaceWithMention(selectedMention, text, startPosition, endPosition)
        analyticsTracker.trackMentionInserted(
            selectedMention.id,
            selectedMention.accessLevel,
            MentionsAnalyticsTracker.InsertType.TYPEAHEAD
        )
    }

    private fun replaceWithMention(
        mention: Mention,
        editable: Editable,
        startPosition: Int,
        endPosition: Int
    ) {
        editor?.let { editor ->
            val mentionText = getMention(editor.context, mention, selfMentionOrNull)
            editable.replace(startPosition, endPosition, mentionText)
            editor.requestFocusFromTouch()
            // put the cursor after the object we just inserted
            val newCursorPosition = startPosition + mentionText.length
            val textLength = editable.length
            // The cursor lands just after the inserted space, e.g. start 3 plus 5 inserted
            // characters gives 8, capped at the text length.
            editor.setSelection(min(newCursorPosition, textLength))
            restartInput(editor.context, editor)
        }
    }

    fun setSelfMention(showSelfOrNull: (String) -> Boolean) {
        // Spans already inserted keep the test they were built with; only later mentions see the
        // new one.
        this.selfMentionOrNull = showSelfOrNull
    }

    /**
     * The span covers the display text plus a zero-width space, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text typed at either edge, including the trailing plain space, out of the mention.
     */
    private fun getMention(
        context: Context,
        mention: Mention,
        showSelfOrNull: ((String) -> Boolean)?
    ): CharSequence {
        val mentionSpan = createMentionSpan(context, mention, showSelfOrNull)

        val mentionText: String = mentionSpan.displayMention()
        val spannable = SpannableStringBuilder(mentionText)

        // add an invisible character to determine the actual ID
        spannable.append('\u200B')

        // add a span over the whole thing
        spannable.setSpan(
            mentionSpan,
            0,
            mentionText.length + 1, // +1 to account for 0u200B
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // space at the end
        spannable.append(' ')
        return spannable
    }


    private fun createMentionSpan(
        context: Context,
        mention: Mention,
        showSelfOrNull: ((String) -> Boolean)?
    ): MentionSpan {
        // The display text is '@' plus the mention's display value, and the user type is passed as
        // its enum name or null.
        return MentionSpan(
            context,
            mention.id,
            "@" + mention.displayValue,
            showSelfOrNull?.let {
                Predicate { t ->
                    it.invoke(t)
                }
            },
            mention.accessLevel,
            mention.userType?.toString(),
            null,
            analyticsTracker
        )
    }

    fun onBackKey(): Boolean {
        // The back key is consumed only while a mention session is active.
        if (isEnabled) {
            setDisabled()
            return true
        }
        return false
    }

    fun onReadyToCancel() {
        // Arms disabling rather than disabling, so the session stays open until a space is typed
        // or a new query clears the flag.
        if (isEnabled) {
            isReadyToDisable = true
        }
    }

    fun setMentionEnabledListener(enabledListener: ((Boolean, Boolean) -> Unit)?) {
        this.mentionEnabledListener = enabledListener
    }

    /**
     * Removes every marker in the text, not just the current one, and notifies the listener even
     * when already disabled.
     */
    private fun setDisabled(dismissed: Boolean = false) {
        typeahead.dismissPicker()
        isEnabled = false
        isReadyToDisable = false
        editor?.let { editor ->
            editor.text?.let { editable ->
                val mtas = editable.getSpans(0, editable.length, MentionTypeAhead::class.java)
                for (mta in mtas) {
                    editable.removeSpan(mta)
                }
            }
        }
        mentionTypeAhead = null
        mentionEnabledListener?.invoke(false, dismissed)
    }

    private fun setEnabled(cursorPosition: Int) {
        isEnabled = true
        editor?.let { editor ->
            val colorFromAttributes = editor.context.getColorFromAttributes(R.attr.contentCoreTextCallout)
            mentionTypeAhead = MentionTypeAhead(colorFromAttributes)
            // The marker starts as the single '@' before cursorPosition; EXCLUSIVE_INCLUSIVE lets
            // text typed at its end extend it, while text inserted before the '@' stays outside.
            editor.text?.setSpan(mentionTypeAhead, cursorPosition - 1, cursorPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        mentionEnabledListener?.invoke(true, false)
    }

    fun setUserContext(userContext: UserContext) {
        analyticsTracker.setUserContext(userContext)
    }

    /**
     * A private type lets getSpans find only this hub's own markers.
     */
    private class MentionTypeAhead(color: Int) : ForegroundColorSpan(color)
}
