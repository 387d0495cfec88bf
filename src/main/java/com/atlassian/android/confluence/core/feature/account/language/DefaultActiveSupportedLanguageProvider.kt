package com.atlassian.android.confluence.core.feature.account.language

import androidx.core.os.LocaleListCompat
import com.atlassian.android.confluence.core.feature.account.language.model.ALL_SUPPORTED_LANGUAGES
import com.atlassian.android.confluence.core.feature.account.language.model.APP_DEFAULT_SUPPORTED_LANGUAGE
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState
import java.util.Locale

class DefaultActiveSupportedLanguageProvider(
    private val defaultLocalListProvider: () -> LocaleListCompat
) : ActiveSupportedLanguageProvider {

    override fun getActiveSupportedLangPerDeviceLocale(): LanguageState.SupportedLanguage {
        val selectedSupportedLocale = getSelectedSupportedLocale()

        // The first entry in ALL_SUPPORTED_LANGUAGES order that matches wins, so list order
        // decides ties.
        val activeLanguague = ALL_SUPPORTED_LANGUAGES.find { supportedLang ->
            if (supportedLang.locale.language == Locale.ENGLISH.language) {
                // There is no need to use toLanguageTag - because we want to differentiate
                // between Locale.ENGLISH > English (United States - default for Locale object)
                // and Locale.UK > English (United Kingdom)
                return@find supportedLang.locale == selectedSupportedLocale
            } else if (supportedLang.locale.language == Locale.CHINESE.language) {
                // need to differentiate between Hans (Simplified Chinese) & Hant (Traditional Chinese)
                return@find selectedSupportedLocale == Locale.SIMPLIFIED_CHINESE ||
                    supportedLang.locale.language == selectedSupportedLocale.language &&
                    selectedSupportedLocale.script == "Hans"
            } else {
                return@find supportedLang.locale.language == selectedSupportedLocale.language
            }
        }

        // Falls back to the app default when no supported entry matched the selected locale.
        return activeLanguague ?: APP_DEFAULT_SUPPORTED_LANGUAGE
    }

    /**
     * We want to get device's default language & match it if any of supported languages
     * If there are no match with what we support in our app - use
     * the app default supported language even
     * if that is not really an accurate match
     */
    private fun getSelectedSupportedLocale(): Locale {
        // The locale list is read on every call, so device language changes are picked up without
        // a new instance.
        return defaultLocalListProvider()
            .getFirstMatch(ALL_SUPPORTED_LANGUAGES.map { it.locale.toLanguageTag() }.toTypedArray())
            ?: APP_DEFAULT_SUPPORTED_LANGUAGE.locale
    }

    companion object {

        /**
         * Reads the system default locale list on each lookup.
         */
        fun getNewInstance(): ActiveSupportedLanguageProvider {
            return DefaultActiveSupportedLanguageProvider {
                LocaleListCompat.getDefault()
            }
        }
    }
}
