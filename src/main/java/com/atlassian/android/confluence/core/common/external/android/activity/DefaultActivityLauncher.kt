/*
 * ActivityLauncher that sends single intents to the logging Context extension, intent arrays to
 * Context.startActivities, and pending intents to PendingIntent.send.
 */
package com.atlassian.android.confluence.core.common.external.android.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class DefaultActivityLauncher : ActivityLauncher {

    override fun launchActivity(context: Context, intent: Intent) {
        context.launchActivity(intent)
    }

    override fun launchActivity(context: Context, intents: Array<Intent>) {
        // This path skips the logging extension, so array launches are not logged.
        context.startActivities(intents)
    }

    @Throws(PendingIntent.CanceledException::class)
    override fun startPendingIntent(pendingIntent: PendingIntent) {
        pendingIntent.send()
    }
}
