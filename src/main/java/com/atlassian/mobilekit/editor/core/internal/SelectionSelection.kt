/*
 * Holds a selection's type name with its anchor and head positions, kept by @Keep.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.annotation.Keep

@Keep
data class SelectionSelection(
    val type: String,
    val anchor: Int,
    val head: Int
)
