/*
 * Handles Firebase push messages for one site: a message needs a notification payload and a
 * registration id list, and each id in the list is checked against the current account before the
 * payload is parsed and shown. Control runs from onMessageReceived through registrationIds and
 * shouldDisplayPush, and each validity result then goes to onMessageReceiveSuccess. The logging
 * calls go to the delegated PushTrackEventLogger and PushExperienceDelegate. The Gson instance is
 * built from the site's base URL, so URL and picture fields in a payload are read against that
 * site.
 */
package com.atlassian.android.confluence.core.push

import android.annotation.SuppressLint

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger
import com.atlassian.android.confluence.core.notification.NotificationManager
import com.atlassian.android.confluence.core.notification.NotificationType
import com.atlassian.android.confluence.core.push.data.JsonPushNotification
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.data.toModel
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider
import com.atlassian.mobile.confluence.rest.model.picture.RestPicture
import com.atlassian.mobile.confluence.rest.model.picture.RestPictureTypeAdapter
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrlTypeAdapter
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observable

import org.joda.time.DateTime

/**
 * Splits the registration id list; it is compiled as a regex, and a comma has no special regex
 * meaning.
 */
private const val REGISTRATION_ID_LIST_DELIMITER = ","

/**
 * Data-map key whose value holds one or more comma-separated registration ids.
 */
private const val REGISTRATION_ID = "registrationId"

private const val KEY_NOTIFICATION = "notification"

private const val NOTIFICATION_ACCOUNT_MISMATCH = "Push Notification is for a different Account"

/**
 * True whenever the key is present, whatever its value.
 */
private val RemoteMessage.hasNotification
    get() = data.containsKey(KEY_NOTIFICATION)

private val RemoteMessage.registrationId
    get() = data[REGISTRATION_ID]

/**
 * Handles push notifications received as [RemoteMessage]s for an account.
 */
class AccountScopedPushReceiverService(
    site: Site,
    pushExperienceDelegate: PushExperienceDelegate,
    pushTrackEventLogger: PushTrackEventLogger,
    private val notificationManager: NotificationManager,
    private val registrationProvider: RegistrationProvider,
    private val errorDispatcher: ErrorDispatcher
) : PushTrackEventLogger by pushTrackEventLogger,
    PushExperienceDelegate by pushExperienceDelegate {

    /**
     * Built once per service instance; the URL and picture adapters take the site's base URL, so
     * parsing depends on which site this service was created for.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
        .registerTypeAdapter(RestConnieUrl::class.java, RestConnieUrlTypeAdapter(site.baseUrl))
        .registerTypeAdapter(RestPicture::class.java, RestPictureTypeAdapter(site.baseUrl))
        .create()

    /**
     * Called when message is received.
     */
    @SuppressLint("RxLeakedSubscription")
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification payload is logged as a failure and nothing is shown.
        if (remoteMessage.hasNotification) {
            val validRegistrationId = remoteMessage.registrationId

            // A null id and an empty id both count as missing.
            if (validRegistrationId.isNullOrEmpty()) {
                logPushReceivedExperienceFailed(MissingRegistrationIdException)
            } else {
                // Each id is checked on its own and each result reaches onNext. For example, "a,b"
                // with only "a" valid shows the notification once and logs one invalid-account
                // failure. Any error from a check ends the stream and is logged as an
                // account-mismatch abort.
                registrationIds(validRegistrationId)
                    // Check each registration id against the current account's registration
                    .flatMapSingle { shouldDisplayPush(it) }
                    .subscribeWithErrorHandling(errorDispatcher = errorDispatcher,
                        onError = {
                            logPushReceivedExperienceAbort(NOTIFICATION_ACCOUNT_MISMATCH)
                            it.dontShowSnackbar()
                        },
                        onNext = { onMessageReceiveSuccess(it, remoteMessage) })
            }
        } else {
            logPushReceivedExperienceFailed(NonDisplayableNotificationReceivedException)
        }
    }

    /**
     * For example, "a,b" emits "a" and then "b".
     */
    private fun registrationIds(validRegistrationId: String) =
        Observable.fromIterable(validRegistrationId.split(REGISTRATION_ID_LIST_DELIMITER.toRegex()))

    private fun shouldDisplayPush(registrationId: String) =
        registrationProvider.isValidRegistration(registrationId)

    /**
     * Converts our incoming [RemoteMessage] to a [PushNotification] and
     * displays the notification.
     */
    private fun onMessageReceiveSuccess(
        shouldDisplayNotification: Boolean,
        remoteMessage: RemoteMessage
    ) {
        // The flag is the validity result for a single registration id, not for the whole message.
        if (shouldDisplayNotification) {
            // The payload is a JSON string parsed with the site-aware Gson built above.
            val jsonPushNotification = gson.fromJson(
                remoteMessage.data[KEY_NOTIFICATION],
                JsonPushNotification::class.java
            )
            val pushNotification = jsonPushNotification.toModel()
            // When toModel yields null, nothing is logged and no notification is posted.
            if (pushNotification != null) {
                logPushReceivedEvent(pushNotification)
                notificationManager.notify(pushNotification, NotificationType.PUSH)
            }
        } else {
            logPushReceivedExperienceFailed(PushReceivedOnInvalidAccountStateException)
        }
    }
}
