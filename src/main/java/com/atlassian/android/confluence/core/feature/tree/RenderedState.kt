/*
 * Closed set of render outcomes: spaces or pages finished rendering, or their loading error was
 * shown, carrying that Throwable.
 */
package com.atlassian.android.confluence.core.feature.tree

sealed class RenderedState {

    object SpacesRendered : RenderedState()

    data class SpacesLoadingErrorRendered(val error: Throwable) : RenderedState()

    object PagesRendered : RenderedState()

    data class PagesLoadingErrorRendered(val error: Throwable) : RenderedState()
}
