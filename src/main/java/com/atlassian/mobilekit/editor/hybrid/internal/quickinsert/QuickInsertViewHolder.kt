/*
 * Binds one quick insert row in the typeahead list, showing the item's title beside an icon drawn
 * at its left. The icon size and tint are read once per holder from resources and the theme. Each
 * bind then resolves the item's id to an option's icon.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.recycler.ViewHolder
import kotlinx.android.extensions.LayoutContainer

class QuickInsertViewHolder(parent: ViewGroup) :
    ViewHolder<QuickInsertItem>(parent, R.layout.quick_insert_typeahead_item), LayoutContainer {

    /**
     * The icon's square size in pixels, from the toolbar menu icon dimension.
     */
    private val menuIconSize = context.resources.getDimensionPixelSize(R.dimen.editor_toolbar_menu_icon_size)
    /**
     * Theme colour used to tint every icon, so icons match toolbar buttons.
     */
    private val iconColor = context.getColorFromAttributes(R.attr.editorCoreToolbarButton)

    override val containerView: View
        get() = itemView

    override fun bindTo(item: QuickInsertItem) {
        // Unknown ids and heading ids have no icon, so drawableIcon is null and the row shows text
        // only.
        val drawableIcon = QuickInsertOption.from(item.id).icon?.let { icon ->
            AppCompatResources.getDrawable(context, icon)?.apply {
                setTint(iconColor)
                // setCompoundDrawables uses the drawable's own bounds, so without these bounds the
                // icon would not be sized as intended.
                setBounds(0, 0, menuIconSize, menuIconSize)
            }
        }
        containerView.findViewById<TextView>(R.id.quickInsertTextView).apply {
            text = item.title
            setCompoundDrawables(drawableIcon, null, null, null)
        }
    }
}
