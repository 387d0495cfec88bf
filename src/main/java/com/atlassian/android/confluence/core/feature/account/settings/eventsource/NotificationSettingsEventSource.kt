/*
 * Turns a stream of notification-group changes into a Mobius event source. Each emission becomes
 * display text and reaches the loop as PushNotificationPreferenceChangedExternally. The stream is
 * subscribed on the injected Io scheduler, and errors are logged instead of being passed to the
 * loop.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.toDisplayText
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer

import io.reactivex.Scheduler

class NotificationSettingsEventSource(
    private val settingsChangeTracker: NotificationGroupChangeTracker,
    @Io
    private val scheduler: Scheduler
) : EventSource<SettingsEvent> {

    override fun subscribe(eventConsumer: Consumer<SettingsEvent>): Disposable {
        val disposable = settingsChangeTracker.stream()
            .subscribeOn(scheduler)
            .subscribeByLoggingError { notificationGroups ->
                eventConsumer.accept(
                    SettingsEvent.PushNotificationPreferenceChangedExternally(notificationGroups.toDisplayText())
                )
            }

        // Wraps the Rx disposable in a Mobius Disposable, so disposing of the event source also
        // ends the tracker subscription.
        return Disposable { disposable.dispose() }
    }
}
