/*
 * Selects whether trackEvent logs a screen event or a UI action.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherEventType {
    SCREEN,
    UI,
}
