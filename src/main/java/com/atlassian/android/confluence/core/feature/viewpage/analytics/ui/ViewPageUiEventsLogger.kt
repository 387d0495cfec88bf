/*
 * Declares one logging call per view-page click event; each method takes at most one argument, a
 * page id or the starred flag.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.ui

interface ViewPageUiEventsLogger {

    fun logCreatePageMenuItemClickedUiEvent()

    fun logEditMenuItemClickedUiEvent(pageId: String)

    fun logEditButtonClickedUiEvent(pageId: String)

    fun logPageStarredClickedEvent(isStarred: Boolean)

    fun logPageLikedUserUiEvent()

    fun logMoveMenuItemClickedUiEvent(pageId: String)
}
