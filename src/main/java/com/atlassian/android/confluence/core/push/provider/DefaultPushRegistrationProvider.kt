/*
 * Registers this device's FCM token with the push server for the current account and site, and
 * records the result in the local registration database. register() first deletes any dirty row
 * for that account and site, then fetches the token and hands it to registerAndUpdateDb, which
 * waits for the server's registration id before writing a clean entity. registerIfNotAlready()
 * skips all of this when an active registration row already exists. Failures come back as
 * PushRegistrationResult values rather than exceptions, except coroutine cancellation.
 */
package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await

@AccountScope
class DefaultPushRegistrationProvider(
    private val registrationEntityUniqueKeyProvider: PushRegistrationDbUniqueKeyProvider,
    private val dao: CoroutinePushRegistrationEntityDao,
    private val client: RestPushNotificationClient,
    private val tokenProvider: FirebaseTokenProvider
) : PushRegistrationProvider {

    private suspend fun registerAndUpdateDb(token: String) {
        // await suspends until the Rx call emits the registration id; if the call errors it throws
        // here, so the DAO write below never runs.
        val registrationId = client.register(token).await()
        // The account id and site URL come from the same unique key that register and
        // registerIfNotAlready use for their DAO queries, so the saved row matches what those
        // queries look up.
        val registrationEntity = PushRegistrationEntity(
            registrationId,
            registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.accountId,
            dirty = false,
            token = token,
            restUrl = registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.siteRegistrationBaseUrl
        )
        dao.addOrReplaceRegistrationAndMarkOthersDirty(registrationEntity)
    }

    /***
     * Deletes the dirty registration of this account and site, then fetches the FCM token and, if it was
     * retrieved, registers it and stores the registration in the DB, marking the others dirty.
     *
     * If registration fails with an exception no DB mutation for the new registration occurs.
     *
     * @return [PushRegistrationResult]
     */
    override suspend fun register(): PushRegistrationResult {
        val accountId = registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.accountId
        val siteRegistrationBaseUrl =
            registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.siteRegistrationBaseUrl
        // The delete runs before the token fetch, so it happens even when token retrieval or
        // registration later fails.
        dao.deleteRegistrationIfDirty(accountId, siteRegistrationBaseUrl)
        return when (val fcmToken = tokenProvider.retrieveToken()) {
            is FCMToken -> try {
                registerAndUpdateDb(fcmToken.token)
                Successful
            } catch (e: Exception) {
                // Rethrown so that cancelling the calling coroutine stops it instead of being
                // reported as a RegistrationFailure.
                if (e is CancellationException) {
                    throw e
                }
                RegistrationFailure(e)
            }
            is FCMTokenFetchFailure -> TokenRetrievalFailure(fcmToken)
        }
    }

    override suspend fun registerIfNotAlready(): PushRegistrationResult {
        val accountId = registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.accountId
        val siteRegistrationBaseUrl =
            registrationEntityUniqueKeyProvider.pushRegistrationDbUniqueKey.siteRegistrationBaseUrl
        // Any non-null active row maps to Successful with no network call; null falls through to a
        // full register().
        return dao.getActiveRegistration(accountId, siteRegistrationBaseUrl)?.let { Successful }
            ?: register()
    }
}
