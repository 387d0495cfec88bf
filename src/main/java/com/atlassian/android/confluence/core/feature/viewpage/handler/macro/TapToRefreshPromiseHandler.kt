/*
 * Answers "customRefreshMacro" promises by logging a refresh event, telling the listener and
 * resolving the promise at once; the args are ignored. present must run first so the wrapper is
 * attached and wired.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

/**
 *  This message handler passes JS promises back to the host so it can correctly handle tap to reload macro.
 */
class TapToRefreshPromiseHandler(
    private val listener: TapMacroEventsListener,
    private val macroFallbackEventsLogger: MacroFallbackEventsLogger,
    private val promiseHandler: PromiseHandlerWrapper = PromiseHandlerWrapper()
) {

    companion object {
        const val REFRESH_MACRO_PROMISE = "customRefreshMacro"
    }

    fun present(renderer: HybridRendererView) {
        renderer.addPromiseHandler(promiseHandler)
        promiseHandler.handlePromise = this::handlePromise
    }

    /**
     * Claims only the refresh name; any other name returns false so the wrapper reports it
     * unhandled.
     */
    fun handlePromise(name: String, uuid: String, args: String): Boolean {
        return when (name) {
            REFRESH_MACRO_PROMISE -> {
                handleRefreshMacro(uuid, args)
                true
            }
            else -> false
        }
    }

    private fun handleRefreshMacro(uuid: String, args: String) {
        macroFallbackEventsLogger.macroRefreshEvent()
        listener.onMacroTappedToRefresh()
        // Resolves right away with a JSON empty string, without waiting for the refresh, so the
        // renderer's promise completes whatever the listener does.
        promiseHandler.resolve(uuid, "\"\"")
    }
}
