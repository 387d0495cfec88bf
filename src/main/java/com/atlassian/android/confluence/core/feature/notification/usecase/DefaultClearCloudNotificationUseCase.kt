/*
 * Clears the notifications client's cache without returning a result. execute wraps clearCache in
 * a Completable that subscribes on the injected IO scheduler, sends any failure to
 * reportNonFatalError, and adds the subscription to an application-scoped disposable.
 */
package com.atlassian.android.confluence.core.feature.notification.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

class DefaultClearCloudNotificationUseCase(
    private val notificationClient: NotificationsClient,
    @Io private val ioScheduler: Scheduler,
    private val applicationScopedDisposable: ApplicationScopedDisposable
) : ClearCloudNotificationUseCase {

    override fun execute(params: UseCase.None) {
        // Returns at once without waiting for the clear to finish. A failed clear is reported but
        // never thrown to the caller, and params is ignored.
        applicationScopedDisposable += Completable.fromAction(notificationClient::clearCache)
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribeBy(onError = ::reportNonFatalError)
    }
}
