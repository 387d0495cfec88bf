/*
 * Keeps a local database cache of cloud notifications in step with a remote notifications service.
 * Reads come straight from the DAO. Fetch, mark-as-read and clear operations each hold a lock on
 * the DAO object, change the local rows first, then call the remote service, and on a remote error
 * write the saved rows back. The DAO and the purger used by clearCache are both obtained from the
 * database pool with the same account, cloud id and database key. A tracking source given on a
 * call takes precedence over the one given at construction.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import android.content.Context
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.NotificationsDao
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.NotificationsDatabase
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit.NotificationsRetrofitService
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurger
import com.atlassian.mobilekit.restkit.HeadersProvider
import io.reactivex.Flowable

/**
 * The primary constructor takes the remote service directly, so any NotificationsRemoteService can
 * be supplied. The cloudId, product, direct filter, limit and includeContent values are fixed for
 * the instance and sent on each remote request that takes them.
 */
class CloudNotificationsClient(
    context: Context,
    atlassianId: String,
    private val remoteService: NotificationsRemoteService,
    private val direct: Direct,
    private val includeContent: Boolean,
    private val limit: Int,
    private val trackingSource: String?,
    private val cloudId: String?,
    private val product: String?,
    databaseKey: String?
) : NotificationsClient {

    /**
     * Builds a Retrofit-backed remote service from the cloud config and headers provider, and
     * takes cloudId from the same config. The defaults fetch 25 notifications with Direct.All and
     * without content.
     */
    constructor(
        context: Context,
        headersProvider: HeadersProvider,
        atlassianId: String,
        cloudConfig: CloudConfig,
        direct: Direct = Direct.All,
        includeContent: Boolean = false,
        limit: Int = 25,
        trackingSource: String? = null,
        product: String? = null,
        databaseKey: String? = null
    ) : this(
        context = context,
        remoteService = NotificationsRetrofitService(cloudConfig, headersProvider),
        atlassianId = atlassianId,
        direct = direct,
        includeContent = includeContent,
        limit = limit,
        trackingSource = trackingSource,
        cloudId = cloudConfig.cloudId,
        product = product,
        databaseKey = databaseKey
    )

    /**
     * This initializer runs before the init block below, so the database is opened even when the
     * limit check then throws. The DAO object is also the lock for every mutating operation in
     * this class.
     */
    internal val notificationsDao: NotificationsDao =
        obtainNotificationsDao(context, atlassianId, cloudId = cloudId, databaseKey = databaseKey)

    /**
     * Built from a pool instance requested with the same four arguments as the DAO; clearCache
     * uses it to wipe the stored data.
     */
    private val databasePurger =
        createDatabasePurger(context, atlassianId, cloudId = cloudId, databaseKey = databaseKey)

    init {
        // Rejects a page size outside 1..500 with IllegalArgumentException. For example, 0 or 501
        // fail at construction, while 1 and 500 pass.
        require(limit in 1..500) { "limit must be in range 1..500" }
    }

    /**
     * Reads the cache without taking the DAO lock, so it can run while another call is between its
     * optimistic local write and its rollback.
     */
    override val notifications: List<CloudNotification>
        get() = notificationsDao.getAll()

    /**
     * Unlike the mutating methods, this does not take the DAO lock.
     */
    override fun observeNotificationsFlowable(): Flowable<List<CloudNotification>> =
        notificationsDao.getAllFlowable()

    /**
     * Taking the same lock as the other writers keeps a purge from landing in the middle of a
     * fetch or a mark-and-rollback sequence.
     */
    override fun clearCache() = synchronized(notificationsDao) {
        databasePurger.removeAll()
    }

    override fun fetchNotifications(source: String?): Result<List<CloudNotification>> =
        synchronized(notificationsDao) {
            Sawyer.safe.d(CLIENT_LOG_TAG, "fetching data from remote service")
            // The remote call runs while the lock is held, so other mutating calls on this client
            // wait for the whole network round trip.
            val remoteFetchResult = remoteService.fetchNotifications(
                cloudId = cloudId,
                product = product,
                direct = direct,
                limit = limit,
                source = obtainTrackingSource(source),
                includeContent = includeContent
            )
            return when (remoteFetchResult) {
                is Result.Success -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "fetching data succeeded, saving results to the local storage, rewriting previous cache"
                    )
                    // Remote notifications are mapped to the client model before storing, and the
                    // same mapped list is returned, so the caller gets exactly what was cached.
                    val cloudNotifications =
                        remoteFetchResult.value.notifications.map { it.toClientNotification() }
                    // Replaces the whole cache: rows missing from this response are dropped, so an
                    // empty response leaves an empty cache.
                    notificationsDao.replaceAll(cloudNotifications)
                    Result.Success(cloudNotifications)
                }
                is Result.Error -> {
                    Sawyer.safe.d(CLIENT_LOG_TAG, "fetching data has failed")
                    // A failed fetch is returned as is and leaves the existing cache untouched.
                    remoteFetchResult
                }
            }
        }

    override fun markAsRead(ids: List<String>, source: String?): Result<Unit> =
        synchronized(notificationsDao) {
            Sawyer.safe.d(CLIENT_LOG_TAG, "markAsRead: Step 1 obtaining original data")
            // Snapshot of the rows before the change; it is the rollback source if the remote call
            // fails.
            val localReadNotifications = notificationsDao.getByIds(ids)
            // If none of the ids are cached, no remote request is made and an error is returned.
            // If only some are cached, the call goes on and the full id list is still sent to the
            // remote service.
            if (localReadNotifications.isNullOrEmpty()) {
                Sawyer.safe.d(
                    CLIENT_LOG_TAG,
                    "markAsRead: operation has failed, no notifications had been loaded before this operation"
                )
                return Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            }

            Sawyer.safe.d(CLIENT_LOG_TAG, "markAsRead: Step 2 update data in the local storage")
            // Optimistic local update, so readers see the change before the network answers.
            // Copies are written, which leaves the snapshot unchanged.
            notificationsDao.updateAll(localReadNotifications.map { it.copy(isRead = true) })

            Sawyer.safe.d(CLIENT_LOG_TAG, "markAsRead: Step 3 update data in the remote service")
            val remoteMarkBulkResult = remoteService.markBulk(
                state = NotificationState.READ,
                ids = ids,
                source = obtainTrackingSource(source)
            )

            return when (remoteMarkBulkResult) {
                is Result.Success -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "markAsRead: Step 4 data has been updated successfully in the remote service"
                    )
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "markAsRead: Step 4 data update in the remote service has failed, rollback changes now"
                    )
                    // Writes back the snapshot, restoring each row's earlier isRead flag; for
                    // example, a row that was unread becomes unread again.
                    notificationsDao.updateAll(localReadNotifications)
                    remoteMarkBulkResult
                }
            }
        }

    override fun markAllAsRead(source: String?): Result<Unit> =
        synchronized(notificationsDao) {
            Sawyer.safe.d(CLIENT_LOG_TAG, "markAllAsRead: Step 1 obtaining original data")
            // Here the snapshot is every cached row. An empty cache ends the call with an error
            // before any remote request.
            val localAllNotifications = notificationsDao.getAll()
            if (localAllNotifications.isNullOrEmpty()) {
                Sawyer.safe.d(
                    CLIENT_LOG_TAG,
                    "markAllAsRead: operation has failed, no notifications had been loaded before this operation"
                )
                return Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            }

            Sawyer.safe.d(CLIENT_LOG_TAG, "markAllAsRead: Step 2 update data in the local storage")
            notificationsDao.updateAll(localAllNotifications.map { it.copy(isRead = true) })

            Sawyer.safe.d(CLIENT_LOG_TAG, "markAllAsRead: Step 3 update data in the remote service")
            // The remote call marks relative to one anchor id, the first row getAll returned. With
            // rows [a, b, c] it sends id a, together with this client's cloud id, product and
            // direct filter.
            val remoteMarkAfterResult = remoteService.markAfter(
                id = localAllNotifications.first().id,
                state = NotificationState.READ,
                cloudId = cloudId,
                product = product,
                direct = direct,
                source = obtainTrackingSource(source)
            )

            return when (remoteMarkAfterResult) {
                is Result.Success -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "markAllAsRead: Step 4 data has been updated successfully in the remote service"
                    )
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "markAllAsRead: Step 4 data update in the remote service has failed, rollback changes now"
                    )
                    // Restores every row to its state in the snapshot taken in step 1.
                    notificationsDao.updateAll(localAllNotifications)
                    remoteMarkAfterResult
                }
            }
        }

    override fun clear(ids: List<String>, source: String?): Result<Unit> =
        synchronized(notificationsDao) {
            Sawyer.safe.d(CLIENT_LOG_TAG, "clear: Step 1 obtaining original data")
            // The snapshot is kept because the rows are deleted next and must be reinserted if the
            // remote call fails.
            val localClearedNotifications = notificationsDao.getByIds(ids)
            if (localClearedNotifications.isNullOrEmpty()) {
                Sawyer.safe.d(
                    CLIENT_LOG_TAG,
                    "clear: operation has failed, no notifications had been loaded before this operation"
                )
                return Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            }

            Sawyer.safe.d(CLIENT_LOG_TAG, "clear: Step 2 update data in the local storage")
            // Deletes by the caller's ids. Ids that were never cached delete nothing locally, but
            // they are still sent in the remote request.
            notificationsDao.deleteByIds(ids)

            Sawyer.safe.d(CLIENT_LOG_TAG, "clear: Step 3 update data in the remote service")
            val remoteMarkBulkResult = remoteService.markBulk(
                state = NotificationState.CLEARED,
                ids = ids,
                source = obtainTrackingSource(source)
            )

            return when (remoteMarkBulkResult) {
                is Result.Success -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "clear: Step 4 data has been updated successfully in the remote service"
                    )
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "clear: Step 4 data update in the remote service has failed, rollback changes now"
                    )
                    // Rows are re-inserted from the snapshot, since the deletion removed them. Ids
                    // that were never cached are not created.
                    notificationsDao.insertAll(localClearedNotifications)
                    remoteMarkBulkResult
                }
            }
        }

    override fun clearAll(source: String?): Result<Unit> =
        synchronized(notificationsDao) {
            Sawyer.safe.d(CLIENT_LOG_TAG, "clearAll: Step 1 obtaining original data")
            // Snapshot of the whole cache; it supplies both the anchor id for the remote call and
            // the rows for a rollback.
            val localAllNotifications = notificationsDao.getAll()

            if (localAllNotifications.isNullOrEmpty()) {
                Sawyer.safe.d(
                    CLIENT_LOG_TAG,
                    "clearAll: operation has failed, no notifications had been loaded before this operation"
                )
                return Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            }

            Sawyer.safe.d(CLIENT_LOG_TAG, "clearAll: Step 2 update data in the local storage")
            // Empties the local cache before the remote request, so readers see no notifications
            // while it is in flight.
            notificationsDao.deleteAll()

            Sawyer.safe.d(CLIENT_LOG_TAG, "clearAll: Step 3 update data in the remote service")
            val remoteMarkAfterResult = remoteService.markAfter(
                id = localAllNotifications.first().id,
                state = NotificationState.CLEARED,
                cloudId = cloudId,
                product = product,
                direct = direct,
                source = obtainTrackingSource(source)
            )

            return when (remoteMarkAfterResult) {
                is Result.Success -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "clearAll: Step 4 data has been updated successfully in the remote service"
                    )
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    Sawyer.safe.d(
                        CLIENT_LOG_TAG,
                        "clearAll: Step 4 data update in the remote service has failed, rollback changes now"
                    )
                    // Reinserts every row from the snapshot, because deleteAll removed them.
                    notificationsDao.insertAll(localAllNotifications)
                    remoteMarkAfterResult
                }
            }
        }

    private fun obtainTrackingSource(source: String?): String? {
        // A per-call source wins, and null falls back to trackingSource. For example, source
        // "feed" sends "feed"; source null with trackingSource "app" sends "app"; both null sends
        // null.
        return source ?: trackingSource
    }

}

/**
 * Tag attached to every debug log line written by the client.
 */
private const val CLIENT_LOG_TAG = "CloudNotificationClient"

/**
 * Looks up the pool database for this account, cloud id and key, and returns its DAO.
 */
private fun obtainNotificationsDao(
    context: Context,
    atlassianId: String,
    cloudId: String?,
    databaseKey: String?
): NotificationsDao =
    NotificationsDatabase.DbPool.getInstance(context, atlassianId, cloudId, databaseKey).notificationsDao()

/**
 * Wraps the pool database chosen by the same arguments in a DatabasePurger.
 */
private fun createDatabasePurger(
    context: Context,
    atlassianId: String,
    cloudId: String?,
    databaseKey: String?
): DatabasePurger =
    DatabasePurger(NotificationsDatabase.DbPool.getInstance(context, atlassianId, cloudId, databaseKey))
