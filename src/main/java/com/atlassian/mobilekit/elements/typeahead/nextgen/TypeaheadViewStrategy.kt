/*
 * Two ways to host the typeahead: a popup anchored to a view, or inline within a given container.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.view.View
import android.view.ViewGroup

sealed class TypeaheadViewStrategy {
    data class PopupViewStrategy(val anchorView: View) : TypeaheadViewStrategy()
    data class InlineViewStrategy(val container: ViewGroup) : TypeaheadViewStrategy()
}
