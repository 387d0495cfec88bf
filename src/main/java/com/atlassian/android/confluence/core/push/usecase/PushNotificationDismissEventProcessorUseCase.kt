/*
 * Handles a dismissed push notification Intent in a coroutine. Site-scoped dependencies are
 * resolved inside the app-scoped resolver's success callback. The launched job parses the intent,
 * passes the notification to the dismiss event handler, and sends each outcome to a private
 * callback.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.content.Intent
import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.push.PNDismissEventHandlerResult
import com.atlassian.android.confluence.core.push.provider.ParsePNDismissIntentResult
import kotlinx.coroutines.launch

object PushNotificationDismissEventProcessorUseCase {

    fun onPNDismissed(
        intent: Intent,
        appDepResolver: ResolveAppScopedDependencies,
        siteDepResolver: ResolverSiteDependencies
    ) {
        // The site resolver runs only after app-scoped resolution succeeds, and the resolved
        // app-scoped value is not read here.
        appDepResolver(::handleAppScopeResolverException) {
            // The job runs on the site-scoped deps' scope and dispatcher, with an exception
            // handler built from the app-scoped errorDispatcher added to its context.
            siteDepResolver(::handleSiteScopeResolverException) { deps ->
                deps.coroutineScope.launch(
                    deps.appScopedDeps.errorDispatcher.toExceptionHandler() + deps.dispatcher
                ) { processPNDismissEvent(intent, deps) }
            }
        }
    }

    private fun handleAppScopeResolverException(throwable: Throwable) {}

    private fun handleSiteScopeResolverException(throwable: Throwable) {}

    private suspend fun processPNDismissEvent(
        intent: Intent,
        deps: SiteScopedPNDismissEventProcessorDeps
    ) {
        // Because this when is used as an expression, it must cover every result case without an
        // else.
        when (val res = deps.intentProvider.parsePNDismissedReceiverIntent(intent)) {
            is ParsePNDismissIntentResult.Successful -> when (val result = deps.dismissEventHandler.onPushNotificationDismissed(res.pn)) {
                PNDismissEventHandlerResult.Successful -> onEventHandledSuccessfully()
                is PNDismissEventHandlerResult.Failed -> handleEventHandlingFailure(result.e)
            }
            ParsePNDismissIntentResult.NotificationUnAvailableFailure -> handleIntentParsingFailure(intent)
        }.exhaustive()
    }

    private fun handleEventHandlingFailure(e: Throwable) { }

    private fun handleIntentParsingFailure(intent: Intent) { }

    private fun onEventHandledSuccessfully() { }
}
