/*
 * Signals that pages finished rendering, or that a page loading error was rendered.
 */
package com.atlassian.android.confluence.core.feature.tree

interface PagesRenderedCallback {

    fun onPagesRendered()

    fun onPagesLoadingErrorRendered(error: Throwable)
}
