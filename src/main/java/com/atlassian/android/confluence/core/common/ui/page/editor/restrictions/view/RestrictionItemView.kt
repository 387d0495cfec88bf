/*
 * A radio-style row that inflates its layout and reads its icon, title, tag and initial checked
 * state from XML attributes. Clicks on the row or its radio button go to one handler. That handler
 * can only switch the row from unchecked to checked. isChecked mirrors its value onto the inner
 * radio button. Unchecking must come from outside, by setting isChecked to false.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatRadioButton

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.android.SystemUtils

class RestrictionItemView : FrameLayout, View.OnClickListener {

    /**
     * The setter pushes every write to the inner radio button, including the initial value set in
     * the constructor.
     */
    var isChecked: Boolean = false
        set(checked) {
            field = checked
            findViewById<RadioButton>(com.atlassian.android.confluence.core.app.R.id.restriction_toggle).isChecked = checked
        }
    /**
     * Invoked only from onClick, never from the isChecked setter, so setting the value in code
     * does not notify.
     */
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private val horizontal by dimenPixelSizeFor(R.dimen.restrictions_horizontal_padding)
    private val vertical by dimenPixelSizeFor(R.dimen.restrictions_vertical_padding)
    private val itemHeight by dimenPixelSizeFor(R.dimen.restrictions_item_height)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true)
        // Styleable indices: 0 = checked, 1 = image, 2 = tag, 3 = title
        context.theme.obtainStyledAttributes(attrs, com.atlassian.android.confluence.core.app.R.styleable.RestrictionItemView, 0, 0).run {
            val outValue = TypedValue()
            // If the image attribute is absent, outValue keeps resourceId 0 and
            // setImageResource(0) leaves the icon empty.
            getValue(1, outValue)
            findViewById<ImageView>(com.atlassian.android.confluence.core.app.R.id.restriction_item_iv).setImageResource(outValue.resourceId)

            findViewById<TextView>(com.atlassian.android.confluence.core.app.R.id.restriction_title_tv).text = getString(3)
            findViewById<RadioButton>(com.atlassian.android.confluence.core.app.R.id.restriction_toggle).tag = getString(2)
            // Goes through the row's setter, so the radio button also receives the XML default of
            // false.
            this@RestrictionItemView.isChecked = getBoolean(0, false)

            // Must follow all reads, since the typed array cannot be used after it is recycled.
            recycle()
        }

        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
        setBackgroundResource(SystemUtils.getAttribute(context, R.attr.selectableItemBackground))
        setPadding(horizontal, vertical, horizontal, vertical)
        setOnClickListener(this)
        // A tap on the button itself also reaches onClick. The check there reads the row's field,
        // not the button, so the listener still fires even though the button has already checked
        // itself.
        findViewById<AppCompatRadioButton>(com.atlassian.android.confluence.core.app.R.id.restriction_toggle).setOnClickListener(this)
    }

    /**
     * Keeps the inner button's enabled state in step with the row's.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<RadioButton>(com.atlassian.android.confluence.core.app.R.id.restriction_toggle).isEnabled = enabled
    }

    @LayoutRes
    private fun getLayoutResource() = R.layout.view_restriction_item

    /**
     * Example: tapping an unchecked row calls the listener with (button, true), then sets
     * isChecked to true. A second tap does nothing.
     */
    override fun onClick(view: View) {
        if (!isChecked) {
            // The listener runs before isChecked is updated, so inside the callback the row still
            // reports false.
            onCheckedChangeListener?.onCheckedChanged(findViewById<AppCompatRadioButton>(com.atlassian.android.confluence.core.app.R.id.restriction_toggle), true)
            isChecked = true
        }
    }
}
