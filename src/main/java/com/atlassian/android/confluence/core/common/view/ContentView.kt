/*
 * A clickable, full-width list card: init inflates the card layout and sets a minimum height and a
 * selectable background, and subclasses call the protected bind to fill in the title, a two-part
 * bottom line, an avatar and an optional lozenge. getBottomText builds the bottom line as a partly
 * colored string, and setupLozenge shows or hides the lozenge depending on whether its text is
 * empty.
 */
package com.atlassian.android.confluence.core.common.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

open class ContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val paddingVertical by dimenPixelSizeFor(R.dimen.list_item_padding_vertical)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.list_item_padding_horizontal)
    private val itemHeight by dimenPixelSizeFor(R.dimen.list_item_height)
    private val separator by stringFor(R.string.text_separator)
    private val secondaryColor by themeAttributeColorFor(R.attr.contentColor)

    /**
     * Joins [start] and [end] with the separator, coloring [start] with the secondary color.
     */
    protected fun getBottomText(start: String, end: String): CharSequence {
        val bottomContent = "$start$separator$end"
        val spannableString = SpannableString(bottomContent)
        // Only the first start.length characters get the secondary color, so the separator and end
        // keep the view's own text color; for start "Ann" and end "2d ago", indices 0 to 3 are
        // colored.
        spannableString.setSpan(ForegroundColorSpan(secondaryColor), 0, start.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    protected fun bind(
        title: String,
        left: String,
        right: String,
        profilePicUrl: String,
        lozengeText: String,
        lozengeTextColor: Int,
        lozengeBackground: Int
    ) {
        findViewById<TextView>(R.id.title_tv).text =
            title
        findViewById<TextView>(R.id.bottom_tv).text =
            getBottomText(left, right)

        findViewById<AvatarView>(R.id.author_iv).setUserAvatar(profilePicUrl)
        setupLozenge(lozengeText, lozengeTextColor, lozengeBackground)

        // Padding is set on each bind rather than in init, so every rebind restores the list-item
        // padding.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    private fun setupLozenge(text: String, textColor: Int, background: Int) {
        // An empty lozengeText hides the lozenge with GONE so that it takes no space. Otherwise
        // the text, the text color and the background resource are all set before the lozenge is
        // made visible.
        if (text.isNotEmpty()) {
            findViewById<TextView>(R.id.lozenge_tv).apply {
                setText(text)
                setTextColor(textColor)
                setBackgroundResource(background)
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.lozenge_tv).visibility = View.GONE
        }
    }

    /**
     * Init block for initializing the view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_content_card, this, true)
        this.isClickable = true
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The wrap-content height can grow with the text but never falls below list_item_height.
        this.minimumHeight = itemHeight
        this.setBackgroundResource(R.drawable.selectable_content_background)
    }
}
