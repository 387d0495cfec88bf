/*
 * A row view for one page in the page tree that shows a title, an icon and a chevron, and can fade
 * from a highlight colour back to white over one second. bindPage chooses the icon and chevron by
 * whether the page has children. bindRootHeader chooses the icon by whether the page is the space
 * homepage and hides the chevron. highlight and removeHighlight share one ColorAnimator, and
 * isHighlighted reports whether that animator is running.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.atlassian.android.common.ui.aui.ColorAnimator
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.util.colorFor
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

private const val FADEOUT_DELAY_MILLIS = 0L
private const val FADEOUT_DURATION_MILLIS = 1000L

class PageListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val itemHeight: Int by dimenPixelSizeFor(R.dimen.tree_pages_list_item_height)
    private val pageHighlightColor: Int by colorFor(R.color.list_highlighted_row)
    private val pageBackgroundColor: Int by colorFor(R.color.white)
    /**
     * Built once per view from the two resolved colours, and animates from the highlight colour to
     * the background colour.
     */
    private val colorAnimation = ColorAnimator.with(pageHighlightColor, pageBackgroundColor)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_page_list_item, this, true)
        // Full width with content height, so the minimumHeight set below decides the row's
        // smallest height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.minimumHeight = itemHeight
        // The selectable background gives touch feedback; highlight and removeHighlight later
        // replace it with a plain colour.
        setBackgroundResource(SystemUtils.getAttribute(context, R.attr.selectableItemBackground))
        isClickable = true
    }

    fun bindPage(treePage: TreePage) {
        var titleView: TextView = findViewById(R.id.title_tv)
        titleView.text = treePage.title

        val iconView: ImageView = findViewById(R.id.icon_iv)

        if (treePage.hasChildren) {
            iconView.setImageResource(R.drawable.ic_multiple_pages_blue)
        } else {
            iconView.setImageResource(R.drawable.ic_single_page_blue)
        }

        val chevronView: ImageView = findViewById(R.id.chevron_ic)
        // The chevron appears only for pages with children, matching the multiple-pages icon
        // chosen above.
        chevronView.visibility = if (treePage.hasChildren) View.VISIBLE else View.GONE
    }

    fun bindRootHeader(treePage: TreePage) {
        val titleView: TextView = findViewById(R.id.title_tv)
        titleView.text = treePage.title

        val iconView: ImageView = findViewById(R.id.icon_iv)

        if (treePage.isSpaceHomepage) {
            iconView.setImageResource(R.drawable.ic_tree_homepage_blue)
        } else {
            iconView.setImageResource(R.drawable.ic_tree_parent_page_blue)
        }

        val chevronView: ImageView = findViewById(R.id.chevron_ic)
        chevronView.visibility = View.GONE
    }

    fun highlight() {
        setBackgroundColor(pageHighlightColor)
        // Each call adds one more update listener, and removeHighlight is what clears them all.
        colorAnimation.addUpdateListener(ColorAnimator.ColorUpdateListener { setBackgroundColor(it) })
        colorAnimation.setDuration(FADEOUT_DURATION_MILLIS)
        // With zero delay the fade begins at once and lasts FADEOUT_DURATION_MILLIS, which is one
        // second.
        colorAnimation.setStartDelay(FADEOUT_DELAY_MILLIS)
        colorAnimation.start()
    }

    fun removeHighlight() {
        setBackgroundColor(pageBackgroundColor)
        // Ending the animator and then dropping its listeners keeps them from piling up across
        // repeated highlight calls on a reused row.
        colorAnimation.end()
        colorAnimation.removeAllUpdateListeners()
    }

    fun isHighlighted(): Boolean {
        // A row counts as highlighted only while the fade runs; once it finishes, this returns
        // false.
        return colorAnimation.isRunning
    }
}
