/*
 * Picker variant that shows its list in a PopupWindow placed relative to an anchor view. onShow
 * sizes the popup to the anchor's width and a capped height, then shows it. Once layout reports
 * the content height, onLayoutCompleted moves the popup so its bottom edge meets the anchor's top.
 * Any dismissal of the window, including an outside touch or onDismiss, runs the picker's dismiss
 * listener.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.elements.typeahead.R

class PopupTypeaheadPicker<T, VH : RecyclerView.ViewHolder>(
    private val context: Context,
    provider: TypeaheadProvider<T, VH>,
    viewStrategy: TypeaheadViewStrategy.PopupViewStrategy,
    orientation: Typeahead.Orientation,
    onItemSelected: ((item: T, index: Int) -> Unit)?,
    maxItems: Int,
    session: Session
) : TypeaheadPicker<T, VH>(context, provider, orientation, onItemSelected, maxItems, session) {

    private val popupWindow: PopupWindow = PopupWindow(context).apply {
        setBackgroundDrawable(ColorDrawable(context.getColorFromAttributes(R.attr.typeaheadPickerBackground)))
        elevation = context.resources.getDimension(R.dimen.typeahead_popup_window_elevation)
        isOutsideTouchable = true
        contentView = recyclerView
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        setOnDismissListener { onPickerDismissListener?.invoke() }
    }

    private val anchorView: View = viewStrategy.anchorView
    private val defaultHeight = context.resources.getDimensionPixelSize(R.dimen.typeahead_default_popup_height)

    init {
        recyclerView.itemAnimator = null
    }

    override fun onShow() {
        popupWindow.run {
            height = maxHeight
            width = anchorView.width
            showAtLocation(anchorView, Gravity.TOP, -1, -1)
        }
    }

    override fun onDismiss() {
        popupWindow.dismiss()
    }

    override fun onLayoutCompleted(contentHeight: Int) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Example: with content of 500 px and maxHeight of 300, the height is 300 and y becomes
        // the anchor's screen top minus 300, placing the popup directly above the anchor.
        val height = contentHeight.coerceAtMost(maxHeight)
        popupWindow.update(-1, location[1] - height, -1, height)
    }

    private val maxHeight: Int
        get() = popupWindow.getMaxAvailableHeight(anchorView).coerceAtMost(defaultHeight)
}
