/*
 * View action that shows a page-moved snackbar; EditPagePresenter's onPageMoved runs it, when a
 * view is attached, right after starting the draft reload.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.editor.legacy.R
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object PageMovedViewAction : MvpBasePresenter.ViewAction<EditPageContract.IPageEditView> {
    override fun run(view: EditPageContract.IPageEditView) {
        view.showSnackBar(UserMessage.FromResource(R.string.page_moved))
    }
}
