/*
 * Shows one restriction option as a row with an icon, a title and a toggle, all set from XML
 * attributes. A click on the row or on the toggle goes to onClick, which can only switch the
 * option on. It tells onCheckedChangeListener and then sets isChecked, whose setter keeps the
 * toggle in step. Only a direct assignment to isChecked can turn the option off.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.util.TypedValue
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.pagerestrictions.R
import com.atlassian.android.confluence.core.feature.pagerestrictions.databinding.ViewRestrictionItemBinding

class RestrictionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val horizontal by dimenPixelSizeFor(R.dimen.restrictions_horizontal_padding)
    private val vertical by dimenPixelSizeFor(R.dimen.restrictions_vertical_padding)
    private val itemHeight by dimenPixelSizeFor(R.dimen.restrictions_item_height)

    private val binding = ViewRestrictionItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the checked state the view keeps. Every assignment, including the one in init, is
     * copied onto the toggle so the two stay in step.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            binding.restrictionToggle.isChecked = value
        }

    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RestrictionItemView, 0, 0
        )

        // The icon attribute is read as a raw TypedValue so that its resource id can be passed to
        // setImageResource. The tag string goes onto the toggle, which is the view handed to the
        // listener.
        val icon = TypedValue()
        array.getValue(R.styleable.RestrictionItemView_restriction_item_icon, icon)
        binding.restrictionItemIv.setImageResource(icon.resourceId)
        binding.restrictionTitleTv.text = array.getString(R.styleable.RestrictionItemView_restriction_item_title)
        binding.restrictionToggle.tag = array.getString(R.styleable.RestrictionItemView_restriction_item_tag)
        val checked = array.getBoolean(R.styleable.RestrictionItemView_restriction_item_checked, false)
        isChecked = checked
        // The array is recycled only after every attribute has been read, because the TypedArray
        // must not be used after recycle.
        array.recycle()

        // These are LinearLayout parameters with a fixed height, so the row expects a LinearLayout
        // parent.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight)
        setBackgroundResource(SystemUtils.getAttribute(context, R.attr.selectableItemBackground))
        setPadding(horizontal, vertical, horizontal, vertical)
        setOnClickListener(this)
        binding.restrictionToggle.setOnClickListener(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.restrictionItemIv.isEnabled = enabled
        binding.restrictionTitleTv.isEnabled = enabled
        binding.restrictionToggle.isEnabled = enabled
    }

    override fun onClick(v: View) {
        // A row that is already checked ignores clicks. The listener is called before isChecked
        // changes, so during the callback isChecked still reads false.
        if (!isChecked) {
            onCheckedChangeListener?.onCheckedChanged(binding.restrictionToggle, true)
            isChecked = true
        }
    }
}
