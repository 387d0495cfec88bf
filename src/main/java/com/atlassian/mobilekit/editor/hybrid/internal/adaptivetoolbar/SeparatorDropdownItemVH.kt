/*
 * Separator row in the adaptive toolbar dropdown: it only inflates its layout, and its empty
 * binding block draws nothing from the item.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.SeparatorDropdownItemBinding

internal class SeparatorDropdownItemVH(parent: ViewGroup) :
    DropDownItemVH<AdaptiveToolbarSeparatorItem, SeparatorDropdownItemBinding>(
        parent,
        SeparatorDropdownItemBinding::inflate,
        { }
    )
