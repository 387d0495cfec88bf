/*
 * A horizontal colour picker list built around TextColorAdapter. init must run before update,
 * because update reaches the adapter through a cast that fails if no adapter is set. init installs
 * the adapter and a spacing decoration, then sets the layout manager, waiting for the parent's
 * first layout if needed. In staggered mode it uses a grid with one or two rows depending on
 * orientation, and otherwise a single line.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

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
import com.atlassian.mobilekit.editor.hybrid.R

class TextColorPickerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The cast throws a ClassCastException if the adapter is null or of another type, for example
     * before init runs.
     */
    private val textColorAdapter
        get() = adapter as TextColorAdapter

    fun init(onTextColorPickerClicked: (color: TextColorPickerItem) -> Unit, staggeredLayout: Boolean = false) {
        adapter = TextColorAdapter(onColorClicked = onTextColorPickerClicked, nextGenToolbar = staggeredLayout)

        // The large size matches the size TextColorPickerView uses when nextGenToolbar is true,
        // keeping decoration and swatch sizes in step.
        val defaultItemSize = context.resources.getDimensionPixelSize(if (staggeredLayout) R.dimen.color_picker_large_item_size else R.dimen.color_picker_item_size)
        if (staggeredLayout) {
            // The grid decoration gets the same span count as the layout manager, plus the item
            // size and total item count.
            addItemDecoration(GridSpacingItemDecoration(staggeredSpanCount(), defaultItemSize, TextColorAdapter.colorItems.size))
        } else {
            val marginSize = context.resources.getDimensionPixelSize(R.dimen.color_picker_minimum_margin)
            addItemDecoration(EqualSpacingItemDecoration(defaultItemSize, marginSize))
        }
        setHasFixedSize(true)
        this.overScrollMode = OVER_SCROLL_NEVER

        // Without a parent, the layout manager is set at once; with one, it waits until the parent
        // has its size.
        parent?.let {
            // Wait until this container view is laid out (height/width)
            val view: View = it as ViewGroup
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                configureLayoutManager(staggeredLayout)
            } else {
                // It's not laid out yet. So wait for it to be
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first, so the layout manager is set only on the first
                        // layout change.
                        view.removeOnLayoutChangeListener(this)
                        configureLayoutManager(staggeredLayout)
                    }
                })
            }
        } ?: configureLayoutManager(staggeredLayout)
    }

    private fun configureLayoutManager(staggeredLayout: Boolean) {
        layoutManager = if (staggeredLayout) {
            StaggeredGridLayoutManager(staggeredSpanCount(), HORIZONTAL)
        } else {
            LinearLayoutManager(context, HORIZONTAL, false)
        }
    }

    /**
     * One row in landscape and two otherwise; in portrait the seven swatches fill two horizontal
     * rows of about four and three.
     */
    private fun staggeredSpanCount(): Int = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 2

    /**
     * Pushes the colour even when the picker is hidden, so the tick is already correct when it
     * becomes visible again.
     */
    fun update(@ColorInt newColor: Int, textColorEnabled: Boolean) {
        this.visibility = if (textColorEnabled) View.VISIBLE else View.GONE
        textColorAdapter.setNewColor(
            context,
            newColor
        )
    }
}
