/*
 * Popup panel of formatting buttons for the page editor. Each button tap pushes the matching
 * EditorFormat into the shared format store, where subscribers act on it. Callers switch the panel
 * between its heading group and its list group. The base class constructor builds the view by
 * calling inflateView.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.format

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.atlassian.android.confluence.core.R

class EditorFormatPopupWindow(
    context: Context,
    rootView: View,
    private val formatterStore: EditorFormatStore
) : EditorPopupWindow(context, rootView) {

    private lateinit var headingFormatOptions: View
    private lateinit var listFormatOptions: View

    override fun inflateView(): View {
        // This runs from the base class constructor, before this class's own initializers. The
        // click lambdas are safe to set up here because they read formatterStore only when tapped.
        val view = LayoutInflater.from(context).inflate(R.layout.view_editor_formats, null, true)

        headingFormatOptions = view.findViewById(R.id.editor_headings_ll)
        listFormatOptions = view.findViewById(R.id.editor_lists_ll)

        // Formats
        view.findViewById<View>(R.id.bold_ib).setOnClickListener { formatterStore.formatSelected(EditorFormat.BOLD) }
        view.findViewById<View>(R.id.italic_ib).setOnClickListener { formatterStore.formatSelected(EditorFormat.ITALIC) }

        // Headings
        view.findViewById<View>(R.id.heading_one_ib).setOnClickListener { formatterStore.formatSelected(EditorFormat.H1) }
        view.findViewById<View>(R.id.heading_two_ib).setOnClickListener { formatterStore.formatSelected(EditorFormat.H2) }
        view.findViewById<View>(R.id.heading_three_ib).setOnClickListener { formatterStore.formatSelected(EditorFormat.H3) }
        view.findViewById<View>(R.id.paragraph_ib).setOnClickListener { formatterStore.formatSelected(EditorFormat.PARAGRAPH) }

        // Lists
        view.findViewById<View>(R.id.numbered_b).setOnClickListener { formatterStore.formatSelected(EditorFormat.LIST) }
        view.findViewById<View>(R.id.bullets_b).setOnClickListener { formatterStore.formatSelected(EditorFormat.BULLETS) }

        return view
    }

    /**
     * Depends on inflateView having assigned both groups. Exactly one of the two groups is left
     * visible after this call.
     */
    fun showListOptions() {
        headingFormatOptions.visibility = View.GONE
        listFormatOptions.visibility = View.VISIBLE
    }

    fun showHeadingOptions() {
        headingFormatOptions.visibility = View.VISIBLE
        listFormatOptions.visibility = View.GONE
    }
}
