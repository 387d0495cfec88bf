/*
 * Defines the contract between a list screen and its presenter: the view draws a paged model of
 * items, and the stateful presenter takes retry, refresh and end-of-list requests.
 */
package com.atlassian.android.confluence.core.common.ui.base.list

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BaseListContract {

    interface IBaseListView<T> : MvpView {

        fun render(model: PagedModel<out T>)
    }

    interface IBaseListPresenter<T, V : IBaseListView<T>> : MvpStatefulPresenter<V> {

        fun requestRetry()

        fun requestRefresh()

        fun onBottomOfListReached()
    }
}
