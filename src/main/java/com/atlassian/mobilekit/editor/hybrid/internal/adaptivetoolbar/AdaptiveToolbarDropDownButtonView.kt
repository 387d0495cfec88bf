/*
 * Renders a dropdown entry of the adaptive toolbar as a padded text button that shows the item's
 * title. When a bottom-sheet callback is given, tapping the button builds a vertical list of the
 * item's options and passes it to that callback, and tapping an option passes that option to
 * selectItem. The opened flag fires the same listener at once, so the sheet appears as soon as the
 * view is built.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

class AdaptiveToolbarDropDownButtonView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs for the secondary constructor too, since that one delegates to the primary, so every
     * instance gets horizontal padding and the body text colour.
     */
    init {
        val padding = context.getDimenPixels(R.dimen.toolbar_item_padding)
        setPadding(padding, 0, padding, 0)
        setTextColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
    }

    constructor(
        context: Context,
        toolbarItem: AdaptiveToolbarDropdownItem,
        showBottomSheet: ((View) -> Unit)?,
        selectItem: (AdaptiveToolbarItem) -> Unit,
        opened: Boolean
    ) : this(context) {
        text = toolbarItem.title
        // Without a bottom-sheet callback no click listener is set and the opened flag has no
        // effect.
        if (showBottomSheet != null) {
            // A fresh options list is built on each click, so it reflects the options as they are
            // at that moment.
            val listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Lists the dropdown options; picking one hands it to selectItem
                    val optionsView = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        toolbarItem.options.forEach { option ->
                            addView(AppCompatTextView(context).apply {
                                text = option.key
                                setOnClickListener { selectItem(option) }
                            })
                        }
                    }
                    showBottomSheet(optionsView)
                }
            }
            setOnClickListener(listener)
            if (opened) {
                listener.onClick(this@AdaptiveToolbarDropDownButtonView)
            }
        }
    }
}
