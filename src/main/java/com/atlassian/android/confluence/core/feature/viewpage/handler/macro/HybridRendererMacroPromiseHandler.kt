/*
 * Answers "customLegacyMacro" promises from a hybrid renderer by fetching the macro's content over
 * the network and resolving the promise with it as JSON. present attaches a PromiseHandlerWrapper
 * to the renderer and points its callback at handlePromise, so no promise reaches this class
 * before present runs. handleLegacyMacro parses the args into LegacyMacroPromiseData, and
 * requestMacroData asks ApolloMacroClient for the content by contentId and adf. The request is
 * composed with applySingleSchedulers from SchedulerProvider, whose ioScheduler and mainScheduler
 * this class supplies. Its subscription is added to compositeDisposables.onDestroy.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.macros.MacroContentRendererQuery
import com.atlassian.android.confluence.core.feature.viewpage.data.network.macro.LegacyMacroPromiseData
import com.atlassian.android.confluence.core.feature.viewpage.data.network.macro.toMacroContentData
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

/**
 * Each instance owns its own wrapper unless one is passed in, so it only sees promises from
 * renderers it was presented to.
 */
class HybridRendererMacroPromiseHandler(
    private val macroClient: ApolloMacroClient,
    private val errorDispatcher: ErrorDispatcher,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val compositeDisposables: CompositeDisposables,
    private val promiseHandler: PromiseHandlerWrapper = PromiseHandlerWrapper()
) : SchedulerProvider {
    /**
     * The wrapper is added first and wired second; until the callback is set, the wrapper reports
     * every promise as unhandled.
     */
    fun present(renderer: HybridRendererView) {
        renderer.addPromiseHandler(promiseHandler)
        promiseHandler.handlePromise = this::handlePromise
    }

    /**
     * Returns true once the fetch has started, not when it finishes; the promise is settled later
     * by uuid, and any other name returns false.
     */
    fun handlePromise(name: String, uuid: String, args: String): Boolean {
        return when (name) {
            LEGACY_MACRO_PROMISE -> {
                handleLegacyMacro(uuid, args)
                true
            }
            else -> false
        }
    }

    // Fetches the macro content and resolves the promise with it, rejecting it on error
    private fun handleLegacyMacro(uuid: String, args: String) {
        // Gson throws JsonSyntaxException on malformed args, which escapes handlePromise
        // synchronously instead of reaching the Rx error path.
        val promiseData = Gson().fromJson(args, LegacyMacroPromiseData::class.java)

        // Tying the subscription to the onDestroy container lets it be disposed with that
        // container; onError rejects by uuid and calls dontShowSnackbar on the error.
        compositeDisposables.onDestroy += requestMacroData(promiseData)
            .compose(applySingleSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = {
                    promiseHandler.reject(uuid)
                    it.dontShowSnackbar()
                },
                onSuccess = {
                    promiseHandler.resolve(uuid, Gson().toJson(it.toMacroContentData()))
                }
            )
    }

    /**
     * Only contentId and adf from the parsed args are sent to the client.
     */
    private fun requestMacroData(promiseData: LegacyMacroPromiseData): Single<MacroContentRendererQuery.Data> =
        macroClient.getMacro(
            contentId = promiseData.contentId,
            adf = promiseData.adf
        )

    companion object {
        // The promise name the renderer must send for this handler to claim it.
        private const val LEGACY_MACRO_PROMISE = "customLegacyMacro"
    }
}
