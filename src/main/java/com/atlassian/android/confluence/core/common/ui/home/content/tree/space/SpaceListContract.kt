/*
 * Defines the view and presenter contracts for a paged list of TreeSpace items by specializing the
 * base list contracts to that item type.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.tree.space

import com.atlassian.android.confluence.core.common.ui.list.BaseListContract
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

interface SpaceListContract {
    interface ISpacesListView : BaseListContract.IBaseListView<TreeSpace>

    interface ISpacesListPresenter : BaseListContract.IBaseListPresenter<TreeSpace, ISpacesListView>
}
