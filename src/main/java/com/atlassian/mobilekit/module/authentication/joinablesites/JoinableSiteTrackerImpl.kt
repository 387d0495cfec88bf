/*
 * Polls each site an account is joining until it appears among the user's available sites, then
 * records the outcome in the account store and shows a local notification when nobody is watching
 * that site. At construction it reads the first AuthInternal, collects the JOINING_SITE sites of
 * every accounts emission, and runs one retrying Single per site through a chain of transformers:
 * fetch sites, map to a status, map errors, write the store, notify, publish, then retry or settle
 * on a final error. Statuses are published into one map keyed by account remote id plus cloud id,
 * which getSiteJoiningStatus filters per site. A persisted flag and a recurrent background job
 * stay in place until the count of in-flight sites drops to zero, which completes the shared
 * completion notifier.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.getNotificationTag
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesResponse
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.AsyncSubject
import rx.subjects.BehaviorSubject

/**
 * Only the first AuthInternal from authInternalObservale is used; later steps reach it through the
 * authInternal field.
 */
internal class JoinableSiteTrackerImpl(
    private val authInternalObservale: Observable<AuthInternal>,
    private val loginUseCase: LoginUseCase,
    internal val ioScheduler: Scheduler,
    private val networkManager: NetworkManager,
    private val authInternalSettings: AuthInternalSettings,
    private val jobScheduler: MobileKitScheduler,
    private val atlassianNotificationService: AtlassianNotificationService,
    private val context: Context,
    private val authConfig: AuthConfig
) : JoinableSiteTracker {

    /**
     * Current status of every tracked site, keyed by account remote id followed by cloud id, e.g.
     * remote id "abc" and cloud id "123" give "abc123". It starts as an empty map and is only
     * replaced as a whole by a modified copy built under siteStatusStateLock.
     */
    private val siteJoiningStatusProducer = BehaviorSubject.create<Map<String, SiteJoiningStatus?>>(emptyMap())
    /**
     * Read side handed to getSiteJoiningStatus callers; being backed by a BehaviorSubject, each
     * new subscriber first receives the latest map.
     */
    private val siteJoiningStatusConsumer: Observable<Map<String, SiteJoiningStatus?>> = siteJoiningStatusProducer.serialize()

    /**
     * Set by observeSiteJoining when the first AuthInternal arrives; getAvailableSites and the
     * store-updating methods read it, so calling them before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authInternal: AuthInternal

    /**
     * Completes when the count of tracked sites falls to zero. As an AsyncSubject it emits no
     * value here, and a subscriber arriving after completion still receives the completion at
     * once, which unblocks the background job.
     */
    internal val siteJoiningCompletionStatus = AsyncSubject.create<Unit>()

    /**
     * Subscriptions currently listening through getSiteJoiningStatus; consulted to decide whether
     * a local notification is shown. Guarded by activeSubscriptionAccessLock.
     */
    private val activeSubscriptions = mutableListOf<SiteJoiningSubscription>()
    private val activeSubscriptionAccessLock = Any()

    /**
     * Guards requestSet and every read-copy-emit of siteJoiningStatusProducer, so two concurrent
     * updates cannot overwrite each other's copy.
     */
    private val siteStatusStateLock = Any()

    /**
     * Number of tracking Singles subscribed but not yet succeeded; raised in doOnSubscribe and
     * lowered in doOnSuccess in observeSiteJoining.
     */
    internal val numberOfSiteBeingTracked = AtomicInteger(0)
    /**
     * Keys, in the same remote id plus cloud id form, of sites already handed to tracking, so a
     * repeated accounts emission does not start a second poll for the same site;
     * removeStatusIfRequired drops a key so the site can be tracked again.
     */
    private val requestSet = mutableSetOf<String>()

    init {
        // Re-register the job if it was flagged as scheduled before
        if (isJobScheduled()) {
            // KEEP leaves an already registered job in place; the flag lives in
            // AuthInternalSettings and so outlasts this object.
            scheduleJoinableSiteJob(ExistingJobPolicy.KEEP)
        }
        // Runs after the flag check, since observeSiteJoining schedules with REPLACE whenever the
        // flag is still false.
        observeSiteJoining()
    }

    /**
     * Returns the (account, site) pairs to start polling now: only sites with JOINING_SITE status
     * whose key is not yet in requestSet. Claiming the key and collecting the pair happen under
     * the same lock, so a site is handed out to at most one batch. Accounts without joiningSites
     * or siteList contribute nothing, and an empty result means nothing new to track.
     */
    private fun getSitesJoining(accounts: Collection<AuthAccount>): List<Pair<AuthAccount, AuthSite>> {
        val requestBatches = mutableListOf<Pair<AuthAccount, AuthSite>>()
        synchronized(siteStatusStateLock) {
            accounts.forEach { account ->
                val localAccountId = account.remoteId
                account.joiningSites?.siteList?.forEach { siteToBePolled ->
                    val uniqueSiteId = "$localAccountId${siteToBePolled.cloudId}"
                    if (siteToBePolled.status == AuthSite.SiteStatus.JOINING_SITE &&
                        !requestSet.contains(uniqueSiteId)
                    ) {
                        requestSet.add(uniqueSiteId)
                        requestBatches.add(account to siteToBePolled)
                    }
                }
            }
        }
        return requestBatches
    }

    /**
     * Builds the long-running tracking pipeline; the returned Subscription is not kept. Each
     * accounts emission becomes a batch of newly joining sites, and empty batches are dropped
     * before any job is scheduled. Sites are then tracked concurrently through flatMapSingle, each
     * subscribed on ioScheduler, and the success that brings the count to zero cancels the
     * background job and completes siteJoiningCompletionStatus.
     */
    @SuppressLint("RxLeakedSubscription")
    private fun observeSiteJoining() {
        authInternalObservale
            .take(1)
            .flatMap {
                // Stored before the accounts stream is flattened so every later step can reach it.
                authInternal = it
                it.accounts
            }
            .map { accounts -> getSitesJoining(accounts) }
            .filter { it.isNotEmpty() }
            .flatMap { sitesJoining ->
                // Need to schedule the sync job
                if (!isJobScheduled()) {
                    // REPLACE is used because the flag says no job is registered; the job body
                    // blocks on the completion notifier until tracking ends.
                    scheduleJoinableSiteJob(ExistingJobPolicy.REPLACE)
                }
                Observable.from(sitesJoining)
            }.flatMapSingle { joiningSite ->
                trackSiteJoining(joiningSite)
                    .doOnSubscribe {
                        // Counted at subscribe time, so sites from several batches add to one
                        // total; e.g. batches of 2 and 1 sites give 3, and the job is only
                        // cancelled after the third success.
                        val batchSize = numberOfSiteBeingTracked.incrementAndGet()
                        Sawyer.safe.d(TAG, "Sites to be tracked batch size[$batchSize] ")
                    }
                    .doOnSuccess {
                        // Checking if this was the last batch of the request
                        if (numberOfSiteBeingTracked.decrementAndGet() == 0) {
                            // Only a drop to exactly zero cancels the job; a success while other
                            // sites are still polling leaves it scheduled.
                            cancelJoinableSiteJob()
                            // As now there is no batch scheduled for tracking sites status signal completion using the completion status subject
                            siteJoiningCompletionStatus.onCompleted()
                        }
                    }
                    .subscribeOn(ioScheduler)
            }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe(
                { },
                { error ->
                    Sawyer.safe.wtf(TAG, error, "Unknown Error site Joining process")
                }
            )
    }

    /**
     * Builds the polling Single for one site. Transformer order matters: the store is written and
     * the status published before InProgress and NoInternet are turned into retriable errors, so
     * subscribers see each intermediate status; retryInError resubscribes everything above it, so
     * every retry fetches a fresh token and site list. The last transformer turns any remaining
     * error into a TrackingError value.
     */
    internal fun trackSiteJoining(
        joiningSite: Pair<AuthAccount, AuthSite>
    ): Single<SiteJoiningStatus> {
        val accountToUse = joiningSite.first
        val siteToBePolled = joiningSite.second
        // Both the environment and its domain entry are asserted non-null before any Single
        // exists, so a missing one throws from this call instead of becoming a status.
        val domain = authConfig.findDomainEntry(accountToUse.authEnvironment!!)!!
        val productIds = getProductIds()
        // This early TrackingError skips the store update and publishNewStatus, so nothing is
        // written for the site and getSiteJoiningStatus subscribers receive no value for it.
        return if (accountToUse.authToken == null || productIds.isEmpty()) {
            Single.just(
                SiteJoiningStatus.TrackingError(
                    siteToBePolled,
                    UnknownTrackingException(
                        siteToBePolled.url,
                        IllegalStateException("Base URL is null or Products must be empty")
                    )
                )
            )
        } else {
            getAvailableSites(accountToUse, domain, productIds)
                .compose(mapToSiteJoiningStatus(siteToBePolled))
                .compose(mapErrorToStatus(siteToBePolled))
                // updating store before emitting
                .compose(updateStatusInStoreBeforeEmitting(siteToBePolled, accountToUse))
                .compose(showLocalNotificationAndUpdateSiteIfNeeded(accountToUse))
                .compose(publishNewTrackingEventOnSuccess(accountToUse))
                .compose(mapInProgressAndNoInternetToError())
                .compose(retryInError(siteToBePolled))
                .compose(
                    mapFinalNoSuchElementOrUnknownErrorToStatus(
                        accountToUse,
                        siteToBePolled
                    )
                )
        }
    }

    private fun getProductIds() = authConfig.productIds

    /**
     * Gets a token for the stored account, refreshed if required, then the sites the user can
     * reach for the given products. Being upstream of retryInError, both calls run again on each
     * retry.
     */
    private fun getAvailableSites(
        account: AuthAccount,
        domain: DomainEntry,
        productIds: List<String>
    ): Single<List<SitesResponse.Site>> {
        return authInternal.getFreshTokenIfRequiredForStoredAccount(account.localId)
            .flatMap {
                loginUseCase
                    .getAvailableSitesForUser(domain.apiPrivateHostname, it, productIds)
                    .toSingle()
            }
    }

    /**
     * Yields SiteJoined when any returned site has the polled site's cloud id and InProgress
     * otherwise, including for an empty list; e.g. returned cloud ids [a, b] give SiteJoined when
     * polling b and InProgress when polling c.
     */
    private fun mapToSiteJoiningStatus(
        siteToBeCreated: AuthSite
    ): Single.Transformer<List<SitesResponse.Site>, SiteJoiningStatus> {
        return Single.Transformer { source: Single<List<SitesResponse.Site>> ->
            source.map { sitesList ->
                var joiningStatus: SiteJoiningStatus = SiteJoiningStatus.InProgress(siteToBeCreated)
                sitesList.forEach { site ->
                    if (site.cloudId == siteToBeCreated.cloudId) {
                        joiningStatus = SiteJoiningStatus.SiteJoined(siteToBeCreated)
                    }
                }
                joiningStatus
            }
        }
    }

    /**
     * Turns a failed fetch into a status value instead of an error: connectivity, timeout and IO
     * failures become NoInternet, which is retried later; wrong credentials and bad request become
     * SiteJoiningError, which is final; any other ValidationError type or any other exception
     * becomes a final TrackingError.
     */
    private fun mapErrorToStatus(
        siteToBeCreated: AuthSite
    ): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source: Single<SiteJoiningStatus> ->
            source.onErrorReturn { it ->
                if (it is ValidationError) {
                    when (it.errorType) {
                        ValidationError.Type.NO_CONNECTIVITY,
                        ValidationError.Type.TIMEOUT,
                        ValidationError.Type.IO_ERROR ->
                            SiteJoiningStatus.NoInternet(siteToBeCreated)
                        ValidationError.Type.WRONG_CREDENTIALS,
                        ValidationError.Type.BAD_REQUEST ->
                            SiteJoiningStatus.SiteJoiningError(siteToBeCreated)
                        else ->
                            SiteJoiningStatus.TrackingError(siteToBeCreated)
                    }
                } else {
                    SiteJoiningStatus.TrackingError(siteToBeCreated)
                }
            }
        }
    }

    /**
     * Writes the store only for the settled outcomes, SiteJoined as AVAILABLE and both error kinds
     * as ERROR_JOINING_SITE, and passes InProgress and NoInternet through untouched. The emitted
     * status carries the site returned by updatePendingSiteStatus, so later steps see the new
     * status on it.
     */
    private fun updateStatusInStoreBeforeEmitting(
        siteToBeCreated: AuthSite,
        accountToUse: AuthAccount
    ): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source: Single<SiteJoiningStatus> ->
            source.flatMap { status ->
                var mayBeStatus: AuthSite.SiteStatus? = null

                when (status) {
                    is SiteJoiningStatus.SiteJoined -> {
                        mayBeStatus = AuthSite.SiteStatus.AVAILABLE
                    }
                    is SiteJoiningStatus.SiteJoiningError -> {
                        mayBeStatus = AuthSite.SiteStatus.ERROR_JOINING_SITE
                    }
                    is SiteJoiningStatus.TrackingError -> {
                        mayBeStatus = AuthSite.SiteStatus.ERROR_JOINING_SITE
                    }
                    else -> {}
                }

                if (mayBeStatus == null) {
                    Single.just(status)
                } else {
                    updatePendingSiteStatus(
                        accountToUse.localId,
                        siteToBeCreated,
                        mayBeStatus
                    ).map { status.updateSite(it) }
                }
            }
        }
    }

    /**
     * Writes the status through AuthInternal and emits a copy of the given site with the new
     * status whether the store returned a site, null or an error; null results and errors are only
     * logged, so store failures do not fail this Single. The copy is built without passing a
     * notification id.
     */
    internal fun updatePendingSiteStatus(
        localAccountId: String,
        siteToBeCreated: AuthSite,
        status: AuthSite.SiteStatus
    ): Single<AuthSite> {
        Sawyer.safe.d(TAG, "Updating status in store for site ${siteToBeCreated.siteName}, status [$status]")
        return authInternal.updatePendingSiteStatus(localAccountId, siteToBeCreated, status)
            .map {
                if (it == null) {
                    Sawyer.safe.wtf(
                        TAG,
                        UnknownError("Could not update site status to [$status]"),
                        "Could not update site status to [$status]"
                    )
                }
                // Keep using the site already held rather than the one returned by the store
                AuthSite(
                    siteToBeCreated.url,
                    siteToBeCreated.cloudId,
                    siteToBeCreated.iconUrl,
                    siteToBeCreated.siteName,
                    status,
                    siteToBeCreated.progressUri
                )
            }
            .onErrorReturn { error ->
                Sawyer.safe.wtf(
                    TAG,
                    error,
                    "Could not update site status to [$status]"
                )
                AuthSite(
                    siteToBeCreated.url,
                    siteToBeCreated.cloudId,
                    siteToBeCreated.iconUrl,
                    siteToBeCreated.siteName,
                    status,
                    siteToBeCreated.progressUri
                )
            }
    }

    /**
     * Acts only on SiteJoined: if no active subscription watches this cloud id, shows the
     * site-ready notification and stores its id on the site; if one does, the default task returns
     * null and the status passes on unchanged.
     */
    private fun showLocalNotificationAndUpdateSiteIfNeeded(
        accountToUse: AuthAccount
    ): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source: Single<SiteJoiningStatus> ->
            source.flatMap { status ->
                Sawyer.unsafe.d(TAG, "Status at Notification is $status")
                if (status is SiteJoiningStatus.SiteJoined) {
                    // Yields the notification id when the notification was shown, or null when a
                    // subscriber exists, which selects the Elvis branch below.
                    doPerSiteSubscriptionAvailability(
                        site = status.site,
                        subscriptionUnAvailableTask = {
                            // we need to show localNotification
                            showSiteJoinedNotification(status.site)
                        }
                    )?.let { notificationId ->
                        updateSiteLocalNotificationId(
                            accountToUse.localId,
                            status.site,
                            notificationId
                        ).map { status.updateSite(it) }
                    } ?: run {
                        Single.just(status)
                    }
                } else {
                    Single.just(status)
                }
            }
        }
    }

    /**
     * Saves the shown notification id on the available site and, like updatePendingSiteStatus,
     * emits a copy of the given site carrying that id whatever the store returns, logging null
     * results and errors instead of failing.
     */
    internal fun updateSiteLocalNotificationId(
        localAccountId: String,
        siteToBeCreated: AuthSite,
        notificationId: Int
    ): Single<AuthSite> {
        Sawyer.safe.d(
            TAG,
            "Updating local notification id in store for site " +
                "${siteToBeCreated.siteName}, notification id [$notificationId]"
        )
        return authInternal.updateAvailableSiteLocalNotificationId(
            localAccountId,
            siteToBeCreated,
            notificationId
        )
            .map {
                if (it == null) {
                    Sawyer.safe.wtf(
                        TAG,
                        UnknownError("Could not update site local notification id to [$notificationId]"),
                        "Could not update site local notification id to [$notificationId]"
                    )
                }
                // Keep using the site already held rather than the one returned by the store
                AuthSite(
                    siteToBeCreated.url,
                    siteToBeCreated.cloudId,
                    siteToBeCreated.iconUrl,
                    siteToBeCreated.siteName,
                    siteToBeCreated.status,
                    siteToBeCreated.progressUri,
                    notificationId
                )
            }
            .onErrorReturn { error ->
                Sawyer.safe.wtf(
                    TAG,
                    error,
                    "Could not update site local notification id to [$notificationId]"
                )
                AuthSite(
                    siteToBeCreated.url,
                    siteToBeCreated.cloudId,
                    siteToBeCreated.iconUrl,
                    siteToBeCreated.siteName,
                    siteToBeCreated.status,
                    siteToBeCreated.progressUri,
                    notificationId
                )
            }
    }

    /**
     * Turns the two non-final statuses into SiteJoiningRetriableException so retryInError polls
     * again; SiteJoined, SiteJoiningError and TrackingError pass through as the final value.
     */
    private fun mapInProgressAndNoInternetToError(): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source: Single<SiteJoiningStatus> ->
            source.flatMap { status: SiteJoiningStatus ->
                when (status) {
                    is SiteJoiningStatus.InProgress -> {
                        Single.error(SiteJoiningRetriableException())
                    }
                    is SiteJoiningStatus.NoInternet -> {
                        Single.error(SiteJoiningRetriableException())
                    }
                    else -> {
                        Single.just(status)
                    }
                }
            }
        }
    }

    /**
     * Retries only SiteJoiningRetriableException, waiting TRACKING_WAIT_TIME_IN_SECONDS before
     * each new attempt. Zipping with range(1, MAX_NO_OF_RETRIES) caps the retries: with 20 and 10
     * seconds there are at most 21 attempts and 200 seconds of waiting. When the range runs out
     * the handler completes, the retried source ends without a value and the Single reports
     * NoSuchElementException, which the final transformer maps to RetriesExhaustedException.
     */
    private fun retryInError(
        siteToBeCreated: AuthSite
    ): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source: Single<SiteJoiningStatus> ->
            source.retryWhen { errorObservable ->
                errorObservable
                    .filter { errorAsTrigger ->
                        // Any error that is not retriable ends the retrying
                        if (errorAsTrigger !is SiteJoiningRetriableException) {
                            // Throwing inside the handler fails the retry stream with this error,
                            // so it reaches the final mapping instead of being retried.
                            throw errorAsTrigger
                        }
                        true
                    }
                    .zipWith(
                        Observable.range(
                            1,
                            // Setting number of quick retry to 20, as there is delay between each retry
                            /* no of retries */
                            MAX_NO_OF_RETRIES
                        )
                    ) { error: Throwable, noOfRetry: Int -> noOfRetry }
                    .doOnNext { noOfRetry ->
                        Sawyer.safe.d(
                            TAG,
                            "Site[${siteToBeCreated.siteName}] status will be queried again in $TRACKING_WAIT_TIME_IN_SECONDS seconds"
                        )
                    }
                    .delay(TRACKING_WAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Publishes every status reaching this point, including InProgress and NoInternet on each
     * attempt; the account's remoteId is asserted non-null for the key.
     */
    private fun publishNewTrackingEventOnSuccess(
        accountToUse: AuthAccount
    ): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source: Single<SiteJoiningStatus> ->
            source.doOnSuccess { joiningStatus ->
                publishNewStatus(accountToUse.remoteId!!, joiningStatus.site, joiningStatus)
            }
        }
    }

    /**
     * Turns any remaining error into a TrackingError, with RetriesExhaustedException when retries
     * ran out and UnknownTrackingException otherwise. This path also marks the site
     * ERROR_JOINING_SITE in the store and publishes the result, so subscribers receive the final
     * error.
     */
    private fun mapFinalNoSuchElementOrUnknownErrorToStatus(
        accountToUse: AuthAccount,
        siteToBeCreated: AuthSite
    ): Single.Transformer<SiteJoiningStatus, SiteJoiningStatus> {
        return Single.Transformer { source -> // Retry limit breached
            source.onErrorResumeNext { error ->
                val status = if (error is NoSuchElementException) {
                    Sawyer.safe.d(TAG, "Site[${siteToBeCreated.siteName}] status retries exhausted")
                    SiteJoiningStatus.TrackingError(
                        siteToBeCreated,
                        RetriesExhaustedException(siteToBeCreated.url)
                    )
                } else {
                    Sawyer.safe.wtf(TAG, error, "JoinableSite tracking failed")
                    SiteJoiningStatus.TrackingError(
                        siteToBeCreated,
                        UnknownTrackingException(siteToBeCreated.url, error)
                    )
                }
                updatePendingSiteStatus(
                    accountToUse.localId,
                    siteToBeCreated,
                    AuthSite.SiteStatus.ERROR_JOINING_SITE
                )
                    .map {
                        status.updateSite(it)
                            .also { newStatus ->
                                publishNewStatus(accountToUse.remoteId!!, it, newStatus)
                            }
                    }
            }
        }
    }

    /**
     * Copies the current map, sets the entry for this site and emits the copy, all under
     * siteStatusStateLock; a later status for the same key overwrites the earlier one.
     */
    internal fun publishNewStatus(
        accountRemoteId: String,
        parentSite: AuthSite,
        status: SiteJoiningStatus
    ) {
        Sawyer.safe.d(TAG, "received new status for site[${parentSite.siteName}] status[$status]")
        synchronized(siteStatusStateLock) {
            val newHashMap = HashMap(siteJoiningStatusProducer.value)
            newHashMap[accountRemoteId + parentSite.cloudId] = status
            siteJoiningStatusProducer.onNext(newHashMap)
        }
    }

    /**
     * Clears a final error status (SiteJoiningError or TrackingError) for the site from both the
     * status map and requestSet, so a new subscriber does not receive the stale error and a later
     * accounts emission can start tracking the site again. Returns true only when something was
     * removed; a missing, InProgress, NoInternet or SiteJoined status is left as is.
     */
    private fun removeStatusIfRequired(remoteId: String, site: AuthSite): Boolean {
        Sawyer.safe.d(TAG, "Remove status for site[${site.siteName}] ")
        return run {
            var shouldRemoveFinalErrorStatus = false
            val uniqueId = remoteId + site.cloudId
            synchronized(siteStatusStateLock) {
                val newHashMap = HashMap(siteJoiningStatusProducer.value)
                val currentStatus = newHashMap[uniqueId]

                if (currentStatus != null &&
                    (
                        currentStatus is SiteJoiningStatus.SiteJoiningError ||
                            currentStatus is SiteJoiningStatus.TrackingError
                        )
                ) {
                    shouldRemoveFinalErrorStatus = true
                }
                if (shouldRemoveFinalErrorStatus) {
                    requestSet.remove(uniqueId)
                    newHashMap.remove(uniqueId)
                    // Emitted only when something changed; subscribers filtering on this key
                    // receive nothing from it, since the key is gone.
                    siteJoiningStatusProducer.onNext(newHashMap)
                }
                shouldRemoveFinalErrorStatus
            }
        }
    }

    private fun addSiteTrackingSubscription(subscription: SiteJoiningSubscription) {
        Sawyer.safe.d(TAG, "adding subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.add(subscription)
        }
    }

    private fun removeSiteTrackingSubscription(subscription: SiteJoiningSubscription) {
        Sawyer.safe.d(TAG, "removing subscription $subscription")
        synchronized(activeSubscriptionAccessLock) { activeSubscriptions.remove(subscription) }
    }

    // Runs the first task if someone is subscribed to this site's status, the second one otherwise
    private fun <T> doPerSiteSubscriptionAvailability(
        site: AuthSite,
        subscriptionAvailableTask: () -> T? = { null },
        subscriptionUnAvailableTask: () -> T? = { null }
    ): T? {
        // The task is chosen under the lock but run after the lock is released, so a slow task
        // such as posting a notification does not hold up subscribe or unsubscribe. Sites match by
        // cloud id only, regardless of account.
        val taskToExecute =
            synchronized(activeSubscriptionAccessLock) {
                activeSubscriptions.any { subscription ->
                    subscription.authSite.cloudId == site.cloudId
                }.let { isSubscriptionAvailable ->
                    if (isSubscriptionAvailable) {
                        Sawyer.safe.d(TAG, "doPerSiteSubscriptionAvailability subscriptionAvailableTask ")
                        subscriptionAvailableTask
                    } else {
                        Sawyer.safe.d(TAG, "doPerSiteSubscriptionAvailability subscriptionUnAvailableTask")
                        subscriptionUnAvailableTask
                    }
                }
            }
        return taskToExecute.invoke()
    }

    /**
     * Posts the site-ready notification with the site URL in its extras and a tag derived from the
     * site, and returns the id the notification service assigned, which is stored on the site and
     * later used by dismissNotificationIfAnyForSite.
     */
    internal fun showSiteJoinedNotification(site: AuthSite): Int {
        Sawyer.safe.d(
            TAG,
            "Showing notification for site ${site.siteName}"
        )
        val bundle = Bundle()
        bundle.putString("SITE_IS_READY_NOTIFICATION_URL_KEY", site.url)
        val title = context.getString(R.string.auth_site_created_notification_title)
        val description = context.getString(
            R.string.auth_site_created_notification_desc,
            site.siteName
        )
        return atlassianNotificationService.showNotification(
            AtlassianNotification(
                title,
                description,
                bundle,
                AuthNotificationType.SiteIsReadyNotification,
                getNotificationTag(site)
            )
        )
    }

    /**
     * Persisted in AuthInternalSettings so the constructor can tell whether a job was registered
     * in an earlier run.
     */
    private fun isJobScheduled() = authInternalSettings.joinSiteTrackerJobScheduledFlag

    private fun setJobScheduled(scheduled: Boolean) {
        authInternalSettings.joinSiteTrackerJobScheduledFlag = scheduled
    }

    /**
     * Registers a job repeating every 24 hours (86,400,000 ms) that only runs with a network
     * connection; the flag is set after the scheduling call returns.
     */
    private fun scheduleJoinableSiteJob(existingJobPolicy: ExistingJobPolicy) {
        jobScheduler.scheduleRecurrent(
            JOB_IDENTIFIER,
            TimeUnit.HOURS.toMillis(24),
            constraints = JobConstraints(
                networkType = NetworkType.CONNECTED
            ),
            existingJobPolicy = existingJobPolicy
        ) {
            Sawyer.safe.d(TAG, "onStartJob called")
            // Blocks until site joining completes; null means it completed without error
            if (getJoinableSiteCompletedNotifier().get() == null) {
                Sawyer.safe.d(TAG, "Notifying JobCompletedNotifier about job completion")
            } else {
                Sawyer.safe.d(TAG, "Error while fetching the notifier")
            }
        }
        setJobScheduled(true)
        Sawyer.safe.d(TAG, "Site tracker job Scheduled")
    }

    /**
     * Reached when the last tracked site succeeds; clearing the flag makes the next non-empty
     * batch schedule again with REPLACE.
     */
    internal fun cancelJoinableSiteJob() {
        jobScheduler.cancel(JOB_IDENTIFIER)
        setJobScheduled(false)
        Sawyer.safe.d(TAG, "Site tracker job Canceled")
    }

    /**
     * Completes when siteJoiningCompletionStatus completes; a subscriber arriving after that
     * completes at once.
     */
    override fun getJoinableSiteCompletedNotifier(): Completable {
        return siteJoiningCompletionStatus.toCompletable()
    }

    /**
     * Returns whether a stale final error was just cleared for this site, paired with a stream of
     * that site's statuses. The clearing runs at call time, before the stream is built, so the
     * stream starts from a map without that error. Subscribing registers the site in
     * activeSubscriptions, which suppresses its local notification, and unsubscribing removes it.
     */
    override fun getSiteJoiningStatus(
        remoteId: String,
        site: AuthSite
    ): Pair<Boolean, Observable<SiteJoiningStatus>> {
        return removeStatusIfRequired(remoteId, site) to run {
            val uniqueId = remoteId + site.cloudId
            val subscription = SiteJoiningSubscription(site)
            siteJoiningStatusConsumer
                .filter { it.containsKey(uniqueId) }
                .map { it[uniqueId]!! }
                .doOnSubscribe {
                    addSiteTrackingSubscription(subscription)
                }
                .doOnUnsubscribe {
                    removeSiteTrackingSubscription(subscription)
                }
        }
    }

    override fun dismissNotificationIfAnyForSite(site: AuthSite) {
        // A notification id of 0 is treated as no notification having been stored for the site.
        if (site.notificationId != 0) {
            atlassianNotificationService.hideNotification(
                site.notificationId,
                getNotificationTag(site)
            )
        } else {
            Sawyer.safe.d(TAG, "Could not find any notification for site[${site.siteName}]")
        }
    }

    companion object {
        /**
         * Upper bound of the range zipped with retry errors in retryInError.
         */
        private const val MAX_NO_OF_RETRIES = 20
        private const val TRACKING_WAIT_TIME_IN_SECONDS = 10L
        private const val TAG = "JoinableSiteTracker"
        /**
         * Identifies the recurrent job for both scheduleRecurrent and cancel.
         */
        private const val JOB_IDENTIFIER =
            "com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker.job"
    }
}
