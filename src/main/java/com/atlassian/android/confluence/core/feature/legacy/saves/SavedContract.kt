/*
 * Declares the view and presenter contract for the saved-pages list, building on the generic list
 * contract for SavedPageMetadata. The view emits open and unsave events as Observables, and it is
 * told to open a page or to show an undo prompt. The presenter answers that prompt through
 * undoUnSave or onUndoMessageDismissed, both keyed by page id.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves

import com.atlassian.android.confluence.core.common.ui.list.BaseListContract
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.view.SavedPageOpenEvent
import com.atlassian.android.confluence.core.feature.saves.view.UnSaveEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import io.reactivex.Observable

interface SavedContract {

    interface ISavedView : BaseListContract.IBaseListView<SavedPageMetadata> {
        val savedPageOpenEvent: Observable<SavedPageOpenEvent>
        val unSaveEvent: Observable<UnSaveEvent>

        fun showPage(request: ViewPageRequest)
        fun showUndoMessage(pageId: Long, pageTitle: String)
    }

    interface ISavedPresenter : BaseListContract.IBaseListPresenter<SavedPageMetadata, ISavedView> {
        fun undoUnSave(pageId: Long)
        fun onUndoMessageDismissed(pageId: Long)
    }
}
