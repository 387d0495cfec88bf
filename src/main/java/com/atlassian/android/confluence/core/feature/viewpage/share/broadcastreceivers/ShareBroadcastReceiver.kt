/*
 * Logs which app the user picked in the native share sheet. Before the sheet opens, the caller
 * stamps the intent with page, origin, restriction flag and opening time via putExtras. When the
 * system broadcasts the chosen component, onReceive resolves the account scope and injects the
 * logger, then handleReceive logs the event with the time spent in the sheet. Incomplete extras
 * leave a breadcrumb instead, and a scope failure is reported through handleReceiveError.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger
import com.atlassian.mobilekit.appchrome.promoteToScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

private const val TAG = "ShareBroadcastReceiver"

/**
 * Receives the broadcast sent when an app is chosen in the native share sheet so that we can log
 * an analytics event. The intent should be populated via [putExtras] before being sent.
 */
class ShareBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val PAGE_ID = "pageId"
        const val ORIGIN_ID = "originId"
        private const val IS_CONTENT_RESTRICTED = "isContentRestricted"
        private const val NATIVE_SHARE_SHEET_OPENED_TIME = "nativeShareSheetOpenedTime"

        /**
         * The timestamp defaults to the moment of this call, so the logged duration runs from here
         * until the broadcast arrives.
         */
        fun putExtras(
            intent: Intent,
            pageId: Long,
            originId: String,
            isContentRestricted: Boolean?,
            currentTimeInMs: Long = System.currentTimeMillis()
        ) {
            intent.putExtra(PAGE_ID, pageId)
            intent.putExtra(ORIGIN_ID, originId)
            intent.putExtra(NATIVE_SHARE_SHEET_OPENED_TIME, currentTimeInMs)
            intent.putExtra(IS_CONTENT_RESTRICTED, isContentRestricted)
        }
    }

    @Inject
    lateinit var shareEventLogger: ShareEventLogger

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection must finish before handleReceive, because reading the lateinit
        // shareEventLogger any earlier would throw.
        promoteToScope(
            accountComponentResolver,
            { scope ->
                scope.get().inject(this)
                handleReceive(intent)
            },
            { handleReceiveError(it) }
        )
    }

    fun handleReceive(intent: Intent?) {
        val extras = intent?.extras

        val chosenComponent =
            extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName

        // Without a chosen component the method returns at once, logging nothing and leaving no
        // breadcrumb.
        val appOrigin = chosenComponent?.className ?: return
        var valuesPresent = true

        // The as? cast yields null when a key is absent or holds another type.
        val pageId = extras?.get(PAGE_ID) as? Long
        val originId = extras?.get(ORIGIN_ID) as? String
        val isContentRestricted = extras?.get(IS_CONTENT_RESTRICTED) as? Boolean

        // For example, if the sheet opened at 1,000 ms and the broadcast arrives at 4,500 ms,
        // duration is 3,500. A missing timestamp makes it null.
        val duration: Long? = {
            val nativeShareSheetStarted = extras?.get(NATIVE_SHARE_SHEET_OPENED_TIME) as? Long
            nativeShareSheetStarted?.let { currentTimeInMs() - nativeShareSheetStarted }
        }()

        // The event needs only these three values, so a null isContentRestricted is still logged.
        if (pageId != null && originId != null && duration != null) {
            shareEventLogger.logAppSelectedInNativeShareSheetEvent(
                pageId,
                originId,
                duration,
                appOrigin,
                isContentRestricted
            )
        } else {
            valuesPresent = false
        }

        if (!valuesPresent) dropBreadcrumb(pageId, originId, duration)
    }

    private fun handleReceiveError(throwable: Throwable) {
        Sawyer.unsafe.wtf(
            TAG,
            throwable,
            "Unable to receive share, cannot obtain user scope. Received error of" +
                " type ${throwable.javaClass}"
        )
    }

    /**
     * Numbers are turned into strings for the breadcrumb, and missing values stay null.
     */
    private fun dropBreadcrumb(pageId: Long?, originId: String?, duration: Long?) {
        Sawyer.safe.recordBreadcrumb("Arguments received by ShareBroadcastReceiver", mapOf(
            "pageId" to pageId?.toString(),
            "originId" to originId,
            "duration" to duration?.toString()
        ))
    }

    /**
     * This is wall-clock time, so a clock change while the sheet is open can make duration
     * negative.
     */
    fun currentTimeInMs() = System.currentTimeMillis()
}
