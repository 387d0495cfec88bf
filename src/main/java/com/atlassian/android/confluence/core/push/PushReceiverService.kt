package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.app.confluenceComponentResolver
import com.atlassian.mobilekit.appchrome.promoteToScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase Messaging mechanism for listening to remote push notifications from the server
 */
class PushReceiverService : FirebaseMessagingService() {

    /**
     * This is called when a message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        logBreadcrumb("onMessageReceived() push message received")

        // The message id serves as the scope id for both promotions of one push. Without the app
        // scope, the push experience cannot be timed, so the push is dropped with only a
        // breadcrumb.
        promoteToScope(
            startInput = remoteMessage.messageId,
            resolver = confluenceComponentResolver,
            continuation = { scope ->
                checkAccountScopeOnMessageReceived(remoteMessage, scope.get().pushExperienceDelegate)
            },
            error = {
                logBreadcrumb("Can't get the confluence scope.")
            }
        )
    }

    private fun checkAccountScopeOnMessageReceived(
        remoteMessage: RemoteMessage,
        pushExperienceDelegate: PushExperienceDelegate
    ) {
        // Log performance for push received to notification displayed / aborted / error
        pushExperienceDelegate.logPushReceivedExperienceStart()

        // This starts after the timer does, so a missing account records an abort instead of
        // leaving the experience open.
        promoteToScope(
            startInput = remoteMessage.messageId,
            resolver = accountComponentResolver,
            continuation = { scope ->
                scope.get().pushReceiverService.onMessageReceived(remoteMessage)
            },
            error = {
                handleMessageError(pushExperienceDelegate)
            }
        )
    }

    /**
     * Triggers a push registration within the account scope when a new token is issued.
     *
     * @param token instance ID token
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Sawyer.safe.i("PushReceiverService", "onNewToken() triggering registration")

        // The token serves as the scope id. Registration needs the account scope; any failure goes
        // to handleRegistrationError.
        promoteToScope(
            startInput = token,
            resolver = accountComponentResolver,
            continuation = { scope ->
                scope.get().registrationServiceDelegate.register()
            },
                    error = this::handleRegistrationError
        )
    }

    private fun handleRegistrationError(throwable: Throwable) {
        logBreadcrumb(
            "Unable to register for push notifications",
            mapOf("error" to throwable.javaClass.name)
        )

        // Failures flagged by shouldIgnoreRegistrationError stay as a breadcrumb; all others are
        // reported through wtf.
        if (!throwable.shouldIgnoreRegistrationError) {
            // No account scope could be obtained
            Sawyer.unsafe.wtf("PushReceiverService", throwable, "Unable to register for PN, cannot obtain user scope. Received error of type ${throwable.javaClass}")
        }
    }

    private fun handleMessageError(pushExperienceDelegate: PushExperienceDelegate) {
        // This closes the experience started in checkAccountScopeOnMessageReceived.
        pushExperienceDelegate.logPushReceivedExperienceAbort("Logged in account unavailable")
        logBreadcrumb("push notification skipped as there is no logged in account")
    }
}

private fun logBreadcrumb(message: String, data: Map<String, String> = emptyMap()) =
    Sawyer.safe.recordBreadcrumb(message, data)

/**
 * Expected registration failures, such as a signed out account or a missing token, are not
 * reported as errors.
 */
private val Throwable.shouldIgnoreRegistrationError: Boolean
    get() = isExpectedRegistrationException(this)
