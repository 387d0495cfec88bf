/*
 * Emits LanguageChangedExternally each time the device language flow produces a value. The event
 * carries the supported language that matches the device locale at that moment. Each subscribe
 * launches its own collector coroutine in this object's scope and returns a Disposable tied to
 * that coroutine.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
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
) : EventSource<SettingsEvent>, CoroutineScope {

    /**
     * All subscriptions are children of this one Job; disposing one cancels only the collector
     * it launched.
     */
    private val job = Job()
    /**
     * The context holds only a Job and no dispatcher, so launch runs collectors on
     * Dispatchers.Default. As a result, eventConsumer.accept is called from that pool rather than
     * from the subscriber's thread.
     */
    override var coroutineContext: CoroutineContext = job

    override fun subscribe(eventConsumer: Consumer<SettingsEvent>): Disposable {
        val collectJob = launch {
            deviceLanguageFLowProvider.deviceLanguageFlow().collect {
                // The flow's emitted value is ignored, and the active language is read again from
                // the provider on every emission.
                eventConsumer.accept(SettingsEvent.LanguageChangedExternally(activeSupportedLanguageProvider.getActiveSupportedLangPerDeviceLocale()))
            }
        }
        return object : Disposable {
            override fun dispose() {
                collectJob.cancel()
            }
        }
    }
}
