package com.atlassian.mobilekit.module.editor

import android.text.Editable

/**
 * An event for when the selected text in the editor changes
 */
public data class SelectionChangedEvent(
    public val editable: Editable,
    private val selectionStart: Int,
    public val selectionEnd: Int,
    public val typed: CharSequence,
)
