package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.push.data.PushNotification

/**
 * This entity resembles a result of Push Notification validation / processing. The main purpose
 * is to pass the PN payload along with previously detected problems or/and retrieved data back for further
 * processing.
 */
sealed class PNValidationResult {
    /**
     * A successful validation. [missingPNDataError] is set when the notification could be processed
     * but some of its expected data is missing.
     */
    data class Successful(
        val registrationId: String,
        val notificationJson: String,
        val notification: PushNotification,
        val missingPNDataError: MissingPNDataError?
    ) : PNValidationResult()

    /**
     * The payload lacks the notification key, so no notification can be read.
     */
    object NoNotificationKeyInDataPayloadFailure : PNValidationResult()

    object NoRegistrationIdKeyInDataPayloadFailure : PNValidationResult()

    /**
     * Invalid and inactive ids both keep the raw payload JSON next to the registration id.
     */
    data class InvalidRegistrationIdFailure(val registrationId: String, val notificationPayloadJson: String) : PNValidationResult()

    data class InactiveRegistrationIdFailure(val registrationId: String, val notificationPayloadJson: String) : PNValidationResult()

    /**
     * Keeps the registration id that was read before parsing threw.
     */
    data class ParsingFailure(val registrationId: String, val e: Exception) : PNValidationResult()
}
