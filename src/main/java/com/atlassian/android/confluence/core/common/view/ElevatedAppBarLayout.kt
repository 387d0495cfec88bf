/*
 * An AppBarLayout whose init registers a one-shot global layout listener. When it fires, it
 * creates a view with the separator_size height and the separator_bg color and appends it as the
 * last child.
 */
package com.atlassian.android.confluence.core.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.util.colorFor
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.google.android.material.appbar.AppBarLayout

class ElevatedAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    private val separatorHeight by dimenPixelSizeFor(R.dimen.separator_size)
    private val separatorColor by colorFor(R.color.separator_bg)

    init {
        // Adds a separator line below the bar after the first layout pass
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first stops later layout passes from adding another
                // separator each time they run.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val separator = View(context)
                separator.setBackgroundColor(separatorColor)
                separator.layoutParams = AppBarLayout.LayoutParams(
                    AppBarLayout.LayoutParams.MATCH_PARENT,
                    separatorHeight
                )
                // The separator is added last, so it follows every child that is present at the
                // first layout.
                addView(separator)
            }
        })
    }
}
