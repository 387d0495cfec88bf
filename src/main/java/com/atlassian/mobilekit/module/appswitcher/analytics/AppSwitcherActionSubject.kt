/*
 * Defines the action subject names that analytics UI events report.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherActionSubject(val subject: String) {
    NONE("none"),
    BUTTON("button")
}
