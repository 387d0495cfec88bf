/*
 * Defines the table screen's MVP pair: the view renders a ViewTableModel and doubles as a
 * navigation launcher, while the presenter exposes the component it was created with.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ViewTableContract {

    interface IViewTableView : MvpView, NavigationLauncher {
        fun render(model: ViewTableModel)
    }

    interface IViewTablePresenter : MvpStatefulPresenter<IViewTableView> {
        val component: ViewTableComponent
    }
}
