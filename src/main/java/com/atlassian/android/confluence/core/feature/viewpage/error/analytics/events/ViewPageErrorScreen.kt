/*
 * Defines the closed set of screen events for the view-page error states, each a singleton whose
 * name is the string reported as the screen.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

sealed class ViewPageErrorScreen : ScreenEvent {
    object UnableToFetchDataErrorScreen : ViewPageErrorScreen() {
        override val name = "unableToFetchDataErrorScreen"
    }

    object NoPagePermissionsErrorScreen : ViewPageErrorScreen() {
        override val name = "noPermissionsErrorScreen"
    }

    object PageRemovedErrorScreen : ViewPageErrorScreen() {
        override val name = "pageRemovedErrorScreen"
    }
}
