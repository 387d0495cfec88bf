/*
 * Turns shake-for-feedback changes reported by FeedbackModuleDelegate into
 * ShakeToFeedbackSettingsChangedExternally events. Each subscribe registers its own listener with
 * the delegate. The returned Disposable unregisters that same listener instance, so events keep
 * arriving until dispose is called.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource

import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.feedback.FeedbackSettingsListener
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer

class FeedbackSettingsEventSource(
    private val feedbackDelegate: FeedbackModuleDelegate
) : EventSource<SettingsEvent> {

    override fun subscribe(eventConsumer: Consumer<SettingsEvent>): Disposable {
        val feedbackSettingsListener =
            object : FeedbackSettingsListener {
                // Any other setting id is dropped without producing an event.
                override fun onSettingsUpdated(setting: Int, value: Any?) {
                    // Setting 1 is the shake-for-feedback toggle
                    if (setting == 1)
                        // A value that is null or not a Boolean is reported as false, so an
                        // unexpected type never throws on the cast.
                        eventConsumer.accept(
                            SettingsEvent.ShakeToFeedbackSettingsChangedExternally((value as? Boolean)
                                ?: false)
                        )
                }
            }

        feedbackDelegate.registerSettingsListener(feedbackSettingsListener)

        return object : Disposable {
            override fun dispose() {
                feedbackDelegate.unRegisterSettingsListener(feedbackSettingsListener)
            }
        }
    }
}
