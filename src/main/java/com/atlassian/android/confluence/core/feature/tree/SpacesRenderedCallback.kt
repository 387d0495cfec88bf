/*
 * Signals that spaces finished rendering, or that a space loading error was rendered.
 */
package com.atlassian.android.confluence.core.feature.tree

interface SpacesRenderedCallback {

    fun onSpacesRendered()

    fun onSpacesLoadingErrorRendered(error: Throwable)
}
