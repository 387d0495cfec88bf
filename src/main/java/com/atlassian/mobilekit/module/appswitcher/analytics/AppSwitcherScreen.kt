/*
 * Gives the screen name under which every app switcher event is tracked.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherScreen(val screen: String) {
    APP_SWITCHER_SCREEN("appSwitcherScreen")
}
