/*
 * Handles push notification action intents on IntentService's worker thread, one intent at a time.
 * A null intent is logged and dropped. Any other intent goes to
 * PushNotificationActionProcessorUseCase together with two resolvers. One resolver promotes the
 * intent to app scope through the Confluence component resolver, and the other to account scope
 * through the account component resolver. Each then passes the matching processor dependencies to
 * the use case's callback, or reports through onError if promotion fails.
 */
package com.atlassian.android.confluence.core.push

import android.app.IntentService
import android.content.Intent

import com.atlassian.android.confluence.core.app.getAccountComponentResolver
import com.atlassian.android.confluence.core.app.getConfluenceComponentResolver
import com.atlassian.android.confluence.core.push.usecase.PushNotificationActionProcessorUseCase
import com.atlassian.mobilekit.appchrome.promoteToScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class PNActionProcessingService : IntentService(PNActionProcessingService::class.java.simpleName) {
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            Sawyer.safe.wtf("PNActionProcessingService", null, "Unable to handle intent is null.")
            return
        }
        startUseCase(intent)
    }

    private fun startUseCase(intent: Intent) {
        // Neither resolver lambda runs unless the use case calls it.
        PushNotificationActionProcessorUseCase.onNewPNActionRequested(
            intent = intent,
            appDepResolver = { onError, onPNActionProcessorRequested ->
                promoteToScope(intent = intent,
                    resolver = getConfluenceComponentResolver(),
                    continuation = {
                        onPNActionProcessorRequested(it.get().appScopedPNActionProcessorDeps)
                    },
                    error = onError)
            },
            siteDepResolver = { onError, onPNActionProcessorRequested ->

                promoteToScope(intent = intent,
                    resolver = getAccountComponentResolver(),
                    continuation = {
                        onPNActionProcessorRequested(it.get().siteScopedPNActionProcessorDeps)
                    },
                    error = onError
                )
            })
    }
}
