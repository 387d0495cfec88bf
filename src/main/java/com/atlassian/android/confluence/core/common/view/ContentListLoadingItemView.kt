/*
 * A list row that shows either a progress indicator or an error text: init sizes and pads it, then
 * inflates the layout into itself, and bind toggles which of the two child views is visible.
 */
package com.atlassian.android.confluence.core.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor

/**
 * List item that shows either a loading indicator or an error text.
 */
open class ContentListLoadingItemView @JvmOverloads constructor(
    context: Context,
    @LayoutRes
    layoutId: Int = R.layout.view_list_loading_item,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val horizontalPadding by dimenPixelSizeFor(R.dimen.key_line)
    private val verticalPadding by dimenPixelSizeFor(R.dimen.key_line_med)

    /**
     * Records the last value passed to bind; it stays false until bind is first called.
     */
    var isShowingError = false
        private set

    /**
     * Looked up on first access, which comes after init has inflated the layout, so any custom
     * layoutId must contain views with these ids.
     */
    private val loadingIndicator: View by lazy { findViewById<View>(R.id.loading_pb) }
    private val errorText: View by lazy { findViewById<View>(R.id.error_tv) }

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            MarginLayoutParams.WRAP_CONTENT
        )
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    fun bind(isError: Boolean) {
        isShowingError = isError

        // bind(true) hides the indicator and shows the error text, and bind(false) does the
        // reverse, so exactly one of the two is visible.
        loadingIndicator.visibility = if (isError) View.GONE else View.VISIBLE
        errorText.visibility = if (!isError) View.GONE else View.VISIBLE
    }
}
