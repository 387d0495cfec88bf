/*
 * Routes a Uri through an ordered list of dispatch options and hands the first intent stack
 * produced to the callback as an immutable PendingIntent. dispatch calls constructIntent, which
 * tries each option in array order and throws when none answers. On failure, dispatch reports it
 * to the callback and, if IntentUtils returns an intent, asks the callback to open the link in
 * another app.
 */
package com.atlassian.android.confluence.core.common.util.deeplink

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.confluence.core.common.util.android.IntentUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Delegate that dispatches [android.net.Uri] to desired routes.
 */
class DeepLinkDispatchDelegate(
    private val view: DeepLinkDispatchCallback,
    private val dispatchOptions: Array<DispatchOption>
) {

    fun dispatch(uri: Uri, appId: String, context: Context) {
        Sawyer.unsafe.d(TAG, "Link dispatch started, attempt to handle [%s]", uri)
        try {
            val pendingIntent = this.constructIntent(uri, context)
            view.startDeepLink(pendingIntent, uri)
        } catch (nullPointerException: NullPointerException) {
            view.showFailure()
            val intent = IntentUtils.openWithAnotherApp(uri, appId, context.packageManager)
            intent?.let { view.startIntent(it) }
        } catch (ex: IllegalArgumentException) {
            view.showFailure()
            val intent = IntentUtils.openWithAnotherApp(uri, appId, context.packageManager)
            intent?.let { view.startIntent(it) }
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun constructIntent(uri: Uri, context: Context): PendingIntent {
        // The first option that returns non-null wins, so later options are never consulted for
        // that Uri; an empty array falls straight through to the throw.
        dispatchOptions.forEach { dispatcher ->
            Sawyer.unsafe.d(TAG, "Attempting dispatch with [%s]", dispatcher)
            val pendingIntent = dispatcher.handleUri(context, uri)
            if (pendingIntent != null) {
                Sawyer.unsafe.d(TAG, "PendingIntent [%s] constructed", pendingIntent)
                // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent
                // has its extras replaced rather than a new one being created.
                return PendingIntent.getActivities(context, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }
        throw IllegalArgumentException("Uri was not handled by any dispatch option")
    }

    interface DeepLinkDispatchCallback {
        fun startDeepLink(deepLink: PendingIntent, uri: Uri)
        fun showFailure()
        fun startIntent(intent: Intent)
    }

    companion object {
        private val TAG = DeepLinkDispatchDelegate::class.java.simpleName
    }
}
