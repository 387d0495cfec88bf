/*
 * Mosby view action that carries a published page and, when run, hands it to the view's
 * onPageCreated.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class EditPagePresenterPublishCreate31(
    private val page: PublishedPage
) : MvpBasePresenter.ViewAction<EditPageContract.IPageEditView> {
    override fun run(view: EditPageContract.IPageEditView) {
        view.onPageCreated(page)
    }
}
