/*
 * Outcomes of a notifications experience, each paired with the string value that stands for it.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

enum class NotificationExperienceResult(val value: String) {
    NO_RESULT("NoResult"),
    SUCCESS("taskSuccess"),
    FAILED("taskFail"),
    ABORT("taskAbort")
}
