/*
 * Declares the presenter and view pair for a location screen, built on Mosby's MVP types. The
 * presenter exposes a TreeComponent, is attached to and detached from an ILocationView, and offers
 * finalizing and back handling. The view answers with loading, completion and three distinct error
 * displays.
 */
package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.hannesdorfmann.mosby3.mvp.MvpView

interface LocationContract {
    interface ILocationPresenter : MvpStatefulPresenter<ILocationView> {
        val component: TreeComponent

        override fun attachView(view: ILocationView)

        override fun destroy()

        override fun detachView()

        @Deprecated("Use detachView() or destroy() instead")
        override fun detachView(retainInstance: Boolean)

        fun finalizeLocation()

        fun onBack(): Boolean
    }

    interface ILocationView : MvpView {
        fun finishLocationUpdate()

        fun hideLoading()

        fun showHomelessOrphanError()

        fun showUnknownError()

        fun showInvalidLocationError()
    }
}
