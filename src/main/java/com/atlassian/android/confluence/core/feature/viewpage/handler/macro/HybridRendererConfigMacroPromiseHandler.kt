/*
 * Answers the hybrid renderer's configuration-macro promise with the current page ID and the
 * supported macro list. present registers the wrapper on the renderer and points it at
 * handlePromise. The renderer then calls handlePromise by name, and only the config-macro name is
 * claimed. The reply is built asynchronously from the page ID Single and is resolved or rejected
 * under the promise's uuid.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.data.network.macro.ConfigMacroData
import com.atlassian.android.confluence.core.feature.viewpage.data.network.macro.toJson
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

/**
 * Anything within renderer markup that calls 'customConfigurationMacro' will be sent by the renderer down to the client.
 * When a promise is called from the renderer with the customConfigurationMacro argument the native side will
 * resolve the promise with the current list of macro names we support.
 */
class HybridRendererConfigMacroPromiseHandler(
    private val pageIdProvider: PageIdProvider,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,

    private val promiseHandler: PromiseHandlerWrapper = PromiseHandlerWrapper()
) : SchedulerProvider {

    /**
     * The same wrapper instance is both registered and given the callback, so every promise the
     * renderer sends it reaches handlePromise.
     */
    fun present(renderer: HybridRendererView) {
        renderer.addPromiseHandler(promiseHandler)
        promiseHandler.handlePromise = ::handlePromise
    }

    /**
     * Returns true only for the config-macro name, before the reply is resolved, and false for any
     * other name; args is never read.
     */
    fun handlePromise(name: String, uuid: String, args: String): Boolean {

        return when (name) {
            CONFIG_MACRO_PROMISE -> {
                handleConfigMacro(uuid)
                true
            }
            else -> false
        }
    }

    /**
     * The subscription goes into compositeDisposables.onDestroy to be disposed with that group. A
     * page ID of 123, for example, becomes ConfigMacroData("123", empty list), serialised by
     * toJson and resolved under uuid. On error the same uuid is rejected and the snackbar is
     * suppressed, so failures only reach the renderer.
     */
    private fun handleConfigMacro(uuid: String) {
        compositeDisposables.onDestroy += pageIdProvider.pageIdSingle
            .compose(applySingleSchedulers())
            .map { ConfigMacroData(it.toString(), MACRO_WHITELIST) }
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { action ->
                    promiseHandler.reject(uuid)
                    action.dontShowSnackbar()
                },
                onSuccess = { configData ->
                    promiseHandler.resolve(uuid, configData.toJson())
                }
            )
    }

    companion object {

        private const val CONFIG_MACRO_PROMISE = "customConfigurationMacro"

        // Macro names reported to the renderer as supported; currently none
        internal val MACRO_WHITELIST: List<String> = listOf()
    }
}
