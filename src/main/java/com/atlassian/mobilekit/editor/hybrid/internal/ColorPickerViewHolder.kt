/*
 * Binds one text colour option to its picker view, resolving the item's colour and description
 * resources through the item view's context and setting its checked state.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.recyclerview.widget.RecyclerView

internal class ColorPickerViewHolder(private val pickerView: TextColorPickerView) : RecyclerView.ViewHolder(pickerView) {

    fun onBind(colorItem: TextColorPickerItem, isChecked: Boolean) {
        pickerView.color = itemView.context.getColor(colorItem.color)
        pickerView.setContentDescription(itemView.context.getString(colorItem.description))
        pickerView.setChecked(isChecked)
    }
}
