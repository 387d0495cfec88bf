package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The Default Implementation of [DirtyPushRegistrationsObserver]
 *
 * Uses [CoroutinePushRegistrationEntityDao] and [DirtyPushRegistrationCleaningWorkerScheduler] and coroutines
 * to observe and react to dirty push registrations as per [CoroutinePushRegistrationEntityDao.observeDirtyRegistrations],
 * scheduling the cleaning worker whenever a new non-empty list of dirty registrations is emitted
 */
class DefaultDirtyPushRegistrationsObserver(
    private val dao: CoroutinePushRegistrationEntityDao,
    private val scope: CoroutineScope,
    private val errorDispatcher: ErrorDispatcher,
    @Io private val dispatcher: CoroutineDispatcher,
    private val dirtyRegistrationCleaningWorkerScheduler: DirtyPushRegistrationCleaningWorkerScheduler
) : DirtyPushRegistrationsObserver {

    /**
     * Each call launches another collector in scope, so repeated calls schedule the worker once
     * per collector.
     */
    override fun observeDirtyPushRegistrationsAndScheduleCleaningIfNeeded() {
        // Collection runs on the Io dispatcher. Exceptions go to the error dispatcher instead of
        // failing the scope.
        scope.launch(errorDispatcher.toExceptionHandler() + dispatcher) {
            dao.observeDirtyRegistrations()
                .distinctUntilChanged() // Ensures the block below is only executed when the db query results table emits something new
                .filter { pushRegistrations -> pushRegistrations.isNotEmpty() } // Ensures there are push registration objects present in db, for next step
                .collect { // Finally here the registrations list can have something which is new
                    // Reached only for a non-empty list that differs from the previous emission.
                    dirtyRegistrationCleaningWorkerScheduler.scheduleDiryRegistrationCleaningWorker()
                }
        }
    }
}
