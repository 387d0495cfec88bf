/*
 * One picker row: a block type and a mutable selected flag.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import com.atlassian.mobilekit.module.editor.BlockType

data class TextStyleEntry(
    val textStyle: BlockType?,
    var isSelected: Boolean = false
)
