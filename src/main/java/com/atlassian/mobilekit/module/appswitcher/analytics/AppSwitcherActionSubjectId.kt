/*
 * Defines the subject ids that tell app switcher UI events apart.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherActionSubjectId(val subjectId: String) {
    NONE("none"),
    SWITCH_TO("switchTo"),
    DISCOVER("discover"),
    CANCEL_APP_SWITCHER("cancelAppSwitcher")
}
