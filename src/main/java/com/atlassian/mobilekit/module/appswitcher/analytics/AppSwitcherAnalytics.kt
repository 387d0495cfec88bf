/*
 * Turns an AppSwitcherEvent into a call on the anonymous tracker, under the screen name taken from
 * the event. The event type picks the path. A SCREEN event logs only the attributes, with empty
 * tags. A UI event builds a ui action from the action and subject strings, adds the subject id and
 * attributes, and logs it with empty tags. The class is open, and so is trackEvent, so another
 * class can override it.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

open class AppSwitcherAnalytics(private val tracker: AtlassianAnonymousTracking) {

    internal open fun trackEvent(appSwitcherEvent: AppSwitcherEvent) {
        with(tracker.screenTracker(appSwitcherEvent.screen.screen)) {
            when (appSwitcherEvent.eventType) {
                // The attributes are passed on cast as a MutableMap, which is the type
                // setAttributesAndTags receives here.
                AppSwitcherEventType.SCREEN -> this.setAttributesAndTags(appSwitcherEvent.attributes as MutableMap<String, Any>, listOf()).log()
                AppSwitcherEventType.UI -> this.ui().action(appSwitcherEvent.action.action, appSwitcherEvent.actionSubject.subject)
                    .setSubjectId(appSwitcherEvent.actionSubjectId.subjectId)
                    .setAttributes(appSwitcherEvent.attributes)
                    .setTags(listOf())
                    .log()
            }
        }
    }
}
