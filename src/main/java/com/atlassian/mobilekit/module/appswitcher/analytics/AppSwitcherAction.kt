/*
 * Defines the action names that analytics UI events report.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherAction(val action: String) {
    NONE("none"),
    CLICKED("clicked")
}
