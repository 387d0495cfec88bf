package com.atlassian.mobilekit.module.featureflags.tracker

/**
 * Tells whether the app is in the foreground, which the flag fetches report.
 */
internal interface ApplicationStateTracker {
    val applicationState: ApplicationState
}
