/*
 * Shows five checkable buttons for bold, italic, underline, strikethrough and code, inflated from
 * a layout into this ConstraintLayout. A click flips that button's checked state and then reports
 * the action through the optional callback; the view applies no formatting itself. setSelection
 * works in the other direction: it clears every check, checks the buttons whose span type appears
 * in the list, and then enables or disables buttons based on the code button. Buttons are looked
 * up by id on every access rather than cached.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.mobilekit.editor.mini.R
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark

internal class TextStyleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives one notification per click. When it is null, clicks still toggle the buttons but
     * nothing else is notified.
     */
    var callback: ToolbarCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.text_style_toolbar, this, true)

        // The checked state is flipped before onBoldClicked runs, so a callback that reads the
        // button sees the new state. The four listeners below follow the same order.
        findViewById<CheckableImageView>(R.id.actionBold).setOnClickListener {
            findViewById<CheckableImageView>(R.id.actionBold).apply {
                isChecked = !findViewById<CheckableImageView>(R.id.actionBold).isChecked
            }
            callback?.onBoldClicked()
        }
        findViewById<CheckableImageView>(R.id.actionItalic).setOnClickListener {
            findViewById<CheckableImageView>(R.id.actionItalic).apply {
                isChecked = !findViewById<CheckableImageView>(R.id.actionItalic).isChecked
            }
            callback?.onItalicClicked()
        }
        findViewById<CheckableImageView>(R.id.actionUnderline).setOnClickListener {
            findViewById<CheckableImageView>(R.id.actionUnderline).apply {
                isChecked = !findViewById<CheckableImageView>(R.id.actionUnderline).isChecked
            }
            callback?.onUnderlineClicked()
        }
        findViewById<CheckableImageView>(R.id.actionStrike).setOnClickListener {
            findViewById<CheckableImageView>(R.id.actionStrike).apply {
                isChecked = !findViewById<CheckableImageView>(R.id.actionStrike).isChecked
            }
            callback?.onStrikeClicked()
        }
        findViewById<CheckableImageView>(R.id.actionCode).setOnClickListener {
            findViewById<CheckableImageView>(R.id.actionCode).apply {
                isChecked = !findViewById<CheckableImageView>(R.id.actionCode).isChecked
            }
            callback?.onCodeClicked()
        }
    }

    /**
     * All five checks are cleared first, so a button stays checked only if a matching span is in
     * this list. An empty list leaves every button unchecked, and duplicate spans of one kind just
     * set the same check again.
     */
    fun setSelection(spans: List<Any>) {
        findViewById<CheckableImageView>(R.id.actionBold).apply {
            isChecked = false
        }
        findViewById<CheckableImageView>(R.id.actionItalic).apply {
            isChecked = false
        }
        findViewById<CheckableImageView>(R.id.actionUnderline).apply {
            isChecked = false
        }
        findViewById<CheckableImageView>(R.id.actionStrike).apply {
            isChecked = false
        }
        findViewById<CheckableImageView>(R.id.actionCode).apply {
            isChecked = false
        }
        spans.forEach {
            // A StyleSpan is matched only when its style is exactly BOLD or ITALIC. Underline and
            // strikethrough are recognised only as UnderlineMark and StrikethroughMark, so a plain
            // UnderlineSpan or StrikethroughSpan leaves its button unchecked.
            when (it) {
                is StyleSpan -> when (it.style) {
                    Typeface.BOLD -> {
                        findViewById<CheckableImageView>(R.id.actionBold).apply {
                            isChecked = true
                        }
                    }
                    Typeface.ITALIC -> {
                        findViewById<CheckableImageView>(R.id.actionItalic).apply {
                            isChecked = true
                        }
                    }
                }
                is UnderlineMark -> {
                    findViewById<CheckableImageView>(R.id.actionUnderline).apply {
                        isChecked = true
                    }
                }
                is StrikethroughMark -> {
                    findViewById<CheckableImageView>(R.id.actionStrike).apply {
                        isChecked = true
                    }
                }
                is CodeMarkSpan -> {
                    findViewById<CheckableImageView>(R.id.actionCode).apply {
                        isChecked = true
                    }
                }
            }
        }
        // Must come after the checks above, because enableDisableButtons reads the code button's
        // checked state.
        enableDisableButtons()
    }

    // Code formatting excludes the other styles, so they are disabled while it is active
    private fun enableDisableButtons() {
        // This runs only from setSelection. A click on the code button toggles its check but does
        // not change which buttons are enabled until setSelection is next called.
        if (findViewById<CheckableImageView>(R.id.actionCode).isChecked) {
            findViewById<CheckableImageView>(R.id.actionBold).isEnabled = false
            findViewById<CheckableImageView>(R.id.actionItalic).isEnabled = false
            findViewById<CheckableImageView>(R.id.actionUnderline).isEnabled = false
            findViewById<CheckableImageView>(R.id.actionStrike).isEnabled = false
            findViewById<CheckableImageView>(R.id.actionCode).isEnabled = true
        } else {
            findViewById<CheckableImageView>(R.id.actionBold).isEnabled = true
            findViewById<CheckableImageView>(R.id.actionItalic).isEnabled = true
            findViewById<CheckableImageView>(R.id.actionUnderline).isEnabled = true
            findViewById<CheckableImageView>(R.id.actionStrike).isEnabled = true
            findViewById<CheckableImageView>(R.id.actionCode).isEnabled = true
        }
    }
}
