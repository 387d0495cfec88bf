/*
 * Removes the push registrations that the DAO reports as dirty. Each one is unregistered on its
 * own site's REST endpoint, and only after that succeeds is it deleted from the local database. A
 * failure for one registration becomes false rather than an error, so the rest still proceed. The
 * count of successes, compared with the number of dirty rows, then decides the overall result.
 */
package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.common.arch.rx.toCompletable
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DefaultRegistrationCleaner(
    private val pushRegistrationDao: PushRegistrationEntityDao,
    private val restPushUnregisterClientFactory: RestPushUnregisterClientFactory
) : RegistrationCleaner {

    override fun cleanupRegistrations(): Completable {
        return getDirtyRegistrationsMaybe()
            .flatMapCompletable { dbPushRegistrations ->
                val expected = dbPushRegistrations.size

                // Fails the cleanup unless every dirty registration was removed
                Observable.fromIterable(dbPushRegistrations)
                    .flatMapSingle { cleanupRegistration(it) }
                    .filter { isSuccess -> isSuccess }
                    .count()
                    .flatMapCompletable { totalRemoved ->
                        Sawyer.safe.recordBreadcrumb("on registrations cleanup completed. Expected removals: $expected Total removed: $totalRemoved")
                        // Example: with three dirty rows where one unregister call fails, the
                        // count is 2 and the check 2 >= 3 is false. An empty list gives 0 >= 0,
                        // which is true.
                        RegistrationProvider.CleanupFailed().toCompletable(totalRemoved >= expected)
                    }
            }
    }

    /**
     * The DB row is deleted only after the server unregister completes, so a failed call leaves
     * the row in place for a later retry. doOnError sees failures from either step, and
     * onErrorReturnItem(false) then swallows them. As a result this Single never errors, and one
     * failure cannot cancel the sibling cleanups running in flatMapSingle.
     */
    internal fun cleanupRegistration(dbPushRegistration: PushRegistrationEntity): Single<Boolean> =
        restPushUnregisterClientFactory.build(dbPushRegistration.restUrl)
            .unregister(dbPushRegistration.registrationId)
            .andThen(deleteRegistrationFromDb(dbPushRegistration.registrationId))
            .doOnComplete(::logPushUnRegistrationEvent)
            .doOnError {
                Sawyer.safe.recordBreadcrumb("Error cleaning up push registration")
            }
            .toSingleDefault(true)
            .onErrorReturnItem(false)

    private fun deleteRegistrationFromDb(registrationId: String): Completable =
        pushRegistrationDao.deleteRegistration(registrationId)

    private fun getDirtyRegistrationsMaybe() = pushRegistrationDao.getDirtyRegistrations()

    /**
     * Runs once per registration, after both its unregister call and its DB delete have completed.
     */
    private fun logPushUnRegistrationEvent() {
        Sawyer.safe.recordBreadcrumb("Retry of Push un-registration completed")
    }
}
