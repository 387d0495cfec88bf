/*
 * Adjusts the accessibility info of each text style row in a RecyclerView so the row reads as a
 * radio choice.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.view.View
import android.widget.RadioButton
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Announces each text style row as one choice of a single-choice list, checked while its tick shows.
 */
internal class TextStyleItemDelegate(recyclerViewDelegate: RecyclerViewAccessibilityDelegate) :
    RecyclerViewAccessibilityDelegate.ItemDelegate(recyclerViewDelegate) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = RadioButton::class.java.name
        info.isCheckable = true
        // Checked only while the row's selectedCheck view exists and is visible; a row without
        // that view reads as unchecked.
        info.isChecked = host.findViewById<View>(R.id.selectedCheck)?.isVisible == true
    }
}
