/*
 * The kinds of rows in the app switcher list, each with a fixed integer value.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

enum class ItemType(val value: Int) {
    INSTALLED_ATLASSIAN_APP(0),
    NOT_INSTALLED_ATLASSIAN_APP(1),
    SWITCH_APPS_SECTION(2),
    DISCOVER_MORE_SECTION(3)
}
