/*
 * A dropdown row for a ButtonTooltipContent that reuses the button row layout and shows the
 * tooltip description as its title.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup

import com.atlassian.mobilekit.editor.hybrid.databinding.ButtonDropdownItemBinding

internal class ButtonTooltipDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (ButtonTooltipContent) -> Unit
): DropDownItemVH<ButtonTooltipContent, ButtonDropdownItemBinding>(parent, ButtonDropdownItemBinding::inflate, onItemClicked) {

    override fun bindTo(item: ButtonTooltipContent) {
        super.bindTo(item)

        binding.apply {
            // A null description leaves the title empty.
            title.text = item.props.description
        }
    }
}
