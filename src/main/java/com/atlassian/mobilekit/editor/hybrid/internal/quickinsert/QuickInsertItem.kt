/*
 * Immutable quick insert entry, an id and a display title, shown in the typeahead.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import androidx.annotation.Keep

@Keep
data class QuickInsertItem(
    val id: String,
    val title: String
)
