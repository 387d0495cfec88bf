/*
 * Turns each table selection into persist-then-open: every HTML string from TableBodyStore is
 * saved for the current page, then the zoomed table is shown with the same request.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

class DefaultTableLaunchPresenter(
    private val tableLauncher: TableLauncher,
    private val tableBodyStore: TableBodyStore,
    private val tableProvider: TableProvider,
    private val pageIdProvider: PageIdProvider,
    private val errorDispatcher: ErrorDispatcher,
    private val compositeDisposables: CompositeDisposables,
    private val request: ViewPageRequest,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler
) : TableLaunchPresenter {
    /**
     * The write blocks inside doOnNext, so showZoomedTable runs only after it finishes; a failed
     * write ends the stream with an error and nothing opens. pageIdProvider.pageId must be set
     * before any selection, and each extra call adds another subscription, so every selection
     * would be stored and launched once per call.
     */
    override fun subscribeForUpdates() {
        // The selected table html is persisted before the zoomed table is shown
        compositeDisposables.onDestroy += tableBodyStore.stream()
                .doOnNext { html -> tableProvider.storeTableHtml(pageIdProvider.pageId!!, html).blockingAwait() }
                .compose(applySchedulers())
            .subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher,
            onNext = { tableLauncher.showZoomedTable(pageIdProvider.pageId!!, request) }
        )
    }
}
