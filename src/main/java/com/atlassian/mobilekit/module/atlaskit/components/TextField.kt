package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Means no length limit: the character counter stays off.
 */
private const val DEFAULT_MAX_LENGTH = -1

/**
 * Text field that can receive text input.
 *
 * @property attrs The attribute set found in the layout xml.
 */
class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textFieldStyle
) : TextInputLayout(
    ContextThemeWrapper(context, R.style.ak_textfield_color_tint),
    attrs,
    defStyleAttr
) {

    private val totalLabelHeight: Int
    private val internalEditText: TextInputEditText
    private val footerTextView: TextView
    /**
     * Set with [maxLength] attribute or directly, to specify the maximum allowed length of the text.
     */
    var maxLength: Int = DEFAULT_MAX_LENGTH
        set(value) {
            field = value
            counterMaxLength = value
            // The counter shows only while a limit is set; setting -1 again turns it off.
            isCounterEnabled = value != DEFAULT_MAX_LENGTH
        }

    /**
     * Convenience for [TextInputLayout.setErrorEnabled]
     */
    fun setInvalid(value: Boolean) {
        isErrorEnabled = value
    }

    /**
     * Function to get / set error message on text field when invalid
     */
    var invalidMessage: CharSequence?
        get() = error
        set(value) {
            error = value
        }

    /**
     * Function to get / set the label of the text field
     */
    var label: CharSequence?
        get() = hint
        set(value) {
            // label and placeholder write the same hint, so the last one set wins.
            hint = value
            // A non-empty label shows the hint; an empty one leaves the hidden state as it was.
            if (!TextUtils.isEmpty(value)) {
                setLabelHidden(false)
            }
        }

    /**
     * Function to get / set the placeholder text on text field when empty
     */
    var placeholder: CharSequence?
        get() = hint
        set(value) {
            hint = value
            if (!TextUtils.isEmpty(value)) {
                // A non-empty placeholder turns the hint off, so the label is hidden.
                setLabelHidden(true)
            }
        }

    /**
     * Function to set label on text field to hidden
     */
    fun setLabelHidden(value: Boolean) {
        isHintEnabled = !value
    }

    /**
     * Function to get / set the footer text
     */
    var footerText: CharSequence?
        get() = footerTextView.text
        set(value) {
            footerTextView.text = value
            // Null or empty text removes the footer from the layout so it takes no space.
            footerTextView.visibility =
                if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
        }

    /**
     * Function to get / set current value of the Input Type of the text field
     */
    var inputType: Int
        get() = internalEditText.inputType
        set(value) {
            internalEditText.inputType = value
        }

    /**
     * Function to get / set current value of the Max Lines of the text field
     */
    var maxLines: Int
        get() = internalEditText.maxLines
        set(value) {
            internalEditText.maxLines = value
        }

    /**
     * String value of the text entered in the text field.
     */
    var text: String
        get() = internalEditText.text.toString()
        set(value) = internalEditText.setText(value)

    init {
        totalLabelHeight = context.resolveScaledDimen(11f)

        // Inflates the children with the same tint style given to the super constructor; the raw
        // context passed in does not carry it.
        var themeWrapper = ContextThemeWrapper(context, R.style.ak_textfield_color_tint)
        LayoutInflater.from(themeWrapper).inflate(R.layout.ak_textfield_internal, this, true)

        internalEditText = findViewById(R.id.ak_text_field_internal)
        footerTextView = findViewById(R.id.ak_text_field_internal_footer)
        // Lines the footer up with the edit text's start, end and bottom padding.
        ViewCompat.setPaddingRelative(
            footerTextView,
            ViewCompat.getPaddingStart(internalEditText),
            0,
            ViewCompat.getPaddingEnd(internalEditText),
            internalEditText.paddingBottom
        )

        if (attrs != null) {
            // Attributes are read through the tint-style theme; the typed array is recycled in
            // finally even if a read throws.
            var typedArray: TypedArray? = themeWrapper.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.TextField,
                defStyleAttr,
                0
            )
            try {
                maxLength = typedArray?.getInt(R.styleable.TextField_maxLength, DEFAULT_MAX_LENGTH)
                    ?: DEFAULT_MAX_LENGTH
                setInvalid(typedArray?.getBoolean(R.styleable.TextField_isInvalid, false) ?: false)
                invalidMessage = typedArray?.getString(R.styleable.TextField_invalidMessage) ?: ""
                setLabelHidden(typedArray?.getBoolean(R.styleable.TextField_isLabelHidden, false) ?: false)
                // A missing footer attribute gives empty text, which keeps the footer hidden.
                footerText = typedArray?.getString(R.styleable.TextField_footerText) ?: ""
                // -1 means the attribute is absent, so the edit text keeps its own default.
                val maxLines = typedArray?.getInt(R.styleable.TextField_android_maxLines, -1) ?: -1
                if (maxLines != -1) {
                    internalEditText.maxLines = maxLines
                }
                val text = typedArray?.getText(R.styleable.TextField_android_text)
                if (text != null) {
                    internalEditText.setText(text)
                }
                val inputType = typedArray?.getInt(R.styleable.TextField_android_inputType, -1) ?: -1
                if (inputType != -1) {
                    internalEditText.inputType = inputType
                }
            } finally {
                typedArray?.recycle()
            }
        }
    }

    /**
     * Add a text watcher to the editable text in the text field.
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        internalEditText.addTextChangedListener(textWatcher)
    }

    /**
     * The [TextInputEditText] that is inside the TextInputLayout.
     */
    fun getInternalTextInputEditText(): TextInputEditText {
        return internalEditText
    }

    /**
     * Sets the text font and style using the specified [typeface] object.
     */
    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
        footerTextView.typeface = typeface
    }

    /**
     * When the hint is shown the input text sits below the label, so its height is added to keep
     * baseline alignment with siblings.
     */
    override fun getBaseline(): Int =
        (if (isHintEnabled) totalLabelHeight else 0) + internalEditText.baseline
}
