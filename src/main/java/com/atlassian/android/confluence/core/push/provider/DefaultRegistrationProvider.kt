package com.atlassian.android.confluence.core.push.provider

import android.annotation.SuppressLint

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.push.PushRegistrationAnalytics
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import com.atlassian.android.confluence.core.push.worker.isExpectedCleanupException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl

/**
 * This provider gets the Push Notification token for the user from firebase and does the registration of that token on the CCS.
 * It also has a method to un-register them.
 *
 * @param pushRegistrationDao DAO for push registration table persistence layer
 * @param pushNotificationClient For registering push
 * @param pushRegistrationAnalytics For registering analytics related to push token registrations
 * @param appPrefs For checking if migration needed
 * @param pushUnregisterClientFactory For un-registering push
 * @param siteConfig For remote flag
 * @param restUrl For specific site url
 */
class DefaultRegistrationProvider(
    private val accountId: String,
    private val pushRegistrationDao: PushRegistrationEntityDao,
    private val tokenProvider: TokenProvider,
    private val pushNotificationClient: RestPushNotificationClient,
    private val pushUnregisterClientFactory: RestPushUnregisterClientFactory,
    private val pushRegistrationAnalytics: PushRegistrationAnalytics,
    private val restUrl: HttpUrl,
    private val appPrefs: AppPrefs,
    private val siteConfig: SiteConfig
) : RegistrationProvider {

    /**
     * Marks invalid registrations as dirty
     */
    private val markInvalidRegistrationsDirty: Consumer<RegistrationDetails> = Consumer { registrationDetails ->
        pushRegistrationDao.markNonMatchingDirty(registrationDetails.accountId, getConditionalToken(registrationDetails))
    }

    /**
     * This will register the current app with notification token on the CCS
     */
    override fun register(): Single<String> {
        // The token is resolved into details first, then rows for other tokens are marked dirty,
        // and only then is an active registration reused or a new one made. This order keeps stale
        // rows from being returned as active.
        return tokenProvider.retrieveToken()
            .flatMap { token ->
                getRegistrationDetailsForToken(token)
            }.doOnSuccess { invalidRegistrationDetail ->
                markInvalidRegistrationsDirty.accept(invalidRegistrationDetail)
            }.flatMap { registrationDetails ->
                getRegistrationId(registrationDetails)
            }
    }

    /**
     * Get a conditional token depending on whether registration needs migrated or not.
     */
    private fun getConditionalToken(registrationDetails: RegistrationDetails) =
        if (registrationDetails.needsMigration) {
            ""
        } else {
            // Outside migration, rows holding the current token stay clean and only rows with
            // other tokens are marked dirty.
            registrationDetails.token
        }

    /**
     * Will take the token and attempts to get the current valid [PushRegistrationEntity] in the dao table
     * If there isn't one, it makes a call to register on the CCS.
     */
    private fun getRegistrationId(registrationDetails: RegistrationDetails): Single<String> {
        // An active row for this account and site URL is reused. Only when none exists is a new
        // registration made on the CCS.
        return pushRegistrationDao.getActiveRegistration(registrationDetails.accountId, restUrl.toString())
            .map { pushRegistration ->
                pushRegistration.registrationId
            }.switchIfEmpty(register(registrationDetails))
    }

    /**
     * If we have migrated, it will always be a [RegistrationDetails] that does not require migration.
     * If we are migrating, it will check to see if we are migrating to a single region,
     *  if we are then the details require migration.
     *  if not, wait one second and check the flag again.
     */
    @SuppressLint("RxDefaultScheduler")
    private fun getRegistrationDetailsForToken(token: String): Single<RegistrationDetails> {
        // The local completion flag is checked first, so once set, the remote single-region flag
        // is never consulted again.
        return when {
            appPrefs.pushRegistrationMigrationCompleted -> getRegistrationDetails(token)
            siteConfig.pushRegistrationMigrationToSingleRegion -> getRegistrationDetails(token, needsMigration = true)
            else -> Single.timer(1, TimeUnit.SECONDS).flatMap {
                if (siteConfig.pushRegistrationMigrationToSingleRegion) {
                    getRegistrationDetails(token, needsMigration = true)
                } else {
                    getRegistrationDetails(token)
                }
            }
        }
    }

    private fun getRegistrationDetails(
        token: String,
        needsMigration: Boolean = false
    ) = Single.just(
        RegistrationDetails(accountId, restUrl, token, needsMigration)
    )

    /**
     * Errors are logged and still passed to the caller. Nothing is saved on failure.
     */
    private fun register(registrationDetails: RegistrationDetails): Single<String> {
        return pushNotificationClient.register(registrationDetails.token)
            .doOnError {
                pushRegistrationAnalytics.logPushRegistrationFailed()
            }
            .doOnSuccess {
                pushRegistrationDao.save(
                    getPushRegistrationEntry(it, registrationDetails.token))
                // Set only after a successful save, so a failed attempt repeats the migration
                // check next time.
                appPrefs.pushRegistrationMigrationCompleted = true
                pushRegistrationAnalytics.logPushRegistrationSucceeded()
            }
    }

    /**
     * New entries are stored as not dirty, so they count as active and valid.
     */
    private fun getPushRegistrationEntry(registrationId: String, firebaseToken: String) =
        PushRegistrationEntity(registrationId, accountId, false, firebaseToken, restUrl.toString())

    /**
     * Take out the registration from the DB and then unregister from push.
     */
    override fun unregister(): Completable {
        // With no active registration, the Maybe is empty and this completes without calling the
        // server.
        return pushRegistrationDao.getActiveRegistration(accountId, restUrl.toString())
            .flatMapCompletable { registration -> unRegisterFromPush(registration) }
    }

    /**
     * The row is marked dirty before the network call, so isValidRegistration returns false for it
     * even if unregistering fails.
     */
    private fun unRegisterFromPush(registration: PushRegistrationEntity) =
        pushRegistrationDao.markDirty(registration.registrationId).andThen(
        pushUnregisterClientFactory.build(registration.restUrl)
            .unregister(registration.registrationId)
            .doOnComplete {
                pushRegistrationAnalytics.logPushDeRegistrationSucceeded()
            }
            .andThen(deleteRegistration(registration.registrationId))
            .doOnError {
                pushRegistrationAnalytics.logPushDeRegistrationFailed()
            }.onErrorResumeNext {
                when {
                    // For expected cleanup errors the local row is deleted anyway, but the error
                    // is still emitted to the caller.
                    isExpectedCleanupException(it) -> {
                        deleteRegistration(registration.registrationId)
                            .andThen(Completable.error(it))
                    }
                    else -> {
                        // Other errors leave the row in place, already marked dirty.
                        Completable.error(it)
                    }
                }
            })

    private fun deleteRegistration(registrationId: String) =
        pushRegistrationDao.deleteRegistration(registrationId)

    /**
     * Checks if the registration id for a site is still active.
     */
    override fun isValidRegistration(registrationId: String): Single<Boolean> {
        // An unknown id and a dirty row both count as invalid.
        return pushRegistrationDao.getRegistration(registrationId)
            .map { pushRegistration ->
                !pushRegistration.dirty
            }.defaultIfEmpty(false).toSingle()
    }

    /**
     * Groups together a list of details required to register a push notification token for an account.
     */
    private data class RegistrationDetails(
        val accountId: String,
        val restUrl: HttpUrl,
        val token: String,
        val needsMigration: Boolean
    )
}
