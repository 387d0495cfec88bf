/*
 * Turns "customTapToLoadMacroButton" promises into a load request to the listener, then settles
 * each promise when the host calls resolveTapToLoadPromise with the outcome. Between those calls,
 * macroMap keeps the promise uuid per macroId, so the host must call back with the same macroId
 * the renderer sent. Analytics go to MacroFallbackEventsLogger for start, retry and finish, and to
 * MacroLoadExperienceTracker for start, success, fail and abort. present must run first; it also
 * observes the lifecycle so that destroying it logs an abort.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.MacroLoadExperienceTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.data.network.macro.MacroLoadData
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

private const val TAG = "TapToLoadMacroPromiseHandler"

/**
 *  Handles a tap to load macro event originating from the renderer, notifies the listener
 *  and resolves the promise with the load result once the macro has been loaded.
 */
class TapToLoadMacroPromiseHandler(
    private val listener: TapMacroEventsListener,
    private val macroFallbackEventsLogger: MacroFallbackEventsLogger,
    private val macroLoadExperienceTracker: MacroLoadExperienceTracker,
    private val promiseHandler: PromiseHandlerWrapper = PromiseHandlerWrapper()
) : LifecycleObserver {

    companion object {
        const val MACRO_TAP_TO_LOAD_BUTTON_PROMISE = "customTapToLoadMacroButton"
    }

    /**
     * One pending uuid per macroId: a second tap on the same macro before it resolves overwrites
     * the earlier uuid, and this class then never settles the earlier promise.
     */
    private val macroMap = mutableMapOf<String /* macroId */, String /* UUID */>()

    /**
     * A null lifecycle is allowed; then onDestroy is never called and no abort is logged.
     */
    fun present(renderer: HybridRendererView, lifecycle: Lifecycle?) {
        renderer.addPromiseHandler(promiseHandler)
        promiseHandler.handlePromise = this::handlePromise
        lifecycle?.addObserver(this)
    }

    /**
     * Claims only the tap-to-load name; true means the promise is pending and will be settled
     * later, or was rejected already for a missing macroId.
     */
    fun handlePromise(name: String, uuid: String, args: String): Boolean =
        when (name) {
            MACRO_TAP_TO_LOAD_BUTTON_PROMISE -> {
                handleMacroButtonPromise(uuid, args)
                true
            }
            else -> false
        }

    private fun handleMacroButtonPromise(uuid: String, args: String) {
        // macroId and retryCount are read as nullable, so either may be absent from the JSON.
        val macroLoadData = getMacroLoadDataFrom(args)

        val macroId: String? = macroLoadData.macroId
        val retryCount: Int? = macroLoadData.retryCount
        // With a macroId the tap is recorded and forwarded; without one, the promise is rejected
        // at once so the renderer is not left waiting.
        macroLoadData.macroId?.let {
            handleMacroId(uuid, checkNotNull(macroId), retryCount)
        } ?: run {
            rejectPromiseAndlogMissingMacroId(
                uuid,
                JsonSyntaxException("MacroId was not found.")
            )
        }
    }

    private fun getMacroLoadDataFrom(args: String): MacroLoadData {
        return Gson().fromJson(args, MacroLoadData::class.java)
    }

    private fun handleMacroId(uuid: String, macroId: String, retryCount: Int?) {
        // Stored before the listener is notified, so a listener that resolves synchronously still
        // finds the uuid.
        macroMap[macroId] = uuid
        macroFallbackEventsLogger.macroLoadEventStart(macroId)
        // A retry event is logged unless retryCount is exactly 0: 0 logs none, 2 logs one, and a
        // missing value also logs one.
        if (retryCount == null || retryCount != 0) {
            macroFallbackEventsLogger.macroRetryLoadEvent(macroId)
        }
        macroLoadExperienceTracker.logMacroLoadStart()
        listener.onMacroTappedToLoad(macroId)
    }

    /**
     * Rejects the promise and reports the failure to both the experience tracker and the wtf log.
     */
    private fun rejectPromiseAndlogMissingMacroId(uuid: String, throwable: Throwable) {
        promiseHandler.reject(uuid)
        macroLoadExperienceTracker.logMacroLoadFail(throwable)
        Sawyer.safe.wtf(TAG, throwable, "Error: Missing 'macroId' in args")
    }

    /** Resolves the pending promise of the given macro with the load result */
    fun resolveTapToLoadPromise(macroId: String, isSuccessful: Boolean) {
        // Removing the entry makes each promise settle at most once; a repeat call for the same
        // macroId takes the else branch.
        val resultEvent = macroMap.remove(macroId)

        if (resultEvent != null) {
            // Gson serialises the boolean to the JSON text true or false.
            val result = Gson().toJson(isSuccessful)
            promiseHandler.resolve(resultEvent, result)
            macroFallbackEventsLogger.macroLoadEventFinish(macroId, isSuccessful)

            if (isSuccessful) {
                macroLoadExperienceTracker.logMacroLoadSuccess()
            } else {
                val throwable = IllegalStateException("resolveTapToLoadPromise 'macroId' $macroId failed to load")
                macroLoadExperienceTracker.logMacroLoadFail(throwable)
            }
        } else {
            // Reached for a macroId that was never registered or was already resolved; nothing is
            // resolved, and only logging and a failure report happen.
            val throwable = IllegalArgumentException("resolveTapToLoadPromise 'macroId' $macroId does not exist")
            Sawyer.safe.wtf(TAG, throwable, "Error: resolveTapToLoadPromise 'macroId' $macroId does not exist")
            macroLoadExperienceTracker.logMacroLoadFail(throwable)
        }
    }

    /**
     * Logs an abort on ON_DESTROY whether or not a load is still pending.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        macroLoadExperienceTracker.logMacroLoadAbort("Navigated away from view page")
    }
}
