/*
 * Runs the user context fetch as a WorkManager RxWorker. It promotes to the account scope, takes
 * that scope's user context provider and fetches, and it returns success once the fetch completes.
 * The whole chain has to finish within twenty seconds, or it fails with a timeout.
 */
package com.atlassian.android.confluence.core.common.internal.user.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class FetchUserContextWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> =
        ScopePromoter().promoteToScopeAsSingle(accountComponentResolver)
            .map { it.userContextProvider }
            .flatMapCompletable { it.fetchUserContext() }
            .toSingleDefault(Result.success())
            .timeout(TWENTY_SECONDS, TimeUnit.SECONDS)
            .doOnError {
                val isNetworkError = it.isNetworkError()
                // Only errors that are not network failures are reported as non-fatal. In either
                // case the error still reaches the Single, so the work ends as failed.
                if (!isNetworkError) { reportNonFatalError(it) }
            }
}
