package com.atlassian.android.confluence.core.push

/**
 * Possible handler results for PN dismiss events
 */
sealed class PNDismissEventHandlerResult {
    /**
     * The dismiss event was handled successfully
     */
    object Successful : PNDismissEventHandlerResult()

    /**
     * Handling the dismiss event failed
     */
    data class Failed(val e: Throwable) : PNDismissEventHandlerResult()
}
