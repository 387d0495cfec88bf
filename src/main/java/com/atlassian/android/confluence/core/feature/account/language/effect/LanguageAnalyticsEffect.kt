/*
 * Models the language screen's analytics events as effects that subclass LanguageEffect, so they
 * are emitted alongside the load and navigation effects. Each subtype also implements exactly one
 * analytics interface (ScreenEffect, UiEffect or TrackEffect). Each builds its event once at
 * construction from its constructor values. Languages are reported as the language tag from their
 * locale, never as display names.
 */
package com.atlassian.android.confluence.core.feature.account.language.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect
import com.atlassian.android.confluence.mobius.analytics.clickedListItemUiEvent

sealed class LanguageAnalyticsEffect : LanguageEffect() {
    data class ScreenShown(val screen: String) : LanguageAnalyticsEffect(), ScreenEffect {
        /**
         * The anonymous ScreenEvent reads the given screen string for its name, so each instance
         * reports whichever screen it was built with rather than the fixed Screen constant the
         * other subtypes use.
         */
        override val screenEvent: ScreenEvent = object : ScreenEvent {
            override val name: String
                get() = screen
        }
    }

    data class LanguageItemClickedUi(
        val language: LanguageState.SupportedLanguage
    ) : LanguageAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.LanguageScreen
        /**
         * The attribute value is the locale's language tag; for example, a locale for English in
         * the United States yields "en-US".
         */
        override val uiEvent: UiEvent = clickedListItemUiEvent("languageChoice", mapOf("language" to language.locale.toLanguageTag()))
        override val logType: LogType = LogType.Object
    }

    data class LanguagesLoadedTrack(
        val selectedLanguage: LanguageState.SupportedLanguage
    ) : LanguageAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.LanguageScreen
        override val trackEvent: TrackEvent = DataTrackEvent(
            action = "loaded",
            actionSubject = "languages",
            attributes = mapOf(
                "selectedLanguage" to selectedLanguage.locale.toLanguageTag()
            )
        )
        override val logType: LogType = LogType.Object
    }

    data class LanguageChangedExternallyTrack(
        val languageChanged: Boolean,
        val language: LanguageState.SupportedLanguage
    ) : LanguageAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.LanguageScreen
        /**
         * Both the flag and the tag go into one updated/language event, so the new language is
         * reported even when languageChanged is false.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            action = "updated",
            actionSubject = "language",
            attributes = mapOf(
                "languageChanged" to languageChanged,
                "newLanguage" to language.locale.toLanguageTag()
            )
        )
        override val logType: LogType = LogType.Object
    }
}
