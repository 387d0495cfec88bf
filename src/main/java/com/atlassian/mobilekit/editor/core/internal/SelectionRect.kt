/*
 * Holds a selection's top and left position; @Keep stops shrinkers removing it.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.annotation.Keep

@Keep
data class SelectionRect(
    val top: Int,
    val left: Int
)
