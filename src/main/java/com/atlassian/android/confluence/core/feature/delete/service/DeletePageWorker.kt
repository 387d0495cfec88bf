/*
 * Runs a queued page delete in WorkManager. It resolves the account component, takes its
 * PageDeleter and hands it the worker's input Data. A finished delete becomes Result.success().
 * Any error, including a failure to reach the account scope, is logged, reported and turned into
 * Result.failure(), which WorkManager does not retry.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DeletePageWorker(
    appContext: Context,
    params: WorkerParameters
) : RxWorker(appContext, params) {

    override fun createWork() =
        ScopePromoter().promoteToScopeAsSingle(accountComponentResolver)
            .map(AccountComponent::pageDeleter)
            .flatMapCompletable {
                it.deletePage(inputData)
            }.toSingleDefault(ListenableWorker.Result.success()).onErrorReturn(::deletePageFailed)

    /**
     * Logs only a fixed message, and the throwable goes to the error reporter.
     */
    private fun deletePageFailed(throwable: Throwable): ListenableWorker.Result {
        Sawyer.safe.v(TAG, "Delete page failed")
        reportNonFatalError(throwable)
        return ListenableWorker.Result.failure()
    }
}
