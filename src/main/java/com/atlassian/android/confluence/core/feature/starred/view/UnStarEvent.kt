/*
 * An unstar request carrying the page's id and title; Tap is the only kind.
 */
package com.atlassian.android.confluence.core.feature.starred.view

sealed class UnStarEvent {
    abstract val pageId: Long
    abstract val pageTitle: String

    data class Tap(override val pageId: Long, override val pageTitle: String) : UnStarEvent()
}
