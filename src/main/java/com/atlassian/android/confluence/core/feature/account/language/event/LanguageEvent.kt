/*
 * Inputs to the language loop: navigation presses, a language set from outside, the loaded list,
 * and the user's pick.
 */
package com.atlassian.android.confluence.core.feature.account.language.event

import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState

sealed class LanguageEvent {

    object BackPressed : LanguageEvent()

    object UpPressed : LanguageEvent()

    /**
     * Emitted by the event source each time the device language flow emits.
     */
    data class LanguageChangedExternally(val language: LanguageState.SupportedLanguage) : LanguageEvent()

    data class LanguagesAvailable(val languages: LanguageState.LoadedLanguages) : LanguageEvent()

    data class LanguageSelected(val language: LanguageState.SupportedLanguage) : LanguageEvent()
}
