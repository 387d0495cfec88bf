/*
 * Gives the generic list presenter its space-list paging. Each Completable asks TreeProvider to
 * fetch or extend the spaces, and the loaded spaces arrive through the cache stream. The paged
 * model sets the next offset and decides when paging ends.
 */
package com.atlassian.android.confluence.core.common.ui.tree.space

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.ui.home.content.tree.space.SpaceListContract
import com.atlassian.android.confluence.core.common.ui.list.BaseListPresenter
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.model.provider.PAGE_REQUEST_SIZE
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class SpaceListPresenter @Inject constructor(
    accountComponent: AccountComponent
) : BaseListPresenter<TreeSpace, SpaceListContract.ISpacesListView, AccountComponent>(accountComponent),
    SpaceListContract.ISpacesListPresenter {

    /**
     * Filled by component.inject in injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var treeProvider: TreeProvider

    override fun injectDependencies(component: AccountComponent) {
        component.inject(this)
    }

    /**
     * A getter, so each read builds a fresh request that restarts the space list from the start.
     */
    override val firstPage: Completable get() =
        treeProvider.requestRestartSpaces(pageSize = PAGE_REQUEST_SIZE)

    /**
     * The offset is the number of spaces already held, so 25 loaded spaces make the next request
     * start at 25, sized by PAGE_REQUEST_SIZE.
     */
    override val nextPage: Completable get() =
        treeProvider.requestMoreSpaces(getPagedModel().items.size, pageSize = PAGE_REQUEST_SIZE)

    override fun hasReachedEnd(): Boolean = getPagedModel().hasReachedEnd

    /**
     * The page requests return only Completables, so the space data reaches the presenter through
     * this stream.
     */
    override val cacheStream: Observable<PagedCollection<TreeSpace>> get() =
        treeProvider.streamSpaces()
}
