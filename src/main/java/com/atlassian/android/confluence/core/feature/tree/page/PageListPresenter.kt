/*
 * Supplies the children of one root page to the generic list presenter, loading them from
 * TreeProvider in batches of 100. firstPage restarts the child list. nextPage asks for more after
 * the items already held, and cacheStream is where the loaded collection is observed. treeProvider
 * is filled in by injectDependencies, so that must run before these properties are read.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.ui.list.BaseListPresenter
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class PageListPresenter(
    treeComponent: TreeComponent,
    private val rootPage: TreePage
) : BaseListPresenter<TreePage, PageListContract.IPageTreeView, TreeComponent>(treeComponent), PageListContract.IPageTreePresenter {

    @Inject
    internal lateinit var treeProvider: TreeProvider

    override val firstPage: Completable
        get() = treeProvider.requestRestartChildrenOf(rootPage.id, 100)

    override val nextPage: Completable
        get() = treeProvider.requestMoreChildrenOf(rootPage.id, getPagedModel().items.size, 100)

    override fun hasReachedEnd(): Boolean = getPagedModel().hasReachedEnd

    override val cacheStream: Observable<PagedCollection<TreePage>> get() =
        treeProvider.streamChildren(rootPage.id)

    override fun injectDependencies(component: TreeComponent) {
        component.inject(this)
    }
}
