/*
 * Defines how callers move through a tree of spaces and pages. They start from the spaces list or
 * from a cached page, step down into a space or page, jump up to a given up-stack or go back, and
 * read the resulting TreeNavState either directly or as an Observable stream.
 */
package com.atlassian.android.confluence.core.feature.tree

import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.state.TreeNavState
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack
import io.reactivex.Observable

interface TreeNavigationController {

  fun initializeWithSpacesList()

  fun initializeWithPageListFromCache(pageId: Long, hideSpacesList: Boolean)

  fun goDownTo(space: TreeSpace)

  fun goDownTo(page: TreePage)

  fun goUpTo(newUpStack: TreeUpStack)

  /**
   * @return true if went back, false otherwise
   */
  fun goBack(): Boolean

  val treeNavState: TreeNavState

  fun streamTreeNavState(): Observable<TreeNavState>

  fun getEditPageRequestForCurrentLocation(): EditPageRequest
}
