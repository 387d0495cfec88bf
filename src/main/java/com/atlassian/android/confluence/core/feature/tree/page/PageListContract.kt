/*
 * Groups the presenter and view interfaces for the child page list, both specialising the base
 * list contract to TreePage items.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.common.ui.list.BaseListContract
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

class PageListContract {

    interface IPageTreePresenter : BaseListContract.IBaseListPresenter<TreePage, IPageTreeView>

    interface IPageTreeView : BaseListContract.IBaseListView<TreePage>
}
