package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.PushNotificationParser
import com.atlassian.android.confluence.core.push.data.network.PushNotificationParserResult
import com.google.firebase.messaging.RemoteMessage

private const val KEY_NOTIFICATION = "notification"

private const val KEY_REGISTRATION_ID = "registrationId"

private const val REGISTRATION_ID_DELIMITER = ","

/**
 * Checks that a received message carries a notification for one of this device's registrations
 * and parses it with the site's parser.
 */
class PushNotificationValidator internal constructor(
    private val pushNotificationParser: PushNotificationParser,
    private val pushRegistrationDao: CoroutinePushRegistrationEntityDao
) {

    /**
     * The registration id entry may hold several comma-separated ids. The first one that is
     * stored and not dirty is used; a stored but dirty one makes the message inactive, and none
     * stored makes it invalid.
     */
    suspend fun validateRemoteMessage(message: RemoteMessage): PNValidationResult {
        val notificationJson = message.data[KEY_NOTIFICATION]
            ?: return PNValidationResult.NoNotificationKeyInDataPayloadFailure
        val registrationIds = message.data[KEY_REGISTRATION_ID]
            ?: return PNValidationResult.NoRegistrationIdKeyInDataPayloadFailure

        val registrations = registrationIds.split(REGISTRATION_ID_DELIMITER)
            .filter { it.isNotEmpty() }
            .mapNotNull { pushRegistrationDao.getRegistration(it) }
        val activeRegistration = registrations.firstOrNull { !it.dirty }
            ?: return if (registrations.isEmpty()) {
                PNValidationResult.InvalidRegistrationIdFailure(registrationIds, notificationJson)
            } else {
                PNValidationResult.InactiveRegistrationIdFailure(registrations.first().registrationId, notificationJson)
            }

        return when (val parsed = pushNotificationParser.parsePushNotification(notificationJson)) {
            is PushNotificationParserResult.Parsed -> PNValidationResult.Successful(
                registrationId = activeRegistration.registrationId,
                notificationJson = notificationJson,
                notification = parsed.notification,
                missingPNDataError = null
            )
            is PushNotificationParserResult.Failed -> PNValidationResult.ParsingFailure(activeRegistration.registrationId, parsed.e)
        }
    }
}
