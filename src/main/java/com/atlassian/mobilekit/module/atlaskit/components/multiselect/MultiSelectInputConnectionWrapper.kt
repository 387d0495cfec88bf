/*
 * Keeps typed text out of the tagged region of the multi-select field. Before each composing or
 * committed text, and before each printing key event, it checks the field's selection. If the
 * selection sits inside the region that ends where the tag spans end, it moves the caret to the
 * end of the text so the input lands after the tags.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

internal class MultiSelectInputConnectionWrapper(private val multiSelectView: MultiSelectView, baseInputConnection: InputConnection) : InputConnectionWrapper(baseInputConnection, true) {

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        adjustSelection(editable)
        return super.setComposingText(text, newCursorPosition)
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        adjustSelection(editable)
        return super.commitText(text, newCursorPosition)
    }

    /**
     * Reads the view's current text on each access, and !! throws if that text is null.
     */
    private val editable: Editable
        get() = multiSelectView.text!!

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        if (event?.isPrintingKey == true) {
            adjustSelection(editable)
        }
        return super.sendKeyEvent(event)
    }

    private fun getTagRegionEnd(text: Spanned): Int {
        val spans = text.getSpans(0, text.length, TagSpan::class.java)
        if (spans.isEmpty()) {
            return 0
        }
        return text.getSpanEnd(spans.last())
    }

    private fun adjustSelection(text: Spannable) {
        val position = Math.min(Selection.getSelectionStart(text), Selection.getSelectionEnd(text))
        // Example: with tags ending at 10, a caret at 4 moves to the text length, while a caret at
        // 10 or no selection (-1) is left alone.
        if (position >= 0 && position < getTagRegionEnd(text)) {
            val end = text.length
            Selection.setSelection(text, end, end)
        }
    }
}
