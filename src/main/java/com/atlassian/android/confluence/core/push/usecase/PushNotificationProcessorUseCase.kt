/*
 * Handles an incoming Firebase push message by resolving dependencies in two nested stages: the
 * app-scoped resolver runs first, and only inside its block are the message-received experience
 * started and the site-scoped resolver called. Within the site scope, a coroutine validates the
 * message and either presents the resulting notification or sends each validation failure to its
 * own handler. Exceptions thrown while resolving either scope go to the matching resolver
 * exception handler passed in by reference. Exceptions raised inside the launched coroutine go to
 * the handler built from errorDispatcher instead.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.push.MissingPNDataError
import com.atlassian.android.confluence.core.push.PNValidationResult
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch

internal object PushNotificationProcessorUseCase {

    fun onNewMessageReceived(
        message: RemoteMessage,
        appDepResolver: (exeptionHandler: (exception: Throwable) -> Unit, block: AppScopedPNProcessorDeps.() -> Unit) -> Unit,
        siteDepResolver: (exceptionHandler: (exception: Throwable) -> Unit, block: SiteScopedPNProcessorDeps.() -> Unit) -> Unit
    ) {
        appDepResolver(
            ::handleAppScopeResolverException
        ) {
            // Called with the app-scoped receiver before the site resolver is invoked, so it does
            // not wait on site dependencies.
            startMessageReceivedExperience(message, this)

            siteDepResolver(::handleSiteScopeResolverException) {
                // The context joins the exception handler made from errorDispatcher with
                // dispatcher, so failures during validation or presentation reach that handler
                // instead of the resolver's.
                coroutineScope.launch(appScopedDeps.errorDispatcher.toExceptionHandler() + dispatcher) {
                    // Inside launch, this is the CoroutineScope, so the labelled this is needed to
                    // pass the site-scoped deps.
                    processMessage(message, this@siteDepResolver)
                }
            }
        }
    }

    private suspend fun processMessage(
        message: RemoteMessage,
        dep: SiteScopedPNProcessorDeps
    ) {
        val result = dep.pnValidator.validateRemoteMessage(message)

        when (result) {
            is PNValidationResult.Successful -> {
                logPushToBeShown(result.notification)
                // A missing-data error is reported but does not stop the notification;
                // presentation still follows.
                result.missingPNDataError?.let {
                    handleMissingDataFailure(it, result.registrationId, result.notificationJson)
                }
                dep.pnPresenter.presentPushNotification(result.notification)
            }
            is PNValidationResult.InactiveRegistrationIdFailure -> handleInActiveRegistrationIdFailure(result.registrationId)
            is PNValidationResult.InvalidRegistrationIdFailure -> handleInvalidRegistrationIdFailure(result.registrationId)
            PNValidationResult.NoRegistrationIdKeyInDataPayloadFailure -> handleNoRegistrationIdInDataPayloadFailure()
            PNValidationResult.NoNotificationKeyInDataPayloadFailure -> handleNoNotificationKeyInDataPayloadFailure()
            is PNValidationResult.ParsingFailure -> handleParsingFailure(result.registrationId, result.e)
        }
    }

    private fun logPushToBeShown(notification: PushNotification) {
        // log PN to be shown
    }

    private fun handleMissingDataFailure(
        missingPNDataError: MissingPNDataError,
        registrationId: String,
        notificationJson: String
    ) {
        // cover failure scenario
    }

    private fun handleParsingFailure(registrationId: String?, e: Exception) {
        // cover failure scenario
    }

    private fun handleNoNotificationKeyInDataPayloadFailure() {
        // cover failure scenario
    }

    private fun handleNoRegistrationIdInDataPayloadFailure() {
        // cover failure scenario
    }

    private fun handleInvalidRegistrationIdFailure(registrationId: String) {
        // cover failure scenario
    }

    private fun handleInActiveRegistrationIdFailure(registrationId: String) {
        // cover failure scenario
    }

    private fun handleSiteScopeResolverException(it: Throwable) {
        // cover failure scenario
    }

    private fun handleAppScopeResolverException(it: Throwable) {
        // cover failure scenario
    }

    internal fun startMessageReceivedExperience(
        message: RemoteMessage,
        dep: AppScopedPNProcessorDeps
    ) {
    }
}
