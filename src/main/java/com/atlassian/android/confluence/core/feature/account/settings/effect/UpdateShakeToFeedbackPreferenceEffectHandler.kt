/*
 * Writes the shake-to-feedback toggle directly onto FeedbackModuleDelegate and returns
 * ShakeToFeedbackPreferenceUpdated with the same value. Changes that come from the delegate itself
 * are reported separately by FeedbackSettingsEventSource.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.mobius.EffectHandler

class UpdateShakeToFeedbackPreferenceEffectHandler(
    private val feedbackDelegate: FeedbackModuleDelegate
) : EffectHandler<SettingsEffect.UpdateShakeToFeedbackPreference, SettingsEvent> {

    override suspend fun handle(effect: SettingsEffect.UpdateShakeToFeedbackPreference): SettingsEvent {
        feedbackDelegate.shakeForFeedbackEnabled = effect.enabled
        return SettingsEvent.ShakeToFeedbackPreferenceUpdated(effect.enabled)
    }
}
