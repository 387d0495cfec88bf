/*
 * Retries unregistration of push registrations that the DAO reports as dirty, then deletes the
 * rows that succeed. cleanupDirtyRegistrations loads the dirty rows, runs cleanup on each one in
 * turn, deletes only those that returned true, and reports whether none were left behind. cleanup
 * builds a client for each row's restUrl and turns ordinary failures into false, while
 * cancellation is rethrown.
 */
package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.util.concurrent.CancellationException

class DefaultDirtyRegistrationCleaner(
    private val dao: CoroutinePushRegistrationEntityDao,
    private val unregisterClientFactory: RestPushUnregisterClientFactory
) : DirtyRegistrationCleaner {

    override suspend fun cleanupDirtyRegistrations(): Boolean {
        val dirtyRegistrations = dao.getDirtyRegistrations()
        // filter runs cleanup one row at a time. For example, 3 dirty rows with one network
        // failure leave 2 to delete. The failed row stays dirty for a later run, and the method
        // returns false.
        val cleanedRegistrations = dirtyRegistrations.filter { it.cleanup() }
        dao.deleteRegistrations(cleanedRegistrations.map { it.registrationId })
        Sawyer.safe.recordBreadcrumb("on registrations cleanup completed. Expected removals: ${dirtyRegistrations.size} Total removed: ${cleanedRegistrations.size}")
        // Succeeds only when every dirty registration was unregistered
        return cleanedRegistrations.size >= dirtyRegistrations.size
    }

    /**
     * Extension on the entity so restUrl and registrationId are read straight from the row being
     * retried.
     */
    internal suspend fun PushRegistrationEntity.cleanup(): Boolean = try {
        val client = unregisterClientFactory.build(restUrl)
        client.unregister(registrationId)
        Sawyer.safe.recordBreadcrumb("Retry of Push un-registration completed")
        true
    } catch (cce: CancellationException) {
        Sawyer.safe.recordBreadcrumb("Error cleaning up push registration")
        throw cce
    } catch (ex: Exception) {
        Sawyer.safe.recordBreadcrumb("Error cleaning up push registration")
        // Network errors are expected and only breadcrumbed. Any other failure is also reported
        // through wtf.
        if (!ex.isNetworkError()) {
            Sawyer.safe.wtf(TAG, ex, "unexpected registration cleanup failure")
        }
        false
    }

    companion object {
        private const val TAG = "DirtyRegistrationCleaner"
    }
}
