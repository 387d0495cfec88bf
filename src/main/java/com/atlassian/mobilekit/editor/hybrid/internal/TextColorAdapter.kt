/*
 * Feeds a RecyclerView with a fixed list of seven colour swatches, building one
 * TextColorPickerView per row. It marks a row as checked when its resolved colour equals
 * currentColor, and reports taps through onColorClicked with the matching TextColorPickerItem.
 * setNewColor swaps the current colour and rebinds every row.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * currentColor starts at -1, the value findColorString treats as no color, so no swatch starts
 * checked unless a resource resolves to that value.
 */
internal class TextColorAdapter @JvmOverloads constructor(
    private var currentColor: Int = -1,
    private val onColorClicked: (color: TextColorPickerItem) -> Unit,
    private val nextGenToolbar: Boolean = false
) :
    RecyclerView.Adapter<ColorPickerViewHolder>() {

    companion object {
        /**
         * Shared across instances and indexed by adapter position; TextColorPickerRecyclerView
         * also reads its size to set up grid spacing.
         */
        val colorItems = arrayListOf(
            TextColorPickerItem(R.color.N800, R.string.editor_fullpage_style_toolbar_text_color_dark_gray, "dark gray", false),
            TextColorPickerItem(R.color.N70, R.string.editor_fullpage_style_toolbar_text_color_light_gray, "light gray", false),
            TextColorPickerItem(R.color.P300, R.string.editor_fullpage_style_toolbar_text_color_purple, "purple", false),
            TextColorPickerItem(R.color.T300, R.string.editor_fullpage_style_toolbar_text_color_teal, "teal", false),
            TextColorPickerItem(R.color.G400, R.string.editor_fullpage_style_toolbar_text_color_green, "green", false),
            TextColorPickerItem(R.color.R400, R.string.editor_fullpage_style_toolbar_text_color_red, "red", false),
            TextColorPickerItem(R.color.Y400, R.string.editor_fullpage_style_toolbar_text_color_yellow, "yellow", false)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        val context = parent.context

        lateinit var viewHolder: ColorPickerViewHolder
        val view = TextColorPickerView(context, nextGenToolbar = nextGenToolbar)
        viewHolder = ColorPickerViewHolder(view).also {
            view.setOnClickListener {
                // The position is read at click time rather than at bind time, so a reused holder
                // reports its current row; clicks during a layout change, which give NO_POSITION,
                // are ignored.
                val index = viewHolder.adapterPosition
                if (index != RecyclerView.NO_POSITION) onColorClicked(colorItems[index])
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return colorItems.size
    }

    override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
        // Resolves the colour resource to an ARGB int before comparing, since currentColor holds a
        // colour value, not a resource id.
        val isChecked = holder.itemView.context.getColor(colorItems[position].color) == currentColor
        holder.onBind(colorItems[position], isChecked)
    }

    fun setNewColor(context: Context, @ColorInt newColor: Int) {
        if (currentColor != newColor) {
            currentColor = newColor
            findColorString(context, newColor)
            // Rebinds all rows so the old swatch loses its tick and the new one gains it.
            notifyDataSetChanged()
        }
    }

    /**
     * Gives the sentinel labels first, then returns the analytics label of the first item whose
     * resolved colour matches; any other colour falls through to "non-default color".
     */
    private fun findColorString(context: Context, @ColorInt newColor: Int): String {
        // -1 means no color, -2 means a selection with several colors
        if (newColor == -1) {
            return "no color"
        } else if (newColor == -2) {
            return "multiple colors"
        }

        colorItems.forEach {
            if (context.getColor(it.color) == newColor) return it.analyticsDescription
        }
        return "non-default color"
    }
}
