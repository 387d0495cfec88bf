/*
 * Feeds theme preference changes into a Mobius loop. Subscribe launches a coroutine in this
 * object's own scope that collects appPrefs.themeObservable. It maps each value through
 * Theme.getTheme to a settings display value and emits it as ThemeChangedExternally.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.settings.effect.toSettingsDisplayValue
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ThemeSettingsEventSource(private val appPrefs: AppPrefs) :
    EventSource<SettingsEvent>, CoroutineScope {

    override var coroutineContext: CoroutineContext

    /**
     * This one Job is the whole coroutine context, so cancelling it ends every collection launched
     * from this instance.
     */
    private val job = Job()

    init {
        coroutineContext = job
    }

    override fun subscribe(eventConsumer: Consumer<SettingsEvent>): Disposable {
        // With only a Job in the context, launch runs on Dispatchers.Default, so the consumer is
        // called from that thread pool.
        val subscription = launch {
            appPrefs.themeObservable.collect {
                eventConsumer.accept(
                    SettingsEvent.ThemeChangedExternally(
                        Theme.getTheme(it).toSettingsDisplayValue()
                    )
                )
            }
        }

        return Disposable { subscription.cancel() }
    }
}
