/*
 * Turns each device-language emission into a LanguageChangedExternally event. The emitted value is
 * ignored and only triggers a fresh read of the provider. Each collection runs in its own child
 * of this object's Job, which the returned Disposable cancels.
 */
package com.atlassian.android.confluence.core.feature.account.language.eventsource

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LanguageChangedEventSource(
    private val deviceLanguageFLowProvider: DeviceLanguageFlowProvider,
    private val activeSupportedLanguageProvider: ActiveSupportedLanguageProvider
) : EventSource<LanguageEvent>, CoroutineScope {

    /**
     * Parent of all subscriptions; disposing one of them cancels only its own collector, so
     * later subscriptions still run.
     */
    private val job = Job()
    override var coroutineContext: CoroutineContext = job

    override fun subscribe(eventConsumer: Consumer<LanguageEvent>): Disposable {

        // The context holds no dispatcher, so this runs on Dispatchers.Default and the consumer is
        // called from that pool.
        val subscriptionJob = launch {
            deviceLanguageFLowProvider.deviceLanguageFlow().collect {
                eventConsumer.accept(
                    LanguageEvent.LanguageChangedExternally(
                        activeSupportedLanguageProvider.getActiveSupportedLangPerDeviceLocale()
                    )
                )
            }
        }

        return object : Disposable {
            override fun dispose() {
                subscriptionJob.cancel()
            }
        }

    }
}
