/*
 * Polls the creation status of newly signed-up cloud sites and fans the results out to observers.
 * On construction it reads the accounts once and picks each site still marked pending creation.
 * For each distinct cloudId it runs one polling chain that queries the sign-up API every ten
 * seconds, writes terminal outcomes to the account store, shows a system notification when no
 * observer is listening, and publishes each status into a map keyed by cloudId.
 * getSiteCreationStatus reads that map and registers the caller as an active subscription while
 * subscribed. A persisted flag and a recurring scheduler job accompany the polling; when the last
 * tracked site finishes, the job is cancelled and the completion notifier fires.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import android.content.Context
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.getNotificationTag
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.joinablesites.RetriesExhaustedException
import com.atlassian.mobilekit.module.authentication.joinablesites.UnknownTrackingException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus.AVAILABLE
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus.ERROR_DURING_CREATION
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus.PENDING_CREATION
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.AsyncSubject
import rx.subjects.BehaviorSubject

/**
 * Tracking starts from the init block, so creating an instance begins polling without any further
 * call.
 */
internal class SiteTrackerImpl(
    private val authInternal: Observable<AuthInternal>,
    private val signUpUseCase: SignUpUseCase,
    private val ioScheduler: Scheduler,
    private val networkManager: NetworkManager,
    private val authInternalSettings: AuthInternalSettings,
    private val jobScheduler: MobileKitScheduler,
    private val atlassianNotificationService: AtlassianNotificationService,
    private val context: Context,
) : SiteTracker {

    /**
     * Holds the latest status per site, keyed by cloudId. It starts with an empty map so new
     * subscribers always get a value, and each update replaces the whole map rather than mutating
     * it.
     */
    private val siteCreationStatusProducer: BehaviorSubject<Map<String, SiteCreationStatus>> =
        BehaviorSubject.create(emptyMap())

    /**
     * Serialized view handed to getSiteCreationStatus, so observers receive map emissions one at a
     * time even when publishNewStatus runs on different io threads.
     */
    private val siteCreationStatusConsumer: Observable<Map<String, SiteCreationStatus>> =
        siteCreationStatusProducer.serialize()

    /**
     * Signals only once, when the tracked-site counter drops to zero. Because an AsyncSubject
     * replays its terminal event, callers of getTrackerCompletedNotifier that subscribe afterwards
     * complete immediately.
     */
    private val trackerCompletionStatus: AsyncSubject<Unit> = AsyncSubject.create()

    /**
     * Observers currently subscribed through getSiteCreationStatus. Any entry matching a cloudId
     * suppresses the site-ready system notification for that site.
     */
    private val activeSubscriptions: MutableList<SiteTrackingSubscription> = mutableListOf()

    // Used to lock activeSubscriptions queue
    private val activeSubscriptionAccessLock = Any()

    // Guards updates of the site status map published to the consumers.
    private val siteStatusStateLock = Any()

    /**
     * Number of tracking chains that are subscribed but have not yet succeeded. Reaching zero
     * cancels the job and completes trackerCompletionStatus.
     */
    private val numberOfSiteBeingTracked = AtomicInteger(0)

    init {
        // The flag survives process restarts. A job registered earlier is therefore re-registered
        // with KEEP, which leaves an existing scheduled job untouched instead of resetting it.
        if (isJobScheduled()) {
            // We just make sure job is scheduled
            scheduleTrackerJob(ExistingJobPolicy.KEEP)
        }

        // Runs after the flag check, since the stream itself schedules the job, with REPLACE, only
        // when the flag is unset.
        observeSitesPendingCreation()
    }

    private fun observeSitesPendingCreation() {
        // Only the first AuthInternal is used, but every emission of its accounts stream is
        // scanned again for pending sites.
        authInternal.take(1)
            .flatMap { auth -> auth.accounts }
            .map { accounts ->
                val sitesPendingCreation: MutableList<Pair<AuthAccount, AuthSite>> = mutableListOf()
                for (account in accounts) {
                    if (account.hasPendingCreationSites()) {
                        // Only sites whose status is still PENDING_CREATION are collected; sites
                        // already AVAILABLE or failed are skipped.
                        for (
                            site in account.pendingCreationSites!!
                                .siteList
                                .filter { site -> site.status == PENDING_CREATION }
                        ) {
                            sitesPendingCreation.add(Pair(account, site))
                        }
                    }
                }

                sitesPendingCreation
            }
            .filter { it.isNotEmpty() }
            .flatMap { sitesPendingCreation ->
                if (!isJobScheduled()) {
                    // Reached only for a non-empty batch, so an accounts emission without pending
                    // sites neither schedules the job nor touches the counter.
                    scheduleTrackerJob(ExistingJobPolicy.REPLACE)
                }

                // Splits the batch into one emission per (account, site) pair so each site gets
                // its own polling chain. The distinct on cloudId below applies over the stream's
                // whole lifetime, so a site seen in an earlier accounts emission is not tracked a
                // second time.
                Observable.from(sitesPendingCreation)
            }
            .distinct { it.second.cloudId }
            .flatMapSingle { sitesPendingCreation ->
                // Counts the sites being tracked; once the last one is done the job is no longer needed.
                trackSiteCreation(sitesPendingCreation)
                    .doOnSubscribe {
                        // Counts the chain once it is subscribed. The chain is built so that
                        // errors end as a TrackingError value, which lets the success callback
                        // below balance this increment.
                        numberOfSiteBeingTracked.incrementAndGet()
                    }.doOnSuccess {
                        // Example: with three pending sites the counter rises to 3, then falls 2,
                        // 1, 0. Only the success that brings it to 0 cancels the job and signals
                        // completion.
                        if (numberOfSiteBeingTracked.decrementAndGet() == 0) {
                            cancelTrackerJob()
                            trackerCompletionStatus.onNext(Unit)
                            trackerCompletionStatus.onCompleted()
                        }
                    }
                    .subscribeOn(ioScheduler)
            }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe({ }, { error -> Sawyer.safe.wtf(TAG, error, "Site tracking failed") })
    }

    /*
    Tracks the given site by querying its creation status from the API.
    If the site is available, then it is set as `AVAILABLE` status. If 40 tries (40 * 10 seconds = 400 seconds = 6 minutes 40 seconds)
    are exhausted and the site isn't available then it's set as `ERROR_DURING_CREATION`.
     */
    private fun trackSiteCreation(sitesPendingCreation: Pair<AuthAccount, AuthSite>): Single<SiteCreationStatus> {
        val site = sitesPendingCreation.second
        val account = sitesPendingCreation.first
        // authToken and progressUri must both be non-null; they are dereferenced while the chain
        // is built. Because retryWhen resubscribes the whole upstream chain, every poll repeats
        // the API call and each step below: mapping, persisting, notifying and publishing.
        return signUpUseCase.getSiteStatus(sitesPendingCreation.first.authToken!!, site.progressUri!!)
            .mapToSiteCreationStatus(account, site)
            .mapErrorToStatus(account, site)
            .updateStatusInStoreBeforeEmitting(account, site)
            .showLocalNotificationAndUpdateSiteIfNeeded(account)
            .publishNewTrackingEventOnSuccess()
            .mapInProgressAndNoInternetToError()
            .retryInError(site)
            .mapFinalNoSuchElementOrUnknownErrorToStatus(account, site)
    }

    private fun Single<COFSSiteCreationTrackingResponse>.mapToSiteCreationStatus(
        account: AuthAccount,
        site: AuthSite,
    ): Single<SiteCreationStatus> {
        // completed=false gives InProgress, which is polled again. completed with successful gives
        // Created. completed without successful gives CreationError carrying the response text.
        return map { response ->
            // The response from the tracking resource needs to be interpreted by checking the
            // `completed` and the `successful` field to figure out the final status. Discrepancies
            // need to be tracked as error.
            when {
                !response.completed -> {
                    SiteCreationStatus.InProgress(account, site)
                }
                response.completed && response.successful -> {
                    SiteCreationStatus.Created(account, site)
                }
                response.completed && !response.successful -> {
                    SiteCreationStatus.CreationError(account, site, response.toString())
                }
                else -> {
                    val exception = UnexpectedTrackingResponseException(
                        site.progressUri,
                        response.toString(),
                    )
                    SiteCreationStatus.TrackingError(
                        account,
                        site,
                        exception,
                    )
                }
            }
        }
    }

    private fun Single<SiteCreationStatus>.mapErrorToStatus(
        account: AuthAccount,
        site: AuthSite,
    ): Single<SiteCreationStatus> {
        // Turns failures of the API call into values. Connectivity, timeout and IO
        // ValidationErrors become NoInternet, which is polled again. Any other error becomes a
        // TrackingError, which ends tracking for the site.
        return onErrorReturn { error ->
            if (error is ValidationError) {
                when (error.errorType) {
                    ValidationError.Type.NO_CONNECTIVITY,
                    ValidationError.Type.TIMEOUT, ValidationError.Type.IO_ERROR,
                    -> SiteCreationStatus.NoInternet(account, site)
                    else -> SiteCreationStatus.TrackingError(account, site, error)
                }
            } else {
                SiteCreationStatus.TrackingError(
                    account,
                    site,
                    error,
                )
            }
        }
    }

    private fun Single<SiteCreationStatus>.updateStatusInStoreBeforeEmitting(
        account: AuthAccount,
        site: AuthSite,
    ): Single<SiteCreationStatus> {
        // The store is written before the status moves downstream, so anything reading the store
        // after a published Created or error status sees the persisted value. InProgress and
        // NoInternet pass through without a write.
        return flatMap {
            // Creation and tracking errors are persisted as failed creation, a created site as available.
            val errorStateToPersist = when (it) {
                is SiteCreationStatus.CreationError -> {
                    Sawyer.unsafe.wtf(
                        TAG,
                        SiteCreationException(site.progressUri, it.originalResponse),
                        "Site creation failed",
                    )
                    ERROR_DURING_CREATION
                }
                is SiteCreationStatus.TrackingError -> {
                    Sawyer.safe.wtf(TAG, it.throwable, "Site tracking failed")
                    ERROR_DURING_CREATION
                }
                is SiteCreationStatus.Created -> {
                    AVAILABLE
                }
                else -> null
            }

            // The returned site is discarded; the original status is re-emitted in both branches.
            errorStateToPersist?.let { status ->
                updatePendingSiteStatus(account.localId, site, status).map { _ ->
                    it
                }
            } ?: Single.just(it)
        }
    }

    private fun Single<SiteCreationStatus>.showLocalNotificationAndUpdateSiteIfNeeded(account: AuthAccount): Single<SiteCreationStatus> {
        return flatMap {
            when (it) {
                is SiteCreationStatus.Created -> {
                    // The available task keeps its default, which returns null. So when an
                    // observer is subscribed for this cloudId, no notification is shown and the
                    // chain continues through Single.just. Otherwise the notification id returned
                    // by the service is written to the store.
                    doPerSiteSubscriptionAvailability(
                        it.site,
                        subscriptionUnAvailableTask = {
                            showSiteCreatedNotification(it.site)
                        },
                    )?.let { notificationId ->
                        updateSiteLocalNotificationId(account.localId, it.site, notificationId)
                            .map { _: AuthSite ->
                                it
                            }
                    }
                }
                else -> null
            } ?: Single.just(it)
        }
    }

    private fun Single<SiteCreationStatus>.publishNewTrackingEventOnSuccess(): Single<SiteCreationStatus> {
        // Publishes every status, including InProgress and NoInternet before they are turned into
        // errors, so observers see the result of each poll.
        return doOnSuccess {
            publishNewStatus(it.site, it)
        }
    }

    private fun Single<SiteCreationStatus>.mapInProgressAndNoInternetToError(): Single<SiteCreationStatus> {
        return flatMap {
            // Translate to error to properly let the retryWhen-operator solution work.
            // Successfully tracking events must be retried to notify registered observers/subscribers, but
            // must be handled as error by the retryWhen-operator.
            when (it) {
                is SiteCreationStatus.InProgress, is SiteCreationStatus.NoInternet -> {
                    Single.error(TrackingRetriableException())
                }
                else -> {
                    Single.just(it)
                }
            }
        }
    }

    private fun Single<SiteCreationStatus>.retryInError(site: AuthSite): Single<SiteCreationStatus> {
        // Each retriable error is paired with the next number from 1..MAX_NO_OF_RETRIES and
        // resubscribes after a TRACKING_WAIT_TIME_IN_SECONDS delay. Any other error is rethrown
        // from the filter, which ends the handler with that error and passes it downstream.
        // Example: a site still in progress after the first query is queried up to 40 more times,
        // spaced 10 seconds apart, about 400 seconds in all, before the range runs out.
        return retryWhen {
            it.filter {
                if (it !is TrackingRetriableException) {
                    throw it
                }
                true
            }.zipWith(
                Observable.range(1, MAX_NO_OF_RETRIES),
                { _, count -> count },
            )
                .doOnNext { count ->
                    Sawyer.safe.d(
                        TAG,
                        "Site[${site.siteName}] status will be queried again in $TRACKING_WAIT_TIME_IN_SECONDS seconds",
                    )
                }

                .delay(TRACKING_WAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)
        }
    }

    private fun Single<SiteCreationStatus>.mapFinalNoSuchElementOrUnknownErrorToStatus(
        account: AuthAccount,
        site: AuthSite,
    ): Single<SiteCreationStatus> {
        // The NoSuchElementException branch is read as retries exhausted, the case where the retry
        // handler completes without a value. Every other error here is one that the retry filter
        // rethrew. Both cases persist ERROR_DURING_CREATION and publish a TrackingError, so the
        // chain still ends in success.
        return onErrorResumeNext { throwable ->
            val creationError = when (throwable) {
                is NoSuchElementException -> {
                    Sawyer.safe.d(TAG, "Site[${site.siteName}] status retries exhausted")
                    SiteCreationStatus.TrackingError(
                        account,
                        site,
                        RetriesExhaustedException(site.progressUri),
                    )
                }
                else -> {
                    Sawyer.safe.wtf(TAG, throwable, "Site tracking failed")
                    SiteCreationStatus.TrackingError(
                        account,
                        site,
                        UnknownTrackingException(site.progressUri, throwable),
                    )
                }
            }

            updatePendingSiteStatus(account.localId, site, ERROR_DURING_CREATION).map { _ ->
                publishNewStatus(site, creationError)
                creationError as SiteCreationStatus
            }
        }
    }

    private fun updatePendingSiteStatus(
        localAccountId: String,
        site: AuthSite,
        status: SiteStatus,
    ): Single<AuthSite> {
        Sawyer.safe.d(
            TAG,
            "Updating status in store for site ${site.siteName}, status [$status]",
        )

        // Reads the current AuthInternal once and asks it to write the status. The returned site
        // is rebuilt from the argument with the new status whether the write returned null,
        // succeeded or failed. A store failure is therefore only logged and never breaks the
        // tracking chain.
        return authInternal.take(1)
            .toSingle()
            .flatMap { auth ->
                auth.updatePendingSiteStatus(localAccountId, site, status)
            }
            .map { accountSite ->
                if (accountSite == null) {
                    Sawyer.safe.wtf(
                        TAG,
                        UnknownError("Could not update site status to [$status]"),
                        "Could not update site status to [$status]",
                    )
                }

                AuthSite(
                    site.url,
                    site.cloudId,
                    site.iconUrl,
                    site.siteName,
                    status,
                    site.progressUri,
                )
            }.onErrorReturn { e ->
                Sawyer.safe.wtf(TAG, e, "Could not update site status to [$status]")
                AuthSite(
                    site.url,
                    site.cloudId,
                    site.iconUrl,
                    site.siteName,
                    status,
                    site.progressUri,
                )
            }
    }

    private fun updateSiteLocalNotificationId(
        localAccountId: String,
        site: AuthSite,
        notificationId: Int,
    ): Single<AuthSite> {
        Sawyer.safe.d(
            TAG,
            "Updating local notification id in store for site ${site.siteName}, notification id [$notificationId]",
        )

        // Follows the same pattern as updatePendingSiteStatus, but keeps the site's status and
        // sets the notification id. Failures are logged, and a site carrying the new id is still
        // returned.
        return authInternal.take(1)
            .toSingle()
            .flatMap { auth ->
                auth.updateAvailableSiteLocalNotificationId(localAccountId, site, notificationId)
            }
            .map { accountSite ->
                if (accountSite == null) {
                    Sawyer.safe.wtf(
                        TAG,
                        UnknownError("Could not update site local notification id to [$notificationId]"),
                        "Could not update site local notification id to [$notificationId]",
                    )
                }

                AuthSite(
                    site.url,
                    site.cloudId,
                    site.iconUrl,
                    site.siteName,
                    site.status,
                    site.progressUri,
                    notificationId,
                )
            }.onErrorReturn { e ->
                Sawyer.safe.wtf(TAG, e, "Could not update site local notification id to [$notificationId]")
                AuthSite(
                    site.url,
                    site.cloudId,
                    site.iconUrl,
                    site.siteName,
                    site.status,
                    site.progressUri,
                    notificationId,
                )
            }
    }

    /**
     * Returns the id the notification service assigns. It is stored on the site so
     * dismissNotificationIfAnyForSite can later hide the notification using the same tag from
     * getNotificationTag.
     */
    private fun showSiteCreatedNotification(site: AuthSite): Int {
        Sawyer.safe.d(TAG, "Showing notification for site ${site.siteName}")
        val bundle = Bundle()
        // The site URL travels in the notification extras under this key.
        bundle.putString("SITE_IS_READY_NOTIFICATION_URL_KEY", site.url)
        return atlassianNotificationService
            .showNotification(
                AtlassianNotification(
                    context.getString(
                        R.string.auth_site_created_notification_title,
                    ),
                    context.getString(R.string.auth_site_created_notification_desc, site.siteName),
                    bundle,
                    AuthNotificationType.SiteIsReadyNotification,
                    getNotificationTag(site),
                ),
            )
    }

    private fun publishNewStatus(site: AuthSite, status: SiteCreationStatus) {
        Sawyer.safe.d(
            TAG,
            "received new status for site[${site.siteName}] status[$status]",
        )
        // Copy, modify and emit run under one lock, so two concurrent publishes cannot both copy
        // the same old map and lose an update. Example: with {A: InProgress}, publishing Created
        // for B emits {A: InProgress, B: Created}.
        synchronized(siteStatusStateLock) {
            // New value is passed on to the consumers of the tracker event subject
            // `cloudId` is being used to map the event to its consumer.
            val newState = HashMap<String, SiteCreationStatus>(
                siteCreationStatusProducer.value,
            )

            newState[site.cloudId] = status
            siteCreationStatusProducer.onNext(
                newState,
            )
        }
    }

    private fun addSiteTrackingSubscription(subscription: SiteTrackingSubscription) {
        Sawyer.safe.d(TAG, "adding subscription $subscription")

        // Takes the same lock as doPerSiteSubscriptionAvailability, so the availability check
        // never sees the list halfway through a change.
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.add(subscription)
        }
    }

    private fun removeSiteTrackingSubscription(subscription: SiteTrackingSubscription) {
        Sawyer.safe.d(TAG, "removing subscription $subscription")

        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.remove(subscription)
        }
    }

    private fun <T> doPerSiteSubscriptionAvailability(
        site: AuthSite,
        subscriptionAvailableTask: () -> T? = { null },
        subscriptionUnAvailableTask: () -> T? = { null },
    ): T? {
        // Only the choice of task happens under the lock. invoke runs after the synchronized block
        // returns, so showing a notification does not hold activeSubscriptionAccessLock. Either
        // default task yields null.
        return synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions
                .filter {
                    it.authSite.cloudId == site.cloudId
                }
                .run {
                    if (isNotEmpty()) {
                        subscriptionAvailableTask
                    } else {
                        subscriptionUnAvailableTask
                    }
                }
        }.invoke()
    }

    private fun isJobScheduled(): Boolean {
        // The flag is persisted in settings, which is how the constructor learns that a job was
        // scheduled by an earlier process.
        return authInternalSettings.siteTrackerJobScheduledFlag
    }

    private fun setJobScheduled(shouldBe: Boolean) {
        authInternalSettings.siteTrackerJobScheduledFlag = shouldBe
    }

    private fun scheduleTrackerJob(existingJobPolicy: ExistingJobPolicy) {
        // Recurs every 24 hours and runs only on a connected network. The job body blocks on the
        // completion notifier, so it does not finish until trackerCompletionStatus completes.
        jobScheduler.scheduleRecurrent(
            JOB_IDENTIFIER,
            TimeUnit.HOURS.toMillis(24),
            constraints = JobConstraints(networkType = NetworkType.CONNECTED),
            existingJobPolicy = existingJobPolicy,
        ) {
            Sawyer.safe.d(TAG, "onStartJob called")
            getTrackerCompletedNotifier().get()
            Unit
        }

        setJobScheduled(true)
        Sawyer.safe.d(TAG, "Site tracker job Scheduled")
    }

    private fun cancelTrackerJob() {
        // Cancels by the shared JOB_IDENTIFIER and clears the flag, so a later construction does
        // not re-register the job.
        jobScheduler.cancel(JOB_IDENTIFIER)
        setJobScheduled(false)
        Sawyer.safe.d(TAG, "Site tracker job Canceled")
    }

    override fun getSiteCreationStatus(accountRemoteId: String, site: AuthSite): Observable<SiteCreationStatus> {
        val tempSub = SiteTrackingSubscription(accountRemoteId, site)
        // Emits this site's status each time the map contains its cloudId, even when the update
        // was for another site, so the same status can arrive several times. The BehaviorSubject
        // replays the latest map on subscribe, so an already known status arrives at once.
        return siteCreationStatusConsumer.filter { it.containsKey(site.cloudId) }.map { it.getValue(site.cloudId) }
            .doOnSubscribe {
                // While subscribed, this caller counts as an active subscription, which suppresses
                // the site-ready notification for the cloudId.
                addSiteTrackingSubscription(tempSub)
            }.doOnUnsubscribe {
                removeSiteTrackingSubscription(
                    tempSub,
                )
            }
    }

    override fun getTrackerCompletedNotifier(): Completable {
        // Completes when trackerCompletionStatus does. This class never signals an error on it,
        // and if no site is ever tracked it does not complete.
        return trackerCompletionStatus.toCompletable()
    }

    override fun dismissNotificationIfAnyForSite(site: AuthSite) {
        val siteNotificationId = site.notificationId

        // A notification id of 0 is treated as having no stored notification.
        if (siteNotificationId != 0) {
            atlassianNotificationService.hideNotification(
                siteNotificationId,
                getNotificationTag(site),
            )
        } else {
            Sawyer.safe.d(TAG, "Could not find any notification for site[${site.siteName}]")
        }
    }

    companion object {
        /**
         * Together with MAX_NO_OF_RETRIES, sets the polling window: 40 retries spaced 10 seconds
         * apart, about 400 seconds after the first query.
         */
        private const val TRACKING_WAIT_TIME_IN_SECONDS = 10L
        private const val MAX_NO_OF_RETRIES = 40

        private const val TAG = "SiteTracker"

        /**
         * Public constant; scheduling and cancelling both identify the recurring job by it.
         */
        const val JOB_IDENTIFIER = "com.atlassian.mobilekit.module.authentication.sitetracker.job"
    }
}
