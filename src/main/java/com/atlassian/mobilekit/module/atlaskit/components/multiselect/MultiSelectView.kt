/*
 * An edit field that shows selected items as tag spans, each over one placeholder character at the
 * front of the text, with the query typed after them. Query text goes to suggestionDataSource,
 * which answers through setSuggestions. Those suggestions are then filtered to drop selected ids
 * and pushed to suggestionsAdapter. Picking a suggestion, or pressing Done, appends a tag. The
 * internal text watcher rebuilds selectedItemsIds from the spans after each edit, so deleting a
 * tag's character unselects it.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

open class MultiSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.multiSelectStyle
) : AppCompatEditText(context, attrs, defStyleAttr), MultiSelectSuggestionContainer, MultiSelectSuggestionSelectionListener {

    var suggestionsAdapter: MultiSelectSuggestionsAdapter? = null
    var suggestionDataSource: SuggestionDataSource? = null
    /**
     * Receives the live selectedItemsIds list after every suggestion refresh, including ones where
     * the selection did not change.
     */
    var itemsChangedListener: ((List<String>) -> Unit)? = null
    private var suggestions: MultiSelectQueryResult? = null
    /**
     * Each tag occupies exactly one of these characters, with its TagSpan set over that single
     * position.
     */
    private val tagCharacter = '\u200B'
    private val selectedItemsIds = mutableListOf<String>()
    private val internalTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = this@MultiSelectView.onTextChanged()
        override fun afterTextChanged(editable: Editable?) {
            // Ids are read from every TagSpan still in the text, so deleting a tag character drops
            // its id here.
            val newSelectedTagIds = editable?.getSpans(0, editable.length, TagSpan::class.java)?.let { it -> it.map { it.tagId } }
                ?: emptyList<String>()
            // The list comparison is order-sensitive; when the ids are unchanged, as when only
            // query text is typed, nothing is re-notified.
            if (selectedItemsIds != newSelectedTagIds) {
                selectedItemsIds.clear()
                selectedItemsIds.addAll(newSelectedTagIds)
                notifySuggestionsDataChanged()
            }
        }
    }

    init {
        // A single line makes the keyboard offer an action key, while unlimited maxLines and no
        // horizontal scrolling still let tags wrap.
        setSingleLine(true)
        maxLines = Int.MAX_VALUE
        setHorizontallyScrolling(false)
        addTextChangedListener(internalTextWatcher)
        setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done selects the first unselected suggestion, and returning true consumes
                    // the action.
                    selectFirstSuggestion()
                    return@OnEditorActionListener true
                }
                false
            }
        )
    }

    private val emptyGroupTitle = ""

    var shouldCaptureKeyboard = false

    override fun setSuggestions(queryText: String, multiSelectQueryResult: MultiSelectQueryResult) {
        this.suggestions = multiSelectQueryResult
        notifySuggestionsDataChanged()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Re-runs the query on focus change, because onTextChanged only sends non-empty queries
        // while focused.
        onTextChanged()
    }

    /**
     * Returns -1 when the text is empty, null or only tag characters; two tags followed by "ab"
     * give 2.
     */
    private val indexOfFirstNonTagCharacter: Int get() = text?.indexOfFirst { it != tagCharacter } ?: -1

    override fun onSuggestionSelected(suggestionSelected: MultiSelectItem) {
        selectedItemsIds.add(suggestionSelected.identifier)
        addNewTag(suggestionSelected)
        notifySuggestionsDataChanged()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.imeOptions = imeOptions
        if (shouldCaptureKeyboard) {
            // Posting defers showing the keyboard until after the input connection has been
            // created.
            post(object : Runnable {
                override fun run() {
                    this@MultiSelectView.showSoftKeyboard()
                }
            })
        }
        return super.onCreateInputConnection(outAttrs)?.let {
            MultiSelectInputConnectionWrapper(this, it)
        }
    }

    /**
     * Removing and re-setting the span over the same range makes the Editable report a span
     * change, so the tag is redrawn; this is the tag's refreshListener.
     */
    private fun invalidateTag(tagSpan: TagSpan) {
        val start = text?.getSpanStart(tagSpan) ?: -1
        val end = text?.getSpanEnd(tagSpan) ?: -1
        text?.removeSpan(tagSpan)
        text?.setSpan(tagSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addNewTag(item: MultiSelectItem) {
        // The watcher is detached so the intermediate edits below do not resync ids or re-query.
        removeTextChangedListener(internalTextWatcher)
        val text = text
        val index = indexOfFirstNonTagCharacter
        if (index != -1) {
            // Clears the query after the tags; two tags plus "ab" become replace(2, 4, "").
            text?.replace(index, text.length, "")
        }

        text?.append(tagCharacter)
        val tagSpan = item.makeTagSpan?.invoke()
        if (tagSpan == null) {
            Sawyer.safe.w("MultiSelectView", "An attempt was made to create a tag for ${item.title}, but the tag is null.")
        }
        tagSpan?.let {
            // The last placeholder is the one just appended, so the new span covers only that
            // character.
            val indexOfHolder: Int = text?.indexOfLast {
                it == tagCharacter
            } ?: 0
            text?.setSpan(tagSpan, indexOfHolder, indexOfHolder + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tagSpan.refreshListener = ::invalidateTag
        }

        // The watcher is reattached before setText, so the final text passes through it once and
        // the ids are recomputed from the spans.
        addTextChangedListener(internalTextWatcher)
        this.setText(text)
        this.setSelection(text?.length ?: 0)
    }

    /**
     * Exposes the backing list itself, typed read-only, so later selection changes show through
     * it.
     */
    val selectedItems: List<String> get() = selectedItemsIds

    fun setSelectedItems(selectedItemList: List<MultiSelectItem>) {
        // Tags are cleared first, so the list replaces the current selection instead of extending
        // it.
        removeAllTags()
        this.selectedItemsIds.clear()
        for (item in selectedItemList) {
            this.selectedItemsIds.add(item.identifier)
            addNewTag(item)
        }
    }

    private fun onTextChanged() {
        val text = text
        val index = indexOfFirstNonTagCharacter
        val length = length()
        // Text that is empty or only tags queries with "", even when unfocused.
        if (index == -1) {
            suggestionDataSource?.provideSuggestionsForText("", this)
        } else if (length >= index && isFocused) {
            suggestionDataSource?.provideSuggestionsForText(
                text?.subSequence(index, length).toString(),
                this
            )
        }
    }

    private fun removeAllTags() {
        removeTextChangedListener(internalTextWatcher)
        val index = indexOfFirstNonTagCharacter
        // With no query text, everything is tag characters, so the whole text is removed.
        val end = if (index == -1) text?.length ?: 0 else index
        if (end > 0) {
            text?.replace(0, end, "")
        }
        // Strips any TagSpan left after the deletion; ids are not touched here, so callers clear
        // them.
        val tags = text?.getSpans(0, text?.length ?: 0, TagSpan::class.java) ?: emptyArray<TagSpan>()
        for (tag in tags) {
            text?.removeSpan(tag)
        }
        addTextChangedListener(internalTextWatcher)
    }

    val queryText: String
        get() {
            val index = indexOfFirstNonTagCharacter
            if (index == -1) {
                return ""
            }
            val text = text
            return text?.subSequence(index, text.length)?.toString() ?: ""
        }

    /**
     * Items become one group titled emptyGroupTitle; Groups keep every group, even when filtering
     * empties it.
     */
    private fun notifySuggestionsDataChanged() {
        suggestions?.let {
            when (val type = it.resultType) {
                is MultiSelectQueryResult.ResultType.Items -> suggestionsAdapter?.onSuggestionsUpdated(listOf(MultiSelectGroup(emptyGroupTitle, filterUnselectedItems(type.items))))
                is MultiSelectQueryResult.ResultType.Groups -> suggestionsAdapter?.onSuggestionsUpdated(
                    type.groups.map { group ->
                        group.copy(items = filterUnselectedItems(group.items))
                    }
                )
            }
        }
        // With no result yet, the adapter gets an empty list.
        if (suggestions == null) {
            suggestionsAdapter?.onSuggestionsUpdated(listOf())
        }
        itemsChangedListener?.invoke(selectedItemsIds)
    }

    private fun selectFirstSuggestion() {
        val filteredItem = when (val type = suggestions?.resultType) {
            is MultiSelectQueryResult.ResultType.Items -> filterUnselectedItems(type.items).firstOrNull()
            is MultiSelectQueryResult.ResultType.Groups -> type.groups.firstOrNull { filterUnselectedItems(it.items).isNotEmpty() }?.let {
                filterUnselectedItems(it.items).firstOrNull()
            }
            else -> null
        }
        filteredItem?.let { onSuggestionSelected(it) }
    }

    private fun filterUnselectedItems(items: List<MultiSelectItem>): List<MultiSelectItem> {
        // Each item costs a linear search of the selected ids.
        return items.filter { !selectedItemsIds.contains(it.identifier) }
    }

    interface SuggestionDataSource {
        /**
         * The view passes itself as container, and results arrive through its setSuggestions.
         */
        fun provideSuggestionsForText(queryText: String, container: MultiSelectSuggestionContainer)
    }
}
