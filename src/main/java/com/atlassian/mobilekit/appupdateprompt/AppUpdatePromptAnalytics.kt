/*
 * Logs button clicks on the app update prompt screens as UI analytics events. Each enum carries
 * the exact string sent to the tracker. TrackerImpl starts from a screen tracker for the page
 * name, fixes the action to clicked on a button subject, and sets the subject id the caller
 * passes.
 */
package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class AppUpdatePromptAnalytics {

    interface Tracker {
        fun logClick(page: PageNames, subjectId: ActionSubjectId)
    }

    enum class Action(val action: String) {
        CLICKED("clicked")
    }

    enum class ActionSubject(val subject: String) {
        BUTTON("button"), BACKGROUND("background")
    }

    enum class ActionSubjectId(val id: String) {
        UPDATE_BUTTON("updateButton"), ACKNOWLEDGE_BUTTON("acknowledgeButton"), LEARN_MORE_BUTTON("learnMoreButton")
    }

    enum class PageNames(val page: String) {
        REQUIRED_UPDATE_SCREEN("requiredUpdateScreen"), APP_OUTDATED_SCREEN("appOutdatedScreen")
    }

    class TrackerImpl(private val tracker: AtlassianAnalyticsTracking) : Tracker {

        override fun logClick(page: PageNames, subjectId: ActionSubjectId) {
            // For example, logClick(APP_OUTDATED_SCREEN, LEARN_MORE_BUTTON) logs "clicked" on
            // "button" with id "learnMoreButton" under screen "appOutdatedScreen".
            tracker.screenTracker(page.page).ui()
                    .action(Action.CLICKED.action, ActionSubject.BUTTON.subject)
                    .setSubjectId(subjectId.id)
                    .log()
        }
    }
}
