/*
 * Handles the ShowFeedbackScreen effect in two steps. It first asks the injected feedback delegate
 * to open the feedback screen. It then returns FeedbackScreenShown as the resulting settings
 * event. Because handle suspends, it must be called from a coroutine.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect.ShowFeedbackScreen
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.FeedbackScreenShown
import com.atlassian.android.confluence.mobius.EffectHandler

/**
 * A [com.atlassian.android.confluence.mobius.EffectHandler] which shows the feedback screen
 *
 * @param feedbackDelegate The [FeedbackModuleDelegate] shows the feedback screen
 */
class ShowFeedbackScreenEffectHandler(
    private val feedbackDelegate: FeedbackModuleDelegate
) : EffectHandler<ShowFeedbackScreen, SettingsEvent> {

    override suspend fun handle(effect: ShowFeedbackScreen): SettingsEvent {
        feedbackDelegate.showFeedbackScreen(false)
        // If showFeedbackScreen throws, the exception propagates and this event is never returned.
        return FeedbackScreenShown
    }
}
