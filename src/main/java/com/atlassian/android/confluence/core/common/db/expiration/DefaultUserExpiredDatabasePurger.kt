package com.atlassian.android.confluence.core.common.db.expiration

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Remove all expired entities from the user database.
 *
 * This is in contrast to [DefaultUserDatabasePurger], which
 * removes everything once the database has expired.
 */
class DefaultUserExpiredDatabasePurger(
    private val purger: DatabasePurger,
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    private val ioScheduler: Scheduler
) : UserExpiredDatabasePurger {

    override fun purgeAllExpired() {
        // Fire-and-forget: this returns before the purge runs. The application-scoped disposable
        // keeps it alive past the caller, and errors are logged rather than thrown.
        applicationScopedDisposable +=
            executePurge()
                .observeOn(ioScheduler)
                .subscribeOn(ioScheduler)
                .subscribeByLoggingError()
    }

    /**
     * fromAction defers removeAllExpired until subscription, so it runs on ioScheduler.
     */
    private fun executePurge(): Completable = Completable.fromAction {
        purger.removeAllExpired()
    }
}
