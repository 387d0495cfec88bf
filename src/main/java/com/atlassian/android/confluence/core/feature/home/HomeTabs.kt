/*
 * The four home screen tabs, each mapped to a bottom bar menu item in HomeTabHostRendererKt.
 */
package com.atlassian.android.confluence.core.feature.home

enum class HomeTabs {
    RECENT,
    TREE,
    STARRED,
    NOTIFICATIONS
}
