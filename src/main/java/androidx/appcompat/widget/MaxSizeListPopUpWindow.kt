/*
 * Before each show(), measures the adapter's first row and, when the adapter holds more rows than
 * the cap, sets the popup height to that many rows so the rest scroll. The cap comes from the
 * styled attribute or from code. The adapter is kept so show() can reach it.
 */
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A list popup that shows at most [maxItems] rows at once and scrolls the rest.
 */
class MaxSizeListPopUpWindow @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.listPopupWindowStyle
) : ListPopupWindow(context, attrs, defStyleAttr) {

    var maxItems: Int = DEFAULT_MAX_ITEMS

    private var listAdapter: ListAdapter? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxSizeListPopUpWindow, defStyleAttr, 0).apply {
            try {
                maxItems = getInt(R.styleable.MaxSizeListPopUpWindow_maxItems, DEFAULT_MAX_ITEMS)
            } finally {
                recycle()
            }
        }
    }

    override fun setAdapter(adapter: ListAdapter?) {
        listAdapter = adapter
        super.setAdapter(adapter)
    }

    override fun show() {
        val adapter = listAdapter
        // With no adapter, a cap of zero or less, or few enough rows, the height stays as it was
        // set before.
        if (adapter != null && adapter.count > maxItems && maxItems > 0) {
            var row: View? = null
            val parent = android.widget.FrameLayout(context)
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            row = adapter.getView(0, row, parent)
            if (row.layoutParams == null) {
                row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            row.measure(unspecified, unspecified)
            // Every row is taken to be as tall as the first, so a 48 px row with maxItems 5 gives
            // a 240 px popup.
            height = row.measuredHeight * maxItems
        }
        super.show()
    }

    private companion object {
        const val DEFAULT_MAX_ITEMS = 5
    }
}
