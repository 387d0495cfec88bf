/*
 * Adapts a plain Kotlin callback into an AndroidX LiveData Observer for legacy editor actions.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import androidx.lifecycle.Observer

import com.atlassian.android.confluence.core.common.ui.page.editor.model.LegacyEditorAction

internal class EditPagePresenterObserveState1(
    private val viewActionsObserver: (LegacyEditorAction) -> Unit
) : Observer<LegacyEditorAction> {
    override fun onChanged(action: LegacyEditorAction?) {
        // A null action throws a NullPointerException here and never reaches the callback.
        viewActionsObserver(action!!)
    }

}
