/*
 * Builds a toolbar text item for the node's emoji from an item and a tap callback; the shared init
 * styles it before the item constructor runs.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Shows the node's current emoji, or the item's title while it has none; a tap opens the picker.
 */
class AdaptiveToolbarEmojiView(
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
        toolbarItem: AdaptiveToolbarEmojiItem,
        onClick: () -> Unit
    ) : this(context) {
        // Example: with value null and title "Emoji" the view shows "Emoji"; the content
        // description keeps the title either way.
        text = toolbarItem.value ?: toolbarItem.title
        contentDescription = toolbarItem.title
        isSelected = toolbarItem.selected
        // The callback gets no arguments, so the caller decides what opens.
        setOnClickListener { onClick() }
    }
}
