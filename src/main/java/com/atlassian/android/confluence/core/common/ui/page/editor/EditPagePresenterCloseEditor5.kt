/*
 * Mosby view action that, when run with the editor view, tells that view to close.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object EditPagePresenterCloseEditor5 : MvpBasePresenter.ViewAction<EditPageContract.IPageEditView> {
    override fun run(view: EditPageContract.IPageEditView) {
        view.close()
    }
}
