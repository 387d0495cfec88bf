/*
 * Exception carrying the favourite and watch errors of one combined operation, each attached as
 * suppressed when present so it shows in stack traces.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler

internal class FavAndWatchSpaceOperationFailedException(
    val favError: Throwable?,
    val watchError: Throwable?
) : Exception() {

    init {
        favError?.let { addSuppressed(it) }
        watchError?.let { addSuppressed(it) }
    }

}
