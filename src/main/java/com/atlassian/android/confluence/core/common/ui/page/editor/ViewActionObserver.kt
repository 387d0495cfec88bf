/*
 * LiveData observer that forwards each LegacyEditorAction to a given function, the same bridge
 * that observeState builds inline with Observer(...).
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import androidx.lifecycle.Observer

import com.atlassian.android.confluence.core.common.ui.page.editor.model.LegacyEditorAction

internal class ViewActionObserver(
    private val viewActionsObserver: Function1<LegacyEditorAction, Unit>
) : Observer<LegacyEditorAction> {
    override fun onChanged(t: LegacyEditorAction) {
        viewActionsObserver.invoke(t)
    }
}
