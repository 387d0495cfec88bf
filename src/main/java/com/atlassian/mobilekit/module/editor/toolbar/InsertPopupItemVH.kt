/*
 * Binds a PopupItem to a row whose root is a TextView. The item's tinted icon is shown at a fixed
 * size beside its label, and taps go to the given callback.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.widget.TextView
import android.view.ViewGroup
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.safelyGetDrawable
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.fabric.recycler.ViewHolder

internal class InsertPopupItemVH(
    parent: ViewGroup,
    private val onItemClicked: (PopupItem) -> Unit
) : ViewHolder<PopupItem>(parent, R.layout.insert_popup_item) {

    /**
     * Resolved once per holder and reused on every bind.
     */
    private val menuIconSize = context.resources.getDimensionPixelSize(R.dimen.editor_toolbar_menu_icon_size)
    private val iconColor = context.getColorFromAttributes(R.attr.editorCoreToolbarButton)

    override fun bindTo(item: PopupItem) {
        val drawable = context.safelyGetDrawable(item.icon)?.apply {
            setTint(this@InsertPopupItemVH.iconColor)
            // setCompoundDrawables draws nothing without bounds, so the square size is set here.
            setBounds(0, 0, this@InsertPopupItemVH.menuIconSize, this@InsertPopupItemVH.menuIconSize)
        }
        (itemView as TextView).run {
            setText(item.label)
            setCompoundDrawables(drawable, null, null, null)
            // Replaced on each bind, so a recycled row reports its current item.
            setOnClickListener {
                onItemClicked.invoke(item)
            }
        }
    }
}
