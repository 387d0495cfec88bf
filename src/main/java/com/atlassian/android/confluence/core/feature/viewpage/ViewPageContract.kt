/*
 * Defines the MVP pair for the page view. The view interface combines many launcher and callback
 * roles into the one type that ViewPageActivity implements, and the presenter interface adds
 * refresh, draft handling and access to the page's component. The presenter drives the screen
 * through the view's methods between attachView and detachView.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.di.WindowProvider
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener
import com.atlassian.android.confluence.core.feature.viewpage.keyboard.KeyboardView
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuView
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLauncher
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener
import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ViewPageContract {

    /**
     * The view joins these roles so that each collaborator can take the same activity as its own
     * narrow launcher or callback type.
     */
    interface IViewPage :
        MvpView,
        NavigationLauncher,
        ShareLauncher,
        DeletePageLauncher,
        CreatePageMenuView,
        EditLauncherPresenter.EditLauncherView,
        ScrollPositionManager.ViewPageScrollView,
        ViewPageMenuContract.MenuViewCallback,
        KeyboardView,
        PageWatchManager.PageWatchView,
        TableLauncher,
        WindowProvider,
        ViewMacroListener,
        TapMacroEventsListener,
        InlineCommentThreadLauncher,
        InAppReviewLauncher {

        /**
         * Receives the loading model that decides whether the error view, the content and the
         * refresh spinner are shown.
         */
        fun updateVisibility(loadingModel: LoadingModel)
        /**
         * Offers to continue an unsaved draft. The view answers by calling restoreFromCrash or
         * discardDraft.
         */
        fun showContinueDraftSuggestion(draft: DraftPage)
    }

    /**
     * The presenter is stateful, and it owns the lifecycle methods redeclared below.
     */
    interface IViewPagePresenter : MvpStatefulPresenter<IViewPage> {

        fun discardDraft(draftPage: DraftPage)
        /**
         * Called from pull-to-refresh, the error refresh button, macro refresh and the menu's
         * refresh request.
         */
        fun onRefresh()
        /**
         * Builds the editor request that the view launches to restore a crashed draft.
         */
        fun restoreFromCrash(localDraftId: String, contentStatus: ContentStatus): EditPageRequest.RestoreFromCrashRequest
        /**
         * Nullable, so callers must handle a presenter that has no component.
         */
        val component: ViewPageComponent?

        override fun attachView(view: IViewPage)
        /**
         * The view is detached without the deprecated retain flag; the flagged form is still
         * declared for the base contract.
         */
        override fun detachView()
        @Deprecated("Deprecated in Java")
        override fun detachView(retainInstance: Boolean)
        /**
         * Called when the presenter will not be used again.
         */
        override fun destroy()
    }
}
