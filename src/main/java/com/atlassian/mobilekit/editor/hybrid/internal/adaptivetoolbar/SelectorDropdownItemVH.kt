/*
 * Row holder for a select entry. It titles the row with the value of the item's default option, or
 * with an empty string when there is no default or its value is null.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup

import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

internal class SelectorDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarSelectItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarSelectItem, DropdownDropdownItemBinding>(
    parent,
    DropdownDropdownItemBinding::inflate,
    onItemClicked,
) {

    override fun bindTo(item: AdaptiveToolbarSelectItem) {
        super.bindTo(item)
        binding.title.text = item.defaultValue?.value ?: ""
    }
}
