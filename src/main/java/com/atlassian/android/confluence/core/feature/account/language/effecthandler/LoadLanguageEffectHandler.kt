/*
 * Answers a load effect with the full supported-language list plus the language the provider
 * matches to the device locale. The effect's contents are never read, so every load returns the
 * same pair until the provider's value changes.
 */
package com.atlassian.android.confluence.core.feature.account.language.effecthandler

import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent
import com.atlassian.android.confluence.core.feature.account.language.model.ALL_SUPPORTED_LANGUAGES
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState
import com.atlassian.android.confluence.mobius.EffectHandler

class LoadLanguageEffectHandler(
    private val activeSupportedLanguageProvider: ActiveSupportedLanguageProvider
) : EffectHandler<LanguageEffect.LoadLanguage, LanguageEvent> {

    override suspend fun handle(effect: LanguageEffect.LoadLanguage): LanguageEvent {

        // Read again on each call, so the event carries whatever the provider reports at that
        // moment.
        val activeSupportedLangPerDeviceLocale = activeSupportedLanguageProvider.getActiveSupportedLangPerDeviceLocale()

        return LanguageEvent.LanguagesAvailable(
            LanguageState.LoadedLanguages(
                supportedLanguages = ALL_SUPPORTED_LANGUAGES,
                selectedLanguage = activeSupportedLangPerDeviceLocale
            )
        )
    }

}
