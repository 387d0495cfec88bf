/*
 * Binds an AdaptiveToolbarButtonItem into a dropdown row built from ButtonDropdownItemBinding, and
 * leaves click wiring to DropDownItemVH.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.View
import android.view.ViewGroup

import com.atlassian.mobilekit.editor.hybrid.databinding.ButtonDropdownItemBinding

internal class ButtonDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarButtonItem) -> Unit
): DropDownItemVH<AdaptiveToolbarButtonItem, ButtonDropdownItemBinding>(parent, ButtonDropdownItemBinding::inflate, onItemClicked) {

    override fun bindTo(item: AdaptiveToolbarButtonItem) {
        super.bindTo(item)

        binding.apply {
            title.text = item.title
            // A null selected hides the check mark, and a null disabled leaves both the row and
            // its title enabled.
            checkIcon.visibility = if (item.selected == true) View.VISIBLE else View.GONE
            root.isEnabled = !(item.disabled ?: false)
            title.isEnabled = !(item.disabled ?: false)
        }
    }
}
