/*
 * Feeds a fixed list of toolbar items into a RecyclerView dropdown. getItemViewType maps each
 * item's class to an integer constant, and onCreateViewHolder turns that constant into the
 * matching view holder. onBindViewHolder then hands the item at that position to the holder, which
 * keeps it for its click listener. Every holder except the separator gets the same onItemClicked
 * callback.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

internal class DropDownAdapter(
    private val items: List<AdaptiveToolbarItem>,
    private val onItemClicked: (item: AdaptiveToolbarItem) -> Unit,
) : RecyclerView.Adapter<DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>>() {

    override fun getItemViewType(position: Int): Int {
        // Each listed item class gets its own constant; date picker items get DATEPICKER_ITEM,
        // which onCreateViewHolder maps to the button holder.
        val type = when (items[position]) {
            is AdaptiveToolbarButtonItem -> BUTTON_ITEM
            is AdaptiveToolbarSelectItem -> SELECT_ITEM
            is AdaptiveToolbarDropdownItem -> DROPDOWN_ITEM
            is AdaptiveToolbarSeparatorItem -> SEPARATOR_ITEM
            is AdaptiveToolbarColorPickerSelectItem -> COLOR_SELECTOR_ITEM
            is ButtonTooltipContent -> BUTTON_TOOLTIP_ITEM
            is AdaptiveToolbarEmojiItem -> EMOJI_ITEM
            is AdaptiveToolbarInputItem -> INPUT_ITEM
            is AdaptiveToolbarDatePickerSelectItem -> DATEPICKER_ITEM
        }
        return type
    }

    /**
     * The cast is unchecked because each holder is typed to its own item and binding class, while
     * the adapter fixes AdaptiveToolbarItem and DropdownDropdownItemBinding. Binding stays
     * consistent only because getItemViewType picked a holder matching the item's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding> {
        // Type constants without a branch here, such as EMOJI_ITEM and INPUT_ITEM, end in the
        // IllegalArgumentException below.
        val vh = when (viewType) {
            BUTTON_ITEM -> ButtonDropdownItemVH(parent, onItemClicked)
            SELECT_ITEM -> SelectorDropdownItemVH(parent, onItemClicked)
            DROPDOWN_ITEM -> DropdownDropdownItemVH(parent, onItemClicked)
            SEPARATOR_ITEM -> SeparatorDropdownItemVH(parent)
            COLOR_SELECTOR_ITEM -> ColorSelectorDropdownItemVH(parent, onItemClicked)
            BUTTON_TOOLTIP_ITEM -> ButtonTooltipDropdownItemVH(parent, onItemClicked)
            DATEPICKER_ITEM -> ButtonDropdownItemVH(parent, onItemClicked)
            else -> throw IllegalArgumentException("Unknown type")
        }
        return vh as DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        viewHolder: DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>,
        position: Int,
    ) {
        viewHolder.bindTo(items[position])
    }
}

/**
 * View type constants shared by getItemViewType and onCreateViewHolder; each must stay distinct.
 */
private const val BUTTON_ITEM = 1
private const val SELECT_ITEM = 2
private const val DROPDOWN_ITEM = 3
private const val SEPARATOR_ITEM = 4
private const val COLOR_SELECTOR_ITEM = 5
private const val BUTTON_TOOLTIP_ITEM = 6
private const val EMOJI_ITEM = 7
private const val INPUT_ITEM = 8
private const val DATEPICKER_ITEM = 9
