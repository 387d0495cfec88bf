/*
 * Wipes the authenticated Room database and then closes it, either by suspending or by launching
 * the same work in GlobalScope. The close and its breadcrumb sit in a finally block, so the
 * database is closed even when wiping throws.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DefaultAuthenticatedRoomCleaner(
    private val authenticatedRoomDatabase: AuthenticatedRoomDatabase
) : AuthenticatedRoomCleaner {

    /**
     * GlobalScope ties the job to no caller's lifecycle, and OnFailureReportNonfatal handles its
     * failures; callers can still join or cancel the returned Job.
     */
    override fun clearDatabaseAsync(dispatcher: CoroutineDispatcher): Job = GlobalScope.launch(dispatcher + OnFailureReportNonfatal) {
        clearDatabase()
    }

    override suspend fun clearDatabase() {
        Sawyer.safe.i(TAG, "Wiping data from user authenticated database.")
        try {
            authenticatedRoomDatabase.wipeData()
        } finally {
            authenticatedRoomDatabase.close()
            Sawyer.safe.recordBreadcrumb("Closed database ${authenticatedRoomDatabase.openHelper.databaseName}", emptyMap())
        }
    }

    companion object {
        private const val TAG = "DefaultAuthenticatedRoomCleaner"
    }
}
