/*
 * View action that shows a banner saying collaborative editing is not supported; EditPagePresenter
 * runs it when the site config reports collab editing is on.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.editor.legacy.R
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object CollabEditBanner : MvpBasePresenter.ViewAction<EditPageContract.IPageEditView> {
    override fun run(view: EditPageContract.IPageEditView) {
        view.showBanner(UserMessage.FromResource(R.string.collab_edit_is_not_supported))
    }
}
