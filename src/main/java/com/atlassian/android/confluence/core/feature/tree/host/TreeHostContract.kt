/*
 * Pairs a stateful presenter with its view. The presenter exposes the tree component, watches or
 * unwatches the current space, and reports whether each action is allowed. The view is notified
 * when either action succeeds.
 */
package com.atlassian.android.confluence.core.feature.tree.host

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.hannesdorfmann.mosby3.mvp.MvpView

interface TreeHostContract {
    interface ITreeHostPresenter : MvpStatefulPresenter<ITreeHostView> {
        val component: TreeComponent

        fun unwatchCurrentSpace()
        fun userCanUnwatchCurrentSpace(): Boolean

        fun watchCurrentSpace()
        fun userCanWatchCurrentSpace(): Boolean
    }

    interface ITreeHostView : MvpView {
        fun spaceWatchedSucceeded()
        fun spaceUnwatchedSucceeded()
    }
}
