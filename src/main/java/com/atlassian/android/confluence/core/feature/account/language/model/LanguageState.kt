package com.atlassian.android.confluence.core.feature.account.language.model

import androidx.annotation.StringRes

import java.util.Locale

/** Represents the different states of the Language module */
sealed class LanguageState {

    /** Init state */
    object Init : LanguageState()

    /** Loading languages state */
    object LoadingLanguages : LanguageState()

    /**
     * Languages loaded state.
     *
     * @property supportedLanguages All languages supported by the app
     * @property selectedLanguage Users currently selected language setting
     */
    data class LoadedLanguages(
        val supportedLanguages: Set<SupportedLanguage>,
        val selectedLanguage: SupportedLanguage
    ) : LanguageState()

    /**
     * Represents a language supported by the app.
     *
     * @property title The title id of the supported language
     * @property description The description id of the supported language
     * @property locale The locale of the supported language
     */
    data class SupportedLanguage(
        @StringRes
        val title: Int,
        @StringRes
        val description: Int,
        val locale: Locale
    )
}
