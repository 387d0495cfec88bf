/*
 * A popup list whose height follows its content but stops at a maximum height dimension, beyond
 * which it scrolls.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.viewpage.R

internal class UserPopupRecyclerView(context: Context) : RecyclerView(context) {

    private val maxHeightValue by context.dimenPixelSizeFor(R.dimen.details_footer_user_popup_max_height)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Replaces the parent's height spec with AT_MOST the cap; for instance, with a 300 px cap
        // and 48 px rows, seven rows need 336 px, so the list stops at 300 and scrolls.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeightValue, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
