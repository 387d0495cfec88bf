/*
 * A base settings row, a LinearLayout that inflates the layout named by layoutResource into
 * itself. It then applies padding, a minimum height and a selectable background, plus the icon,
 * title, description, beta lozenge and sizes from XML attributes. Subclasses change only the
 * inflated layout, so that layout must contain every view this class looks up. Afterwards, bind or
 * the setters replace the icon and texts and hide any view left empty. On each layout pass the
 * title is narrowed so it does not overlap the icon or lozenge.
 */
package com.atlassian.android.confluence.core.feature.account.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.account.R

import kotlinx.android.synthetic.main.view_profile_item.view.*

open class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Read during init, before subclass fields are initialised, so overrides must return a
    // constant rather than use their own state.
    protected open val layoutResource: Int
        get() = R.layout.view_profile_item

    private val horizontalDimen by dimenPixelSizeFor(R.dimen.settings_horizontal_padding)
    private val verticalDimen by dimenPixelSizeFor(R.dimen.settings_item_vertical_margin)
    private val itemHeight by dimenPixelSizeFor(R.dimen.settings_item_height)

    private val defaultIconSize by dimenPixelSizeFor(R.dimen.settings_icon_size)
    private val defaultTitleSize by dimenPixelSizeFor(R.dimen.text_size_medium)

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setBackgroundResource(SystemUtils.getAttribute(this.context, R.attr.selectableItemBackground))
        setPadding(horizontalDimen, verticalDimen, horizontalDimen, verticalDimen)
        minimumHeight = itemHeight

        // When attrs is null, as in construction from code, each getter below returns its default.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0)

        TypedValue().also { imageResourceTv ->
            ta.getValue(R.styleable.SettingsItemView_settings_item_icon, imageResourceTv)
            // A resource id of 0 means no icon attribute was given, so the image keeps the
            // visibility set in its layout.
            if (imageResourceTv.resourceId != 0) {
                setItemImageResource(imageResourceTv)
            }
        }

        setTitle(ta.getString(R.styleable.SettingsItemView_settings_item_title))
        setDescription(ta.getString(R.styleable.SettingsItemView_settings_item_description))
        showBetaLozenge(ta.getBoolean(R.styleable.SettingsItemView_setting_beta_lozenge, false))

        setIconSize(ta.getDimensionPixelSize(R.styleable.SettingsItemView_settings_item_icon_size, defaultIconSize))
        setTitleSize(ta.getDimensionPixelSize(R.styleable.SettingsItemView_settings_item_title_size, defaultTitleSize))

        // The TypedArray must be recycled after the last read, so no reads from it may follow.
        ta.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Keep the title from overlapping the icon and the beta lozenge
        val constraintLayoutWidth = profile_item_constraint_layout.width
        val iconWidth = setting_item_iv.widthWithMargin()
        val betaLozengeWidth = beta_lozenge_view.widthWithMargin()
        val horizontalPadding = profile_item_constraint_layout.paddingLeft + profile_item_constraint_layout.paddingRight
        // Margins of a hidden icon or lozenge are still subtracted. For example, width 1000, icon
        // 64 plus 16 of margins, lozenge 120 and padding 32 per side gives 1000 - 80 - 120 - 64 =
        // 736 for the title.
        val maxTitleTvWidth = constraintLayoutWidth - iconWidth - betaLozengeWidth - horizontalPadding
        // The title is only ever shrunk here, never widened back.
        if (setting_title_tv.width > maxTitleTvWidth) {
            setting_title_tv.width = maxTitleTvWidth
        }
    }

    // The cast means this works only on direct children of the constraint layout.
    private fun View.widthWithMargin() = width + (layoutParams as ConstraintLayout.LayoutParams).let { it.leftMargin + it.rightMargin }

    private fun setItemImageResource(icon: TypedValue) {
        setting_item_iv.setImageResource(icon.resourceId)
        setting_item_iv.visibility = View.VISIBLE
    }

    fun bind(
        @DrawableRes drawable: Int,
        @StringRes title: Int,
        @StringRes description: Int
    ) {
        // Resolves the ids and delegates to the nullable overload. An id that does not exist makes
        // the lookup throw.
        bind(resources.getDrawable(drawable), resources.getString(title), resources.getString(description))
    }

    fun bind(
        drawable: Drawable?,
        title: String?,
        description: String?
    ) {
        setDrawable(drawable)
        setTitle(title)
        setDescription(description)
    }

    fun setDrawable(drawable: Drawable?) {
        setting_item_iv.setImageDrawable(drawable)
        // GONE rather than INVISIBLE, so a missing icon takes no space.
        setting_item_iv.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    fun setTitle(text: String?) {
        setting_title_tv.text = text
        // A null or empty text hides the title entirely.
        setting_title_tv.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDescription(text: String?) {
        setting_description_tv.text = text
        setting_description_tv.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setIconSize(size: Int) {
        setting_item_iv.run {
            val params = layoutParams.apply {
                height = size
                width = size
            }
            // Reassigning layoutParams makes the image request a new layout at the changed size.
            layoutParams = params
        }
    }

    private fun setTitleSize(size: Int) {
        // The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled again as
        // sp.
        setting_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    private fun showBetaLozenge(shouldShowLozenge: Boolean) {
        beta_lozenge_view.visibility = if (shouldShowLozenge) View.VISIBLE else View.GONE
    }
}
