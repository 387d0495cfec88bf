package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.network.MovePageResult

/**
 * Failures come back as MovePageResult values; the default implementation still lets coroutine
 * cancellation propagate.
 */
internal interface MovePageProvider {
    suspend fun move(request: MoveRequest): MovePageResult
    suspend fun movePageAfter(page: TreePage, after: TreePage): MovePageResult
    suspend fun movePageBefore(page: TreePage, before: TreePage): MovePageResult
    suspend fun movePageBetween(page: TreePage, before: TreePage, after: TreePage): MovePageResult
}
