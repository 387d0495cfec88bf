/*
 * Bundles a selection's screen position and range with the node and mark type names it covers.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.annotation.Keep

@Keep
internal data class OnSelection(
    val rect: SelectionRect,
    val selection: SelectionSelection,
    val nodeTypes: List<String>,
    val markTypes: List<String>
)
