package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * The presenter only triggers handleShareIntent. The view does all the parsing.
 */
interface AtlassianShareContract {
    interface Presenter : MvpStatefulPresenter<View>
    interface View : MvpView {
        /**
         * Parses the intent for the data required to share
         */
        fun handleShareIntent()
    }
}
