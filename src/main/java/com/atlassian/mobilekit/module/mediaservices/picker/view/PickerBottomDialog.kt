/*
 * Builds a bottom sheet whose content is a vertical list with one tappable row per
 * MediaPickerSource, in list order. The rows are built once in init, so changes to the source list
 * made later are not shown.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lists the picker's sources in a bottom sheet; choosing one closes the sheet and runs its action.
 */
class PickerBottomDialog(context: Context, mediaPickerSources: List<MediaPickerSource>) : BottomSheetDialog(context) {

    init {
        val density = context.resources.displayMetrics.density
        // 16 dp in pixels, e.g. 32 px at density 2.0. Rows use it on every side and as the icon
        // gap, and the list uses half of it above and below.
        val padding = (16 * density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, padding / 2, 0, padding / 2)
        }
        mediaPickerSources.forEach { source ->
            list.addView(
                TextView(context).apply {
                    setText(source.title)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(source.icon, 0, 0, 0)
                    compoundDrawablePadding = padding
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        // Dismisses before running the action, so the sheet is already closing
                        // when the action opens another screen.
                        dismiss()
                        source.action()
                    }
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        setContentView(list)
    }
}
