/*
 * Shows the loading row that the share list uses for every non-user item. It only inflates its
 * layout and stacks children vertically, with no data or events.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.atlassian.android.confluence.core.R

class ShareLoadingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_share_loading, this, true)
        orientation = VERTICAL
    }
}
