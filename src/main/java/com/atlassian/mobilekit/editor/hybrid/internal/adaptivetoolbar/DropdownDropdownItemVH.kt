/*
 * Row holder for a nested dropdown entry that shows only the item's title and relies on the
 * DropDownItemVH base to record the item and forward clicks.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup

import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

internal class DropdownDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarDropdownItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarDropdownItem, DropdownDropdownItemBinding>(
    parent,
    DropdownDropdownItemBinding::inflate,
    onItemClicked,
) {

    override fun bindTo(item: AdaptiveToolbarDropdownItem) {
        super.bindTo(item)
        binding.title.text = item.title
    }
}
