/*
 * A text field with a clear button laid over its end. The button shows only while the field holds
 * text, and tapping it empties the field. Text, error and error icon are passed straight through
 * to an inner TextField that is built from this view's own attributes. The edit text gets extra
 * end padding so typed text does not run under the button.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.atlaskit.viewgroup.ContainerFrameLayout
import com.atlassian.mobilekit.module.atlaskit.R
import com.google.android.material.textfield.TextInputEditText

open class ClearableTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ContainerFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The same attrs and style are passed, so XML attributes set on this view configure the inner
     * field.
     */
    private val textField = TextField(context, attrs, defStyleAttr)
    /**
     * This is the end padding reserved for the clear button's width.
     */
    private val clearButtonWidthOffset = context.dpToPx(36)

    val textInputEditText: TextInputEditText by lazy { textField.getInternalTextInputEditText() }

    var text: String
        get() = textField.text
        set(value) {
            textField.text = value
        }

    var error: CharSequence?
        get() = textField.error
        set(value) {
            textField.error = value
        }

    /**
     * The icon shown at the end of the field while it has an error.
     */
    fun setErrorIcon(@DrawableRes icon: Int) {
        textField.setErrorIconDrawable(icon)
    }

    init {
        // The field is added before the layout is inflated, so the clear button becomes a later
        // child and draws on top of it.
        addView(textField, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.ak_clearable_text_field, this)

        with(textInputEditText) {
            setPaddingRelative(
                paddingStart,
                paddingTop,
                clearButtonWidthOffset,
                paddingBottom
            )
            // This runs after every edit, and a null Editable counts as empty, which hides the
            // button.
            addTextChangedListener(DefaultTextWatcher(after = {
                findViewById<ImageButton>(R.id.clearableTextFieldClearButton).isVisible = it?.isNotEmpty() ?: false
            }))
        }

        // Setting empty text fires the watcher above, which hides the button.
        findViewById<ImageButton>(R.id.clearableTextFieldClearButton).setOnClickListener { textInputEditText.setText("") }
    }

    override fun onAttachedToWindow() {
        // The watcher fires only on changes, so the button's starting visibility is matched here
        // to the current text.
        findViewById<ImageButton>(R.id.clearableTextFieldClearButton).isVisible = text.isNotEmpty()
        super.onAttachedToWindow()
    }
}
