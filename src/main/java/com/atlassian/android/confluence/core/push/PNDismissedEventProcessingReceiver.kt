/*
 * Receives the broadcast sent when a push notification is dismissed and passes its intent to the
 * dismiss-processing use case. The receiver also gives the use case two dependency resolvers. One
 * promotes to the app component scope and yields app-scoped dismiss deps. The other promotes to
 * the account component scope and yields site-scoped deps. Each resolver reports a failed
 * promotion through the error callback it is given.
 */
package com.atlassian.android.confluence.core.push

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.app.confluenceComponentResolver
import com.atlassian.android.confluence.core.push.usecase.PushNotificationDismissEventProcessorUseCase
import com.atlassian.mobilekit.appchrome.promoteToScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class PNDismissedEventProcessingReceiver : BroadcastReceiver() {
    @SuppressLint("SyntheticAccessor")
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent carries no notification data, so it is logged and nothing is processed.
        if (intent == null) {
            Sawyer.safe.wtf("PNDismissedReceiver", null, "Unable to handle intent is null.")
            return
        }

        // Neither lambda runs here; each is handed to the use case as a callback.
        PushNotificationDismissEventProcessorUseCase.onPNDismissed(intent, appDepResolver = { onError, onDepsAvailble ->
            promoteToScope(
                resolver = confluenceComponentResolver,
                continuation = { scope -> onDepsAvailble(scope.get().appScopedPNDismissProcessorDeps) },
                error = onError
            )
        }) { onError, onDepsAvailble ->
            promoteToScope(
                resolver = accountComponentResolver,
                continuation = { scope -> onDepsAvailble(scope.get().siteScopedPNDismissProcessorDeps) },
                error = onError
            )
        }
    }
}
