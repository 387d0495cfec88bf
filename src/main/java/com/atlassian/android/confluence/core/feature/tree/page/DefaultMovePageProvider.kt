/*
 * Sends page moves to the server through MovePageClient and, only when the server reports success,
 * repeats the move in the local page-tree store. Each public method pairs a network call with a
 * cache-update lambda and passes both to movePage, which runs the call first and the update
 * second. movePage turns any thrown exception except cancellation into an UnknownError result.
 * move rebuilds cache rows from the page the server returns. The sibling-relative moves instead
 * reposition the cached page at an index worked out from its neighbours.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.network.MovePageClient
import com.atlassian.android.confluence.core.feature.tree.network.MovePageResult
import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DefaultMovePageProvider(
    private val movePageClient: MovePageClient,
    private val dbTreePageStore: PageTreeMinimalStore,
    private val dbTreePageFactory: DbTreePageFactory,
    @Io private val ioDispatcher: CoroutineDispatcher
) : MovePageProvider {

    /**
     * The cache update uses the page carried in the Success result, not the request, so the stored
     * rows reflect what the server returned.
     */
    override suspend fun move(request: MoveRequest): MovePageResult =
        movePage(
            request = { movePageClient.move(request.pageId, request.parentPageId) },
            cacheUpdater = { updateTreePageCache(request, it.result) }
        )

    /**
     * The cached page joins after's parent at after's index plus one, e.g. after at index 4 puts
     * the page at 5.
     */
    override suspend fun movePageAfter(page: TreePage, after: TreePage): MovePageResult =
        movePage(
            request = { movePageClient.movePageAfter(page.id.toString(), after.id.toString()) },
            cacheUpdater = {
                dbTreePageStore.movePageUnderParentAtIndex(
                    pageId = page.id,
                    newParentId = after.parentId,
                    newMultiLevelPageTreePageIndex = after.multiLevelPageTreePageIndex + 1
                )
            }
        )

    /**
     * The cached page joins before's parent at before's index minus one, e.g. before at index 4
     * puts the page at 3.
     */
    override suspend fun movePageBefore(page: TreePage, before: TreePage): MovePageResult =
        movePage(
            request = { movePageClient.movePageBefore(page.id.toString(), before.id.toString()) },
            cacheUpdater = {
                dbTreePageStore.movePageUnderParentAtIndex(
                    pageId = page.id,
                    newParentId = before.parentId,
                    newMultiLevelPageTreePageIndex = before.multiLevelPageTreePageIndex - 1
                )
            }
        )

    /**
     * The new cached index is the integer midpoint of the two neighbours, e.g. indexes 2 and 5
     * give (2 + 5) / 2 = 3.
     */
    override suspend fun movePageBetween(page: TreePage, before: TreePage, after: TreePage): MovePageResult =
        movePage(
            request = { movePageClient.movePageBefore(page.id.toString(), before.id.toString()) },
            cacheUpdater = {
                dbTreePageStore.movePageUnderParentAtIndex(
                    pageId = page.id,
                    newParentId = before.parentId,
                    newMultiLevelPageTreePageIndex = (before.multiLevelPageTreePageIndex + after.multiLevelPageTreePageIndex) / 2
                )
            }
        )

    // Runs the request and updates the local cache on success; other failures become UnknownError
    private suspend fun movePage(
        request: suspend () -> MovePageResult,
        cacheUpdater: suspend (result: MovePageResult.Success) -> Unit
    ): MovePageResult = try {
        // Failed results come back unchanged with no cache write; if the cache update throws after
        // a server success, the caller still gets UnknownError.
        request().also { result ->
            if (result is MovePageResult.Success) {
                cacheUpdater(result)
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so coroutine cancellation reaches the caller instead of being reported as a
        // move failure.
        throw cancellation
    } catch (exception: Exception) {
        MovePageResult.Failed.UnknownError(exception)
    }

    private suspend fun updateTreePageCache(
        request: MoveRequest,
        page: PageWithAncestorsFragment.Page
    ) {
        // Builds the rows and writes them to the store on the Io dispatcher.
        withContext(ioDispatcher) {
            dbTreePageStore.addPages(dbTreePageFactory.make(request, page), request.space.id)
        }
    }
}
