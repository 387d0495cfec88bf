/*
 * Pairs the saved host presenter and view types for the Mosby MVP base classes, with no members of
 * their own.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.host

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

interface SavedHostContract {

    interface ISavedHostPresenter : MvpStatefulPresenter<ISavedHostView>

    interface ISavedHostView : MvpView
}
