/*
 * RecyclerView that hosts a TextColorAdapter. init must run before update, because update reaches
 * the adapter through a cast. init creates the adapter, falling back to the theme colors, and
 * picks the layout manager. That is a horizontal list of square items, or a vertical staggered
 * grid of full-width cells with 3 columns in portrait and 6 in landscape. When the parent has not
 * finished layout, that choice waits for the parent's next layout change. update shows or hides
 * the picker and forwards the color.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.fabric.shared.R

class TextColorPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The cast throws if adapter is null or of another type, as it is before init.
     */
    private val textColorAdapter: TextColorAdapter
            get() = adapter as TextColorAdapter

    fun init(
        onTextColorPickerClicked: (TextColorPickerItem) -> Unit,
        colors: List<TextColorPickerItem>? = null,
        staggeredLayout: Boolean = false
    ) {
        val itemHeight = context.getDimenPixels(R.dimen.color_picker_item_height)
        // In the grid each item fills its column width, while list items are square with side
        // itemHeight.
        val itemWidth = if (staggeredLayout) ViewGroup.LayoutParams.MATCH_PARENT else itemHeight
        adapter = TextColorAdapter(
            onColorClicked = onTextColorPickerClicked, itemWidth = itemWidth, itemHeight = itemHeight, colors = colors ?: TextColorAdapter.getColorItemsForTheme(context))
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER

        val parentView = parent as ViewGroup?
        if (parentView != null && (!ViewCompat.isLaidOut(parentView) || parentView.isLayoutRequested)) {
            parentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int) {
                    // Removed first so the listener fires only once, on the first layout change.
                    view.removeOnLayoutChangeListener(this)
                    configureLayoutManager(staggeredLayout)
                }
            })
        } else {
            configureLayoutManager(staggeredLayout)
        }
    }

    private fun configureLayoutManager(staggeredLayout: Boolean) {
        layoutManager =
            if (staggeredLayout) StaggeredGridLayoutManager(staggeredSpanCount(), StaggeredGridLayoutManager.VERTICAL) else
            LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Column count depends only on orientation, read at the time the layout manager is configured.
     */
    private fun staggeredSpanCount() = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 3

    /**
     * Hiding uses GONE, so the picker takes no space; the color is still forwarded so the checked
     * mark is current when it is shown again.
     */
    fun update(@ColorInt color: Int, textColorEnabled: Boolean) {
        visibility = if (textColorEnabled) View.VISIBLE else View.GONE
        textColorAdapter.setNewColor(color)
    }
}
