package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.fabric.common.isDarkTheme
import com.atlassian.mobilekit.fabric.shared.R

/**
 * RecyclerView adapter over a fixed list of color items that marks checked each item whose color
 * equals currentColor. A tap runs setNewColor with the item's color, which rebinds every row, and
 * then passes the item to onColorClicked. The companion builds the theme list: a theme-dependent
 * default text color first, then six fixed colors that are cached in a static field after the
 * first call.
 */
class TextColorAdapter(
    private var currentColor: Int = Color.WHITE,
    private val onColorClicked: (TextColorPickerItem) -> Unit,
    private val itemWidth: Int,
    private val itemHeight: Int,
    colors: List<TextColorPickerItem>
) : RecyclerView.Adapter<ColorPickerViewHolder>() {

    private val colorItems: List<TextColorPickerItem> = colors

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        val textColorPickerView = TextColorPickerView(parent.context)

        textColorPickerView.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)

        val padding = parent.context.getDimenPixels(R.dimen.color_picker_item_padding)
        textColorPickerView.setPadding(padding, padding, padding, padding)

        val holder = ColorPickerViewHolder(textColorPickerView)

        textColorPickerView.setOnClickListener {
            // The position can be NO_POSITION while the adapter has pending changes, and such taps
            // are ignored.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val newColor = colorItems[index].color
            // The checked mark moves before the callback runs, so the caller sees the list already
            // updated.
            setNewColor(newColor)
            onColorClicked(colorItems[index])
        }

        return holder
    }

    override fun getItemCount(): Int {
        return colorItems.size
    }

    override fun onBindViewHolder(viewHolder: ColorPickerViewHolder, position: Int) {
        // Exact int equality, so every item sharing the current color is shown checked and none is
        // when no item matches.
        viewHolder.onBind(colorItems[position], colorItems[position].color == currentColor)
    }

    fun setNewColor(currentColor: Int) {
        // Setting the same color again does nothing and causes no rebind.
        if (this.currentColor != currentColor) {
            this.currentColor = currentColor
            findColorString(currentColor)
            // Rebinds all rows because the previously checked rows are not tracked.
            notifyDataSetChanged()
        }
    }

    /**
     * -2 maps to "multiple colors" and Color.WHITE to "no color"; otherwise it returns the
     * analyticsDescription of the first item with that color, or "non-default color" when none
     * matches.
     */
    private fun findColorString(color: Int): String {
        if (color == -2) {
            return "multiple colors"
        } else if (color == Color.WHITE) {
            return "no color"
        } else {
            for(item in colorItems) {
                if (item.color == color) {
                    return item.analyticsDescription
                }
            }
        }
        return "non-default color"
    }

    companion object {
        /**
         * Holds the colors resolved from the first context passed, and later calls return this
         * same list whatever context they receive.
         */
        private var defaultColorItems: List<TextColorPickerItem>? = null

        /**
         * Not cached, so it follows the context's current theme on each call: silver for dark
         * themes, dark gray otherwise.
         */
        fun getDefaultColor(context: Context): TextColorPickerItem {
            return if (context.isDarkTheme()) {
                TextColorPickerItem(context.getColor(R.color.dark_theme_web_default_text),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_silver),
                    analyticsDescription = "silver")
            } else {
                TextColorPickerItem(context.getColor(R.color.N800),
                    description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_dark_gray),
                    analyticsDescription = "dark gray")
            }
        }

        private fun getDefaultColors(context: Context): List<TextColorPickerItem> {
            var out = defaultColorItems
            if (out == null) {
                out = arrayListOf(
                    TextColorPickerItem(context.getColor(R.color.N70),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_light_gray),
                        analyticsDescription = "light gray"),
                    TextColorPickerItem(context.getColor(R.color.P300),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_purple),
                        analyticsDescription = "purple"),
                    TextColorPickerItem(context.getColor(R.color.T300),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_teal),
                        analyticsDescription = "teal"),
                    TextColorPickerItem(context.getColor(R.color.G400),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_green),
                        analyticsDescription = "green"),
                    TextColorPickerItem(context.getColor(R.color.R400),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_red),
                        analyticsDescription = "red"),
                    TextColorPickerItem(context.getColor(R.color.Y400),
                        description = context.getString(R.string.editor_fullpage_style_toolbar_text_color_yellow),
                        analyticsDescription = "yellow")
                )
                defaultColorItems = out
            }
            return out
        }

        /**
         * Always yields seven items, with the theme default at index 0.
         */
        fun getColorItemsForTheme(context: Context) = listOf(getDefaultColor(context)) + getDefaultColors(context)
    }
}
