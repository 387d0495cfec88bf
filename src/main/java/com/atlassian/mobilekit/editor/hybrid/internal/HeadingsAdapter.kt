/*
 * Provides the block-type choices for a heading spinner, with one row per BlockType value in
 * declaration order. The closed spinner view shows only the item title. Each call to getCustomView
 * also records the spinner's current selection, and the drop-down rows use that stored position to
 * mark the selected row. Both views log an out-of-range position and hide the text instead of
 * throwing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.BlockType

/**
 * The item list is taken from BlockType.values(), so adding a block type adds a row with no change
 * here.
 */
class HeadingsAdapter(context: Context) : SpinnerPlus.Adapter<BlockType>(context, R.layout.headings_dropdown_list_item, R.id.text, BlockType.values().toList()) {
    /**
     * Written by getCustomView and read by getCustomDropDownView, so the highlight is only as
     * fresh as the last getCustomView call; it starts at row 0.
     */
    private var selectedPosition = 0

    override fun getCustomView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getCustomView(position, convertView, parent)

        // The spinner also measures other rows here, so the mark follows its selection.
        selectedPosition = (parent as? AdapterView<*>)?.selectedItemPosition ?: position

        val text = view.findViewById<TextView>(R.id.text)

        // A null item means the position has no matching entry, so the row stays in the layout
        // with its text hidden.
        getItem(position)
            ?.let {
                text.setText(it.title)
                text.visibility = View.VISIBLE
            } ?: run {
            val errorMessage = "Position is out of bounds: $position items count: ${BlockType.values().size}"
            Sawyer.safe.wtf("HeadingsAdapter", IllegalArgumentException(errorMessage), errorMessage)
            text.visibility = View.GONE
        }

        return view
    }

    override fun getCustomDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new view is inflated for every row and convertView is ignored. The else branch never
        // clears the background, so reusing a view could carry one row's selection colour onto
        // another.
        val dropdownView = LayoutInflater.from(context).inflate(
            R.layout.headings_dropdown_list_item,
            parent,
            false
        )

        val text = dropdownView.findViewById<TextView>(R.id.text)

        val checkMark = dropdownView.findViewById<ImageView>(R.id.checkImage)

        getItem(position)
            ?.let {
                // Each row previews its own block type's text appearance, while the closed view
                // keeps the layout's default style.
                TextViewCompat.setTextAppearance(text, it.style)
                text.setText(it.title)
                text.visibility = View.VISIBLE
            } ?: run {
            val errorMessage = "DropDown position is out of bounds: $position items count: ${BlockType.values().size}"
            Sawyer.safe.wtf("HeadingsAdapter", IllegalArgumentException(errorMessage), errorMessage)
            text.visibility = View.GONE
        }

        // For example, if the spinner had row 2 selected, only position 2 gets the selection
        // background and the visible check mark.
        if (selectedPosition == position) {
            dropdownView.setBackgroundColor(
                context.getColorFromAttributes(R.attr.contentCoreBackgroundSelection)
            )

            checkMark.visibility = View.VISIBLE
        } else {
            checkMark.visibility = View.GONE
        }

        return dropdownView
    }
}
