/*
 * Gives the text style RecyclerView an accessibility delegate whose per-item delegate is a
 * TextStyleItemDelegate, built around this delegate and created anew on each call.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import androidx.core.view.AccessibilityDelegateCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

internal class TextStyleRVAccessibilityDelegate : RecyclerViewAccessibilityDelegate {
    constructor(recyclerView: RecyclerView) : super(recyclerView)

    override fun getItemDelegate(): AccessibilityDelegateCompat = TextStyleItemDelegate(this)
}
