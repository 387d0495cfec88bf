/*
 * Session-tracking contract: a session is marked by how it was launched and started, then ended.
 */
package com.atlassian.android.confluence

import com.atlassian.mobilekit.module.timedevents.PendingTimedEvent

interface AppSessionTracker {

    fun newLaunchIntent(launchIntent: LaunchIntent, task: String)

    fun coldStart(event: PendingTimedEvent)

    fun hotStart(event: PendingTimedEvent)

    fun endSession()
}
