/*
 * Binds one color item to a picker view by setting its fill and border colors, its content
 * description and its checked flag.
 */
package com.atlassian.mobilekit.fabric.toolbar

import androidx.recyclerview.widget.RecyclerView

class ColorPickerViewHolder(private val pickerView: TextColorPickerView) : RecyclerView.ViewHolder(pickerView) {
    fun onBind(colorItem: TextColorPickerItem, isColorSet: Boolean) {
        pickerView.updateColor(colorItem.color, colorItem.borderColor)
        pickerView.contentDescription = colorItem.description
        pickerView.isChecked = isColorSet
    }
}
