/*
 * Supplies spinner rows from SpinnerImageModel items using two layouts: the closed spinner shows
 * only the text, while each dropdown row shows the drawable beside the text. Both methods reuse
 * convertView, so each layout's root must be a TextView or the casts fail.
 */
package com.atlassian.android.confluence.core.feature.tree.up

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.atlassian.android.confluence.core.R

class SpinnerImageAdapter(context: Context) : ArrayAdapter<SpinnerImageModel>(context, R.layout.view_tree_spinner_toolbar_item) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Dropdown rows inflate the list item layout, unlike getView, which uses the toolbar item
        // layout.
        val viewReference: TextView = convertView as TextView? ?: LayoutInflater.from(context).inflate(R.layout.view_tree_spinner_list_item, parent, false) as TextView
        val item = getItem(position)
        val drawable: Drawable? = AppCompatResources.getDrawable(context, item!!.drawableRes)
        viewReference.run {
            val drawables = viewReference.compoundDrawables
            // Only the left slot (index 0) is replaced; the row's existing top, right and bottom
            // drawables are kept.
            setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
            // key_line is read as a pixel size and used as the gap between the icon and the text.
            compoundDrawablePadding = this@SpinnerImageAdapter.context.resources.getDimensionPixelSize(R.dimen.key_line)
            text = item.text
        }
        return viewReference
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewReference: TextView = convertView as TextView?
                ?: LayoutInflater.from(context).inflate(R.layout.view_tree_spinner_toolbar_item, parent, false) as TextView
        val item = getItem(position)
        // No drawable is set here, so the closed spinner shows text only.
        viewReference.text = item!!.text
        return viewReference
    }

}
