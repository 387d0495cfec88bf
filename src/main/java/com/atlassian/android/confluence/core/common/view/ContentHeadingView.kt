package com.atlassian.android.confluence.core.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.google.android.material.button.MaterialButton

/**
 * This is the base header view to display headings for a section.
 * A good place for styling section headers.
 */
open class ContentHeadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val layoutHeight by dimenPixelSizeFor(R.dimen.list_subheader_height)

    /**
     * The inflated layout must contain heading_tv and clear_tv; a missing id makes these
     * assignments throw.
     */
    fun bind(header: String) {
        findViewById<TextView>(R.id.heading_tv).text = header

        // The clear button is always hidden.
        findViewById<MaterialButton>(R.id.clear_tv).visibility = View.GONE
    }

    /**
     * Init block for initializing the view.
     */
    init {
        // layoutHeight is declared above this block, so its delegate already exists when it is
        // read below.
        LayoutInflater.from(context).inflate(R.layout.view_content_card_header, this, true)
        // The height is fixed to the subheader dimension rather than wrapping content, so every
        // section header has the same height.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
        // Being clickable, the header takes touches instead of passing them to views behind it.
        this.isClickable = true
    }
}
