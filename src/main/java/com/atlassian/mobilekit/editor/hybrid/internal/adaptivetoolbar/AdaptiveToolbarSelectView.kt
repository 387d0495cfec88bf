/*
 * Builds a toolbar text item that opens a popup menu of the item's options on each tap and reports
 * the chosen option through a callback. The menu is rebuilt from the options list on every tap.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Shows the selected option's label, or the placeholder; a tap lists the options and the one
 * picked is reported.
 */
class AdaptiveToolbarSelectView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val padding = context.getDimenPixels(R.dimen.toolbar_item_padding)
        setPadding(padding, 0, padding, 0)
        setTextColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
    }

    constructor(
        context: Context,
        toolbarItem: AdaptiveToolbarSelectItem,
        onOptionSelected: (SelectItemOption) -> Unit
    ) : this(context) {
        // Set once here; picking an option does not change this text.
        text = toolbarItem.defaultValue?.label ?: toolbarItem.placeholder
        setOnClickListener { anchor ->
            PopupMenu(context, anchor).apply {
                // Each menu item's id and order are its index in options, so a tap maps straight
                // back to its option; a row shows the label, else the value, else the key.
                toolbarItem.options.forEachIndexed { index, option ->
                    menu.add(0, index, index, option.label ?: option.value ?: option.key)
                }
                setOnMenuItemClickListener { menuItem ->
                    onOptionSelected(toolbarItem.options[menuItem.itemId])
                    // Marks the click as handled.
                    true
                }
            }.show()
        }
    }
}
