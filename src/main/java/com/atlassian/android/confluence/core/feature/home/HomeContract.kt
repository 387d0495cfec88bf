/*
 * Sets out the MVP contract for the home screen. The view passes user actions to the presenter,
 * most of them tagged with the current tab position. The presenter calls back into the view to
 * start home on a tab, offer a draft to resume, or begin onboarding, create or search.
 */
package com.atlassian.android.confluence.core.feature.home

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpView
import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgress
import com.atlassian.android.confluence.core.model.provider.page.draft.ResumeDraftModel
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherResult
import com.hannesdorfmann.mosby3.mvp.MvpView

interface HomeContract {
    interface IHomePresenter : MvpStatefulPresenter<IHomeView> {

        /**
         * Re-declared so the view type is narrowed to IHomeView.
         */
        override fun attachView(view: IHomeView)

        /**
         * Button and menu create requests are kept apart, though both pass the current tab
         * position.
         */
        fun requestCreateFromButton(tabPosition: Int)

        fun requestCreateFromMenu(tabPosition: Int)

        fun requestSearch(tabPosition: Int)

        /**
         * Invoked by the view when the options menu is opened
         */
        fun onMenuOpened(tabPosition: Int)

        /**
         * The view learns of a draft it can resume through showContinueDraftSuggestion.
         */
        fun checkForExistingDraft()

        fun discardDraft(draftPage: DraftPage)

        val onBoardingProgress: LiveData<OnBoardingProgress>

        /**
         * Suspending, so it must be called from a coroutine.
         */
        suspend fun handleSiteSwitch(siteSwitcherResult: SiteSwitcherResult)

        override fun detachView()

        /**
         * Along with the overloads around it, restates the lifecycle inherited from
         * MvpStatefulPresenter.
         */
        override fun detachView(retainInstance: Boolean)

        override fun destroy()
    }

    interface IHomeView : BaseMvpView {
        fun initHome(startTab: HomeTabs)

        fun showContinueDraftSuggestion(resumeDraftModel: ResumeDraftModel)

        fun startOnBoarding()

        fun startCreate()

        fun startSearch()

        /**
         * Lets the home screen put a clickable navigation icon in the toolbar and later swap its
         * drawable.
         */
        interface IHomeToolbarView {
            fun addNavigationIcon(
                iconDrawable: Drawable,
                accessibilityDesc: String,
                onIconClicked: (AppCompatActivity) -> Unit
            )

            fun updateNavigationIcon(iconDrawable: Drawable)
        }
    }
}
