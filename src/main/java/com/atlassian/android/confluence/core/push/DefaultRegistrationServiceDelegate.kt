/*
 * Starts and stops push registration through a registration provider, running each call on the IO
 * scheduler and keeping the subscription in an application-scoped disposable. A successful
 * registration and an unexpected unregistration failure both end in scheduling cleanup work on the
 * work scheduler. A failed registration hands its error to the error logger, together with an
 * action that schedules registration work. Pending registration work is cancelled before every new
 * registration attempt.
 */
package com.atlassian.android.confluence.core.push

import android.annotation.SuppressLint

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider
import com.atlassian.android.confluence.core.push.worker.isExpectedCleanupException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

private const val TAG = "RegistrationServiceDelegate"

class DefaultRegistrationServiceDelegate(
    private val workScheduler: PushRegistrationWorkScheduler,
    @Io private val ioScheduler: Scheduler,
    private val registrationProvider: RegistrationProvider,
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    private val errorLogger: PushRegistrationErrorLogger
) : RegistrationServiceDelegate {
    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun register() {
        // Cancelled before subscribing so that a previously scheduled registration job is not left
        // queued next to this direct attempt.
        workScheduler.cancelPushRegistration()

        applicationScopedDisposable +=
            registrationProvider
                .register()
                .flatMapCompletable(::scheduleCleanupAfterRegistration)
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribeBy(
                    onError = ::handlePushRegistrationError,
                    onComplete = ::logPushRegistrationEvent
                )
    }

    private fun scheduleCleanupAfterRegistration(registrationId: String): Completable {
        Sawyer.unsafe.v(TAG, "register(), push registration succeeded: $registrationId, starting cleanup")
        // fromAction defers the scheduling until subscription, so it runs on the IO scheduler and
        // any exception it throws reaches onError.
        return Completable
            .fromAction(::scheduleCleanupOfRegistrations)
    }

    private fun logPushRegistrationEvent() {
        Sawyer.safe.recordBreadcrumb("Push registration completed")
    }

    private fun handlePushRegistrationError(throwable: Throwable) {
        // Passes a lambda that schedules registration work; when it runs is up to the error
        // logger.
        errorLogger.logError(throwable, TAG) {
            workScheduler.schedulePushRegistrationWork()
        }
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun unregister() {
        applicationScopedDisposable += registrationProvider
            .unregister()
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribeBy(
                onError = ::pushUnRegistrationFailed,
                onComplete = ::pushUnRegistrationSucceeded
            )
    }

    private fun pushUnRegistrationSucceeded() {
        Sawyer.safe.recordBreadcrumb("Push un-registration completed")
    }

    private fun pushUnRegistrationFailed(throwable: Throwable) {
        reportNonFatalError(throwable)

        // Errors recognised as expected cleanup errors are only reported, while any other failure
        // also schedules cleanup work.
        if (!isExpectedCleanupException(throwable)) {
            scheduleCleanupOfRegistrations()
        }
    }

    private fun scheduleCleanupOfRegistrations() {
        workScheduler.scheduleCleanupPushRegistrationWork()
    }
}
