/*
 * A request to unsave a page, made by either a tap or a swipe, each carrying the page id and
 * title.
 */
package com.atlassian.android.confluence.core.feature.saves.view

sealed class UnSaveEvent {
    abstract val pageId: Long
    abstract val pageTitle: String

    data class Tap(override val pageId: Long, override val pageTitle: String) : UnSaveEvent()
    data class Swipe(override val pageId: Long, override val pageTitle: String) : UnSaveEvent()
}
