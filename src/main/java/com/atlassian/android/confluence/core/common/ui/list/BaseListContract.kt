/*
 * Groups the MVP contracts for paged lists. The view renders a PagedModel, and the stateful
 * presenter handles refresh, retry and reaching the list's bottom.
 */
package com.atlassian.android.confluence.core.common.ui.list

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BaseListContract {

  interface IBaseListView<T> : MvpView {
    fun render(model: PagedModel<out T>)
  }

  interface IBaseListPresenter<T, V : IBaseListView<T>> : MvpStatefulPresenter<V> {
    fun requestRefresh()

    fun requestRetry()

    fun onBottomOfListReached()
  }
}
