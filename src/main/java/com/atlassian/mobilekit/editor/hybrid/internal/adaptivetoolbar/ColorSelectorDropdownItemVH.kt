/*
 * Shows a color picker row in the dropdown by binding the item's title and color swatch, while the
 * DropDownItemVH base records the item and forwards clicks.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.graphics.Color
import android.view.ViewGroup

import com.atlassian.mobilekit.editor.hybrid.databinding.ColorDropdownItemBinding

internal class ColorSelectorDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarColorPickerSelectItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarColorPickerSelectItem, ColorDropdownItemBinding>(
    parent,
    ColorDropdownItemBinding::inflate,
    onItemClicked,
) {

    override fun bindTo(item: AdaptiveToolbarColorPickerSelectItem) {
        super.bindTo(item)

        with(binding) {
            title.text = item.title

            // A null default color falls back to transparent; the border color is passed on as it
            // is.
            colorPicker.updateColor(
                item.defaultColor ?: Color.TRANSPARENT,
                item.defaultBorderColor,
            )
        }
    }
}
