/*
 * Describes one selectable suggestion, with optional factories for its leading view and its tag
 * span. Equality and hashing use only the identifier, so two items with the same identifier but
 * different titles count as equal, for example in sets.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

class MultiSelectItem(
    val identifier: String,
    val title: String,
    val subtitle: String? = null,
    val makeStartView: (() -> View)? = null,
    val makeTagSpan: (() -> TagSpan)? = null,
    val selectable: Boolean = true
) {

    override fun equals(other: Any?): Boolean {
        if (other is MultiSelectItem) {
            return this.identifier == other.identifier
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        return "MultiSelectItem(identifier=$identifier, title=$title, subtitle=$subtitle, makeStartView=$makeStartView, makeTagSpan=$makeTagSpan, selectable=$selectable)"
    }
}
