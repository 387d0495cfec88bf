/*
 * Builds one text button of the adaptive toolbar from an item and a click callback. The shared
 * init styles every instance first, then the item constructor fills in the text, state and
 * listener.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * A toolbar button labelled with the item's title. A tap reports the item's id, key and metadata;
 * a disabled item takes no taps.
 */
class AdaptiveToolbarButtonView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs before any constructor body, so the item constructor below can rely on padding and
     * colour already being set; padding is horizontal only, with none above or below.
     */
    init {
        val padding = context.getDimenPixels(R.dimen.toolbar_item_padding)
        setPadding(padding, 0, padding, 0)
        setTextColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
    }

    constructor(
        context: Context,
        toolbarItem: AdaptiveToolbarButtonItem,
        onClick: (buttonId: String?, key: String, metadata: HashMap<String, String>?) -> Unit
    ) : this(context) {
        text = toolbarItem.title
        contentDescription = toolbarItem.title
        // A null selected reads as not selected, and a null disabled as enabled.
        isSelected = toolbarItem.selected == true
        isEnabled = toolbarItem.disabled != true
        setOnClickListener { onClick(toolbarItem.id, toolbarItem.key, toolbarItem.metadata) }
    }
}
