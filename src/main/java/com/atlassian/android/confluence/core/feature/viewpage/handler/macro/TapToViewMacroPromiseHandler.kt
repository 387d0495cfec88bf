/*
 * Connects a hybrid renderer's promise calls to native handling of tap-to-view macro buttons.
 * present must run first: it registers the shared PromiseHandlerWrapper on the renderer and routes
 * its calls to handlePromise. For the button promise, the JSON args are parsed for a macroId. A
 * found id resolves the promise and is then passed to the listener and the fallback logger. A
 * missing id rejects the promise and is logged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.data.network.macro.MacroViewData
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

private const val TAG: String = "TapToViewMacroPromiseHandler"

class TapToViewMacroPromiseHandler(
    private val listener: TapMacroEventsListener,
    private val macroFallbackEventsLogger: MacroFallbackEventsLogger,
    private val promiseHandler: PromiseHandlerWrapper = PromiseHandlerWrapper()
) {

    companion object {
        const val MACRO_TAP_TO_VIEW_BUTTON_PROMISE = "customTapToViewMacroButton"
    }

    fun present(renderer: HybridRendererView) {
        renderer.addPromiseHandler(promiseHandler)
        promiseHandler.handlePromise = ::handlePromise
    }

    /**
     * Returns true only for the button promise name. Any other name gets false and no resolve or
     * reject from this class.
     */
    fun handlePromise(name: String, uuid: String, args: String): Boolean {
        return when (name) {
            MACRO_TAP_TO_VIEW_BUTTON_PROMISE -> {
                handleMacroButtonPromise(uuid, args)
                true
            }

            else -> false
        }
    }

    private fun handleMacroButtonPromise(uuid: String, args: String) {
        // Args such as {} give a null macroId and take the run branch, so the same uuid is
        // rejected instead of resolved.
        getMacroViewDataFrom(args).macroId?.let {
            handleMacroId(uuid, it)
        } ?: run {
            val throwable = JsonSyntaxException("MacroId was not found.")
            rejectPromiseAndlogMissingMacroId(uuid, throwable)
        }
    }

    private fun getMacroViewDataFrom(args: String): MacroViewData {
        return Gson().fromJson(args, MacroViewData::class.java)
    }

    private fun handleMacroId(uuid: String, macroId: String) {
        promiseHandler.resolve(uuid, macroId)
        listener.onMacroTappedToView(macroId)
        macroFallbackEventsLogger.macroViewEvent(macroId)
    }

    private fun rejectPromiseAndlogMissingMacroId(uuid: String, throwable: Throwable) {
        promiseHandler.reject(uuid)
        Sawyer.safe.wtf(TAG, throwable, "Error: Missing 'macroId' in args")
    }
}
