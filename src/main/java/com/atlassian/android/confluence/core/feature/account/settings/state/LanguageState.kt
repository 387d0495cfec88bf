/*
 * Language row visibility in settings; Show carries the device's SupportedLanguage from the other
 * LanguageState type.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

sealed class LanguageState {
    object Hide : LanguageState()
    data class Show(
        val deviceLanguage: com.atlassian.android.confluence.core.feature.account.language.model.LanguageState.SupportedLanguage
    ) : LanguageState()
}
