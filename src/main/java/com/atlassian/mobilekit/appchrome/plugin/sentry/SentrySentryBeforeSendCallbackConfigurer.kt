/*
 * Installs a processor on the shared before-send callback. The processor tags each event with the
 * names of the experiences the tracker reports as active. Events sent before configure runs carry
 * no such extra.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.mobilekit.appchrome.Configurer
import io.sentry.SentryEvent

class SentrySentryBeforeSendCallbackConfigurer(
    private val experienceTracker: ExperienceTracker,
    private val sentryBeforeSendCallback: SentryBeforeSendCallback
) : Configurer {
    override fun configure() {
        sentryBeforeSendCallback.setEventProcessor(
            object: SentryEventProcessor {
                override fun process(event: SentryEvent, hint: Any?): SentryEvent {
                    event.setExtra(
                        "inflight-experiences",
                        experienceTracker.activeExperiences().joinToString {
                            it.name
                        }
                    )
                    return event
                }
            }
        )
    }
}
