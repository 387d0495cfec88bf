/*
 * Reads and clears the locally cached body of the page whose id comes from PageIdProvider,
 * wrapping coroutine work in RxJava types. Both calls run their work on the IO dispatcher and
 * deliver the result or completion on the main scheduler. The content id is read only when a
 * subscriber starts the work, not when the Maybe or Completable is created.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe

class DefaultViewPageBodyCacheProvider(
    private val pageProvider: PageBodyProvider,
    private val pageIdProvider: PageIdProvider,
    private val deletePageUseCase: DeletePageUseCase,
    @Io private val ioDispatcher: CoroutineDispatcher,
    @Main private val mainScheduler: Scheduler
) : ViewPageBodyCacheProvider {

    override fun getCachedBody(): Maybe<PageBody> =
        rxMaybe {
            withContext(ioDispatcher) {
                pageProvider
                    .getCachedBody(pageIdProvider.contentId())
                    .await()
            }
        }.observeOn(mainScheduler)

    override fun clearBodyCache(): Completable = rxCompletable {
        withContext(ioDispatcher) {
            // The delete use case is called with deleteRemotePage = false, so clearing the cache
            // does not request remote deletion.
            deletePageUseCase
                .execute(
                    params = DeletePageRequest(pageIdProvider.contentId(), null),
                    deleteRemotePage = false
                )
        }
    }.observeOn(mainScheduler)
}
